package app.core;

import com.dravirel.module.pojos.ProcessOrderResponse;

import d.a.b.p;

public final class ProcessOrderItemsHandler implements p {
   public final AppRepository repository;
   public final ResponseCallback callback;

   public ProcessOrderItemsHandler(AppRepository repository, ResponseCallback callback) {
      this.repository = repository;
      this.callback = callback;
   }

   @Override
   public final void a(Object result) {
      AppRepository repository = this.repository;
      ResponseCallback callback = this.callback;
      ProcessOrderResponse response = (ProcessOrderResponse)result;
      // Keeps existing bags and adds none; a null response throws inside addItems after the reset.
      repository.appState.addItems(response == null ? null : response.items, null, false);
      callback.onResponse(response);
   }
}
