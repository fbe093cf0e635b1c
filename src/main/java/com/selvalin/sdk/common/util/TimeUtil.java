/*
 * Gives the current time as whole Unix seconds, with the milliseconds cut off, as a number or a
 * decimal string.
 */
package com.selvalin.sdk.common.util;

public class TimeUtil {
    /**
     * Seconds since the epoch.
     */
    public static long unixTime() {
        return System.currentTimeMillis() / 1000L;
    }

    public static String unixTimeString() {
        return String.valueOf(unixTime());
    }
}
