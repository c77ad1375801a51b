/*
 * Stores a response map as AppState.itemPrices; the map itself becomes the field, not a copy. The
 * old map is cleared before the field is replaced, so a null result throws after the clear and
 * leaves the prices empty.
 */
package app.core;

import java.util.HashMap;
import java.util.Objects;

import com.android.volley.Response;

public final class ItemPriceMapHandler implements Response.Listener {
   public final AppRepository repository;

   public ItemPriceMapHandler(AppRepository repository) {
      this.repository = repository;
   }

   @Override
   public final void onResponse(Object result) {
      AppRepository repository = this.repository;
      HashMap prices = (HashMap)result;
      repository.appState.itemPrices.clear();
      AppState state = repository.appState;
      Objects.requireNonNull(prices);
      state.itemPrices = prices;
   }
}
