/*
 * A plain mutable holder for a user's id, session and name; each field starts as null.
 */
package prj.chameleon.channelapi;

/**
 * The channel's signed-in user.
 */
public class UserInfo {
    public String uid;
    public String sessionID;
    public String name;
}
