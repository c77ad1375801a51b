/*
 * Listener that forwards each response as-is to the wrapped ResponseCallback, without touching any
 * shared state.
 */
package app.core;

import com.android.volley.Response;

public final class BeanForwardCallback implements Response.Listener {
   public final ResponseCallback callback;

   public BeanForwardCallback(ResponseCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onResponse(Object result) {
      ResponseCallback callback = this.callback;
      callback.onResponse(result);
   }
}
