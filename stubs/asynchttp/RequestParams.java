package asynchttp;

/**
 * The game's request parameters: android-async-http's RequestParams does the work.
 */
public class RequestParams extends com.loopj.android.http.RequestParams {
}
