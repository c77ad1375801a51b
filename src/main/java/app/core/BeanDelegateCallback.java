/*
 * Listener that passes each response unchanged to the wrapped ResponseCallback, with no state
 * change or type check.
 */
package app.core;

import com.android.volley.Response;

public final class BeanDelegateCallback implements Response.Listener {
   public final ResponseCallback callback;

   public BeanDelegateCallback(ResponseCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onResponse(Object result) {
      ResponseCallback callback = this.callback;
      callback.onResponse(result);
   }
}
