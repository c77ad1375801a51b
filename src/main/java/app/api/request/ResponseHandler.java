/*
 * Volley success listener for ApiRequest. It dismisses the loader, and turns a ResponseBean marked
 * INVALID into an ApiResult for the callback, or into a toast when there is no callback. Any other
 * reply is forwarded to the request's listener.
 */
package app.api.request;

import com.dravirel.module.pojos.ResponseBean;

import app.util.AppUtils;
import com.android.volley.Response;

public final class ResponseHandler implements Response.Listener {
    public final ApiRequest request;

    @Override
    public final void onResponse(Object response) {
        ApiRequest request = this.request;
        if (request.showLoading) {
            AppUtils.dismissPendingDialog();
        }
        if (response instanceof ResponseBean) {
            ResponseBean bean = (ResponseBean) response;
            // The match ignores case, so "invalid" counts too. An INVALID reply never reaches
            // responseListener.
            if ("INVALID".equalsIgnoreCase(bean.message)) {
                ResultCallback callback = request.callback;
                if (callback != null) {
                    ApiResult result = new ApiResult();
                    result.message = bean.message;
                    result.description = bean.description;
                    callback.onResult(result);
                    return;
                }
                AppUtils.showToast(bean.description);
                return;
            }
        }
        // Every other reply, including types that are not ResponseBean, goes here; with no
        // listener set it is dropped.
        Response.Listener responseListener = request.responseListener;
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
        if (request.showLoading) {
            AppUtils.dismissPendingDialog();
        }
    }

    public ResponseHandler(ApiRequest request) {
        this.request = request;
    }
}
