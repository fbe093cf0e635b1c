/*
 * The callback an adapter gets at login for later account events: a guest binding, the two halves
 * of an account switch, and logout.
 */
package prj.chameleon.channelapi;

import org.json.JSONObject;

/**
 * Account events the channel reports after login.
 */
public interface IAccountActionListener {
    void onGuestBind(JSONObject json);

    void preAccountSwitch();

    void afterAccountSwitch(int code, JSONObject json);

    void onAccountLogout();
}
