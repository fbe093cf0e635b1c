/*
 * Keeps the game id as process-wide state in one eagerly built instance; it stays null until
 * ChannelInterface.init copies it from the config.
 */
package com.selvalin.sdk.common.util;

/**
 * The game's SDK settings, set from the channel config by ChannelInterface.init.
 */
public class SdkInfo {
    private static final SdkInfo sInstance = new SdkInfo();
    private String mGameId;

    public static SdkInfo getInstance() {
        return sInstance;
    }

    public String getGameId() {
        return mGameId;
    }

    public void setGameId(String gameId) {
        mGameId = gameId;
    }
}
