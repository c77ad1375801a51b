/*
 * Debounced listener for the remove button of a product row. Each click reads the adapter's
 * secondaryCallback and passes it the holder's position at that moment.
 */
package app.orders.adapter;

import android.view.View;

import app.adapter.DebouncedClickListener;
import app.adapter.DebouncedItemHandler;

import com.dravirel.module.pojos.ItemDto;

/**
 * Debounced remove button of a product row. Hands the row's position to the adapter's
 * secondaryCallback.
 */
public final class RemoveButtonClickListener extends DebouncedClickListener {
  public final ItemDto product;
  public final ProductAdapter.ProductViewHolder holder;
  public final ProductAdapter adapter;

  public RemoveButtonClickListener(ItemDto product, ProductAdapter.ProductViewHolder holder, ProductAdapter adapter) {
    super();
    this.product = product;
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public void onDebouncedClick(View view) {
    DebouncedItemHandler<ItemDto> callback = adapter.getSecondaryCallback();
    // A null callback, or a position of -1 from a holder no longer in the adapter, drops the
    // click. The stored product is not what reaches the callback; the position is.
    if (callback != null && holder.getAdapterPosition() >= 0) {
      callback.handleClick(holder.getAdapterPosition());
    }
  }
}
