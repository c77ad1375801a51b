/*
 * RecyclerView adapter that shows each styled string of a list as a plain TextView row, one row
 * per entry, in list order.
 */
package app.orders.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists a product's selected customizations, one styled line per row.
 */
public final class ProductOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final List<SpannableStringBuilder> options;
  public final Context context;

  public ProductOptionsAdapter(List<SpannableStringBuilder> options, Context context) {
    this.options = options;
    this.context = context;
  }

  @Override
  public int getItemCount() {
    return options.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Rows are bare TextViews built in code with the adapter's context. The holder is an anonymous
    // subclass because RecyclerView.ViewHolder is abstract.
    return new RecyclerView.ViewHolder(new TextView(context)) {};
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((TextView) holder.itemView).setText(options.get(position));
  }
}
