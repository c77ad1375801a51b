/*
 * Handles an active-orders response by copying its max processing time, its orders and any
 * cancellation reasons into the shared AppState, then passing the response on to the wrapped
 * ResponseCallback. State is written before the callback runs, so the callback sees the refreshed
 * lists.
 */
package app.core;

import com.dravirel.module.pojos.ActiveOrdersResponse;

import java.util.Objects;

import com.android.volley.Response;

public final class ActiveOrdersCallback implements Response.Listener {
   public final AppRepository repository;
   public final ResponseCallback callback;

   public ActiveOrdersCallback(AppRepository repository, ResponseCallback callback) {
      this.repository = repository;
      this.callback = callback;
   }

   @Override
   public final void onResponse(Object result) {
      AppRepository repository = this.repository;
      ResponseCallback callback = this.callback;
      ActiveOrdersResponse response = (ActiveOrdersResponse)result;
      AppState state = repository.appState;
      Integer maxProcessingTime;
      if(response == null) {
         maxProcessingTime = null;
      } else {
         maxProcessingTime = response.getMaxProcessingTime();
      }

      // A null response or a null time throws NullPointerException here, before any state is
      // changed.
      Objects.requireNonNull(maxProcessingTime);
      state.maxProcessingTime = maxProcessingTime;
      // Active orders are replaced wholesale, not merged with the previous list.
      repository.appState.activeOrders.clear();
      repository.appState.activeOrders.addAll(response.getActiveOrders());
      // When this response carries no reasons, the reasons from the previous response are kept.
      if(response.getCancellationReasons() != null) {
         repository.appState.cancellationReasons.clear();
         repository.appState.cancellationReasons.addAll(response.getCancellationReasons());
      }

      callback.onResponse(response);
   }
}
