/*
 * Sends a row click to the adapter's clickHandler with the holder's current adapter position, and
 * the handler maps that position to an item.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener implements View.OnClickListener {
    public final BaseListAdapter adapter;
    public final BaseListAdapter.ItemViewHolder holder;

    public ItemClickListener(BaseListAdapter baseListAdapter, BaseListAdapter.ItemViewHolder viewHolder) {
        this.adapter = baseListAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        BaseListAdapter baseListAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        DebouncedItemHandler debouncedItemHandler = baseListAdapter.clickHandler;
        // clickHandler is read at click time. RecyclerView's NO_POSITION of -1 makes getItem
        // return null, so that click is dropped.
        debouncedItemHandler.handleClick(viewHolder.getAdapterPosition());
    }
}
