/*
 * Debounced listener for the complete-order footer. It reads the adapter's quaternaryCallback on
 * every click and calls it directly.
 */
package app.orders.adapter;

import android.view.View;

import app.adapter.DebouncedClickListener;
import app.adapter.DebouncedItemHandler;

import com.dravirel.module.pojos.ItemDto;

/**
 * Debounced complete-order button in the footer. The footer holds no item, so the quaternaryCallback
 * is called directly with a null item and the footer's position.
 */
public final class CompleteOrderClickListener extends DebouncedClickListener {
  public final ProductAdapter adapter;

  public CompleteOrderClickListener(ProductAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  @Override
  public void onDebouncedClick(View view) {
    DebouncedItemHandler<ItemDto> callback = adapter.getQuaternaryCallback();
    if (callback != null) {
      // The footer is the last row, so its position is getItemCount() - 1; with 5 rows the
      // callback gets position 4.
      callback.onItemClicked(null, adapter.getItemCount() - 1);
    }
  }
}
