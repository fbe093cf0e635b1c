/*
 * It has a single method, so callers such as the tests can pass it as a lambda.
 */
package prj.chameleon.channelapi;

import org.json.JSONObject;

/**
 * Answer to a channel call: a result code and its data, or null.
 */
public interface IDispatcherCb {
    void onFinished(int retCode, JSONObject data);
}
