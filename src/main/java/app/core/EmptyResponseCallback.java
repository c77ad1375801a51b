/*
 * Listener that discards the response and calls the wrapped callback with null, so callers learn
 * only that a response arrived.
 */
package app.core;

import com.android.volley.Response;

public final class EmptyResponseCallback implements Response.Listener {
   public final ResponseCallback callback;

   public EmptyResponseCallback(ResponseCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onResponse(Object result) {
      ResponseCallback callback = this.callback;
      callback.onResponse(null);
   }
}
