/*
 * Bridges ResultCallback to a ResponseCallback of ApiResult, passing every result through to the
 * wrapped callback without changes.
 */
package app.core;

import app.api.request.ApiResult;
import app.api.request.ResultCallback;

public final class ServiceResultForwarder implements ResultCallback {
   public final ResponseCallback<ApiResult> callback;

   public ServiceResultForwarder(ResponseCallback<ApiResult> callback) {
      this.callback = callback;
   }

   @Override
   public void onResult(ApiResult result) {
      this.callback.onResponse(result);
   }
}
