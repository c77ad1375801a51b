/*
 * Base RecyclerView adapter that shows an optional header row, then the list's items, then an
 * optional footer row. getItemCount and getItemViewType define that layout. onCreateViewHolder
 * passes each row type to the matching subclass factory, and getItem maps a row back to a list
 * index. ItemViewHolder rows send clicks through ItemClickListener to clickHandler. Every adapter
 * holds AppState.instance and creates it if needed.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppState;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public DebouncedItemHandler<T> clickHandler;
    public final Context context;
    public List<? extends T> items;
    public AppState appState;
    public boolean showFooter;
    public boolean showHeader;

    public BaseListAdapter(Context context, List<? extends T> data, boolean showHeader, boolean showFooter) {
        super();
        this.context = context;
        this.items = data;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        // The first adapter creates the shared AppState with its own context. Later adapters only
        // fill in a missing context and never replace one already set.
        if (AppState.instance == null) {
            AppState appState = new AppState();
            AppState.instance = appState;
            appState.context = context;
        }
        AppState appState = AppState.instance;
        if (appState.context == null) {
            AppState appState1 = AppState.instance;
            appState1.context = context;
        }
        AppState appState2 = AppState.instance;
        this.appState = appState2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Each enabled extra row adds one, so three items with both a header and a footer give
        // five rows.
        int size = this.items.size();
        if (this.showHeader) {
            size++;
        }
        if (this.showFooter) {
            return size + 1;
        }
        return size;
    }

    // 999 marks the header row, 888 the footer row, 1 a regular item
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        // The header test runs first. With three items and both rows on, position 0 is 999,
        // position 4 is 888, and positions 1 to 3 are 1.
        if (this.showHeader && i == 0) {
            return 999;
        }
        if (!this.showFooter || i != getItemCount() - 1) {
            return 1;
        }
        return 888;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        if (i == 888) {
            RecyclerView.ViewHolder footer = createFooterViewHolder(from, viewGroup, i);
            return footer;
        } else if (i != 999) {
            RecyclerView.ViewHolder item = createItemViewHolder(from, viewGroup, i);
            return item;
        } else {
            RecyclerView.ViewHolder header = createHeaderViewHolder(from, viewGroup, i);
            return header;
        }
    }

    public abstract RecyclerView.ViewHolder createFooterViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i);

    public abstract RecyclerView.ViewHolder createHeaderViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i);

    public abstract RecyclerView.ViewHolder createItemViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i);

    public T getItem(int i) {
        if (this.showHeader) {
            // With a header, row i is item i - 1, so row 1 is item 0. Header rows, footer rows and
            // position -1 all fall outside the list and return null.
            int i2 = i - 1;
            if (i2 < 0 || i2 >= this.items.size()) {
                return null;
            }
            return (T) this.items.get(i2);
        } else if (i < 0 || i >= this.items.size()) {
            return null;
        } else {
            return (T) this.items.get(i);
        }
    }

    /**
     * The click listener is attached only if clickHandler is already set when the holder is built.
     * Setting it later leaves existing holders without one.
     */
    public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
            if (BaseListAdapter.this.clickHandler != null) {
                view.setOnClickListener(new ItemClickListener(BaseListAdapter.this, this));
            }
        }
    }
}
