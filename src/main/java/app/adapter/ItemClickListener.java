package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that sends the holder's position to the adapter's clickHandler.
 */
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
        Intrinsics.checkNotNullParameter(baseListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        // Holders only get this listener if clickHandler was non-null when they were built.
        DebouncedItemHandler debouncedItemHandler = baseListAdapter.clickHandler;
        Intrinsics.checkNotNull(debouncedItemHandler);
        // The position is read from the holder on every click, not stored when the listener is
        // made.
        debouncedItemHandler.handleClick(viewHolder.getAdapterPosition());
    }
}
