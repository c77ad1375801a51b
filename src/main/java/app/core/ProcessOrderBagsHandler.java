/*
 * Loads a process-order response into AppState through addItems with resetBags true, so previous
 * bags are dropped and the response's bag serials become new bags, then forwards the response. A
 * null response reaches addItems with null items and throws after the state reset.
 */
package app.core;

import com.dravirel.module.pojos.ProcessOrderResponse;

import com.android.volley.Response;

public final class ProcessOrderBagsHandler implements Response.Listener {
   public final AppRepository repository;
   public final ResponseCallback callback;

   public ProcessOrderBagsHandler(AppRepository repository, ResponseCallback callback) {
      this.repository = repository;
      this.callback = callback;
   }

   @Override
   public final void onResponse(Object result) {
      AppRepository repository = this.repository;
      ResponseCallback callback = this.callback;
      ProcessOrderResponse response = (ProcessOrderResponse)result;
      repository.appState.addItems(response == null ? null : response.items, response != null ? response.bags : null, true);
      callback.onResponse(response);
   }
}
