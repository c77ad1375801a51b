/*
 * Click listener for a search-result row. It reads the adapter's clickHandler field on every click
 * and passes it the row's current position.
 */
package app.orders.adapter;

import android.view.View;

/**
 * Click on a search result row. Sends the holder's position to the adapter's clickHandler.
 */
public final class SearchProductClickListener implements View.OnClickListener {
  public final SearchProductAdapter adapter;
  public final SearchProductAdapter.SearchProductViewHolder holder;

  public SearchProductClickListener(SearchProductAdapter adapter, SearchProductAdapter.SearchProductViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    // -1 means the holder has no adapter position, so the click is dropped.
    if (adapter.clickHandler != null && holder.getAdapterPosition() >= 0) {
      // The position is read again here instead of being stored, so a holder that was rebound to
      // another row reports that row.
      adapter.clickHandler.handleClick(holder.getAdapterPosition());
    }
  }
}
