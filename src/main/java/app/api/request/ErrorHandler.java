package app.api.request;

/**
 * Holds the ApiRequest an error belongs to. JsonRequest receives it as the error listener.
 */
public final class ErrorHandler {
    public final ApiRequest request;

    public ErrorHandler(ApiRequest request) {
        this.request = request;
    }
}
