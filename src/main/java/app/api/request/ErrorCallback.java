package app.api.request;

/**
 * A ResultCallback used as the error callback of a request; it receives the ApiResult through
 * onResult.
 */
public interface ErrorCallback extends ResultCallback {
}
