/*
 * Click listener for the add button of a product row. On each click it asks the adapter for its
 * primaryCallback and, if one is set, passes it the holder's current position.
 */
package app.orders.adapter;

import android.view.View;

import app.adapter.DebouncedItemHandler;

import com.dravirel.module.pojos.ItemDto;

/**
 * Add button of a product row. Hands the row's position to the adapter's primaryCallback.
 */
public final class AddButtonClickListener implements View.OnClickListener {
  public final ItemDto product;
  public final ProductAdapter adapter;
  public final ProductAdapter.ProductViewHolder holder;

  public AddButtonClickListener(ItemDto product, ProductAdapter adapter, ProductAdapter.ProductViewHolder holder) {
    this.product = product;
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    // The position is read at click time, because the holder may have been rebound since
    // construction. -1 means the holder has no position, so the click is dropped.
    DebouncedItemHandler<ItemDto> callback = adapter.getPrimaryCallback();
    // A null callback also drops the click. Only the position reaches handleClick, not the product
    // stored here, so the callback finds the item on its own.
    if (callback != null && holder.getAdapterPosition() >= 0) {
      callback.handleClick(holder.getAdapterPosition());
    }
  }
}
