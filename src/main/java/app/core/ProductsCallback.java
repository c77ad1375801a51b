package app.core;

import d.a.b.p;

public final class ProductsCallback implements p {
   public final ResponseCallback callback;

   public ProductsCallback(ResponseCallback callback) {
      this.callback = callback;
   }

   /**
    * Forwards the result unchanged, null included.
    */
   @Override
   public final void a(Object result) {
      ResponseCallback callback = this.callback;
      callback.onResponse(result);
   }
}
