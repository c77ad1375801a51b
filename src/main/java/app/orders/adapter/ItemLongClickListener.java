/*
 * Long-click listener for a product row; it passes the holder's current position to the adapter's
 * tertiaryCallback.
 */
package app.orders.adapter;

import android.view.View;

import app.adapter.DebouncedItemHandler;

import com.dravirel.module.pojos.ItemDto;

/**
 * Long click on a product row. Hands the row's position to the adapter's tertiaryCallback and
 * consumes the click.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
  public final ProductAdapter adapter;
  public final ProductAdapter.ProductViewHolder holder;

  public ItemLongClickListener(ProductAdapter adapter, ProductAdapter.ProductViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public boolean onLongClick(View view) {
    DebouncedItemHandler<ItemDto> callback = adapter.getTertiaryCallback();
    // -1 means the holder has no adapter position, so nothing is passed on then, and nothing is
    // passed when no callback is set.
    if (callback != null && holder.getAdapterPosition() >= 0) {
      callback.handleClick(holder.getAdapterPosition());
    }
    // It returns true even when nothing was passed on, so the long press is always consumed and
    // doesn't go on to the row's normal click.
    return true;
  }
}
