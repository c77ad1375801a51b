/*
 * Receives ApiResult objects for error replies and INVALID replies.
 */
package app.api.request;

public interface ResultCallback {
    void onResult(ApiResult result);
}
