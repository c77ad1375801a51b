package app.core;

import d.a.b.p;

public final class EmptyResponseCallback implements p {
   public final ResponseCallback callback;

   public EmptyResponseCallback(ResponseCallback callback) {
      this.callback = callback;
   }

   /**
    * Drops the result and always passes null to the wrapped callback.
    */
   @Override
   public final void a(Object result) {
      ResponseCallback callback = this.callback;
      callback.onResponse(null);
   }
}
