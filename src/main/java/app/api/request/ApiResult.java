/*
 * Fields of an error reply, filled by Gson for callbacks.
 */
package app.api.request;

public final class ApiResult {
    public String code;
    public String message;
    public String description;
}
