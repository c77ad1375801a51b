package app.api.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

/**
 * Holds the ApiRequest an error belongs to. JsonRequest receives it as the error listener.
 */
public final class ErrorHandler implements Response.ErrorListener {
    public final ApiRequest request;

    public ErrorHandler(ApiRequest request) {
        this.request = request;
    }

    /**
     * The reply body, if any, is parsed by ParseTask; with no networkResponse (timeout, no
     * connection) ParseTask gets null and shows the "please try again" toast.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (request.showLoading) {
            AppUtils.dismissPendingDialog();
        }
        new ParseTask(request.showLoading, request.callback).execute(error.networkResponse);
    }
}
