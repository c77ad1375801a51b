/*
 * Loads a process-order response's items into AppState while keeping the existing bags, since
 * addItems gets no serials and resetBags false, then forwards the response. A null response throws
 * inside addItems after the items and active orders were cleared.
 */
package app.core;

import com.dravirel.module.pojos.ProcessOrderResponse;

import com.android.volley.Response;

public final class ProcessOrderItemsHandler implements Response.Listener {
   public final AppRepository repository;
   public final ResponseCallback callback;

   public ProcessOrderItemsHandler(AppRepository repository, ResponseCallback callback) {
      this.repository = repository;
      this.callback = callback;
   }

   @Override
   public final void onResponse(Object result) {
      AppRepository repository = this.repository;
      ResponseCallback callback = this.callback;
      ProcessOrderResponse response = (ProcessOrderResponse)result;
      repository.appState.addItems(response == null ? null : response.items, null, false);
      callback.onResponse(response);
   }
}
