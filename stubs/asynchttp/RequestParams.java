/*
 * The game's request parameters: android-async-http's RequestParams does the work.
 */
package asynchttp;

public class RequestParams extends com.loopj.android.http.RequestParams {
}
