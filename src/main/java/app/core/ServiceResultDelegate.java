/*
 * Wraps another ResultCallback and forwards each ApiResult to it unchanged, adding no behavior.
 */
package app.core;

import app.api.request.ApiResult;
import app.api.request.ResultCallback;

public final class ServiceResultDelegate implements ResultCallback {
   public final ResultCallback delegate;

   public ServiceResultDelegate(ResultCallback delegate) {
      this.delegate = delegate;
   }

   @Override
   public void onResult(ApiResult result) {
      this.delegate.onResult(result);
   }
}
