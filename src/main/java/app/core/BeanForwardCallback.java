package app.core;

import d.a.b.p;

public final class BeanForwardCallback implements p {
   public final ResponseCallback callback;

   public BeanForwardCallback(ResponseCallback callback) {
      this.callback = callback;
   }

   /**
    * Passes the result through unchanged, including null.
    */
   @Override
   public final void a(Object result) {
      ResponseCallback callback = this.callback;
      callback.onResponse(result);
   }
}
