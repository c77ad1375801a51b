/*
 * Debounced listener for a section header row of a SectionedListAdapter. On each click it reads
 * the header holder's current adapter position and asks the adapter for the item at that position.
 */
package app.orders.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.DebouncedClickListener;

import com.dravirel.module.pojos.IListItem;

/**
 * Debounced click handler for section header rows. It looks up the item under the clicked header.
 */
public final class SectionHeaderClickListener extends DebouncedClickListener {
  @NonNull public final SectionedListAdapter listHandler;
  @NonNull public final SectionedListAdapter.SectionHeaderViewHolder holder;

  public SectionHeaderClickListener(@NonNull SectionedListAdapter listHandler, @NonNull SectionedListAdapter.SectionHeaderViewHolder holder) {
    super();

    this.listHandler = listHandler;

    this.holder = holder;
  }

  @Override
  public void onDebouncedClick(@Nullable View view) {
    // The position is read at click time, because the holder may have been rebound since
    // construction.
    int position = this.holder.getAdapterPosition();
    // Unlike the row listeners, this makes no -1 check, so a holder with no position passes -1 to
    // getItem.
    IListItem item = this.listHandler.getItem(position);
  }
}
