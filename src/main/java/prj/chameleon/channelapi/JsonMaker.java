/*
 * Builds the login answer by putting the six values into a HashMap and wrapping that in a
 * JSONObject. The key order in its text is therefore not fixed.
 */
package prj.chameleon.channelapi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonMaker {
    /**
     * The login answer the game reads: uid, user_name, session_id, game_channel_id, guest and
     * others.
     */
    public static JSONObject makeLoginResponse(String uid, String userName, String sessionId, String gameChannelId,
                                               boolean guest, String others) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("uid", uid);
        map.put("user_name", userName);
        map.put("session_id", sessionId);
        map.put("game_channel_id", gameChannelId);
        // guest stays a JSON boolean rather than text, so readers must test true or false, not
        // "1".
        map.put("guest", guest);
        map.put("others", others);
        return new JSONObject(map);
    }
}
