/*
 * Binds a list of OrderDto values to order rows in a RecyclerView. createItemViewHolder inflates
 * the orders_row layout for view type 1. Each OrderViewHolder sets the language on its binding and
 * passes row taps, by adapter position, to the click handler. onBindViewHolder fills in the texts,
 * elapsed timer, star, sequence badge and notes state. Header and footer holders are not built
 * here and come back null, as does any other item view type. Because holders are recycled, every
 * bind resets each colour, background and visibility it may change.
 */
package app.orders.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;
import app.adapter.DebouncedItemHandler;
import app.core.AppState;
import app.databinding.OrderRowBaseBinding;

import co.dravirel.merchant.R;

import com.dravirel.module.pojos.OrderDto;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class OrderAdapter extends BaseListAdapter<OrderDto> {
  public OrderAdapter(Context context, List<OrderDto> data, boolean addHeader, boolean addFooter) {
    super(context, data, addHeader, addFooter);
  }

  @Override
  public RecyclerView.ViewHolder createHeaderViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) { return null; }

  @Override
  public RecyclerView.ViewHolder createFooterViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) { return null; }

  @Override
  public RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
    // Only view type 1 yields a row; any other type returns null.
    if (viewType == 1) {
      OrderRowBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.orders_row, parent, false);
      return new OrderViewHolder(binding, clickHandler);
    }
    return null;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
    if (vh instanceof OrderViewHolder) {
      OrderDto order = getItem(position);

      ((OrderViewHolder) vh).binding.homeText.setText(order.getCustomerName());

      // The subtitle starts as "Q" plus the item count, and size and pick time are added only when
      // pick data exists; for example, 3 items, size 2 and pick time 125 give "Q3, S2, T02:05".
      String subtitleText = "Q" +order.getNumberOfItems();

      if(order.getPickData()!=null){
        if(order.getTotalSize() > 0){
          subtitleText = subtitleText.concat(", S" + order.getTotalSize());
        }

        if(order.getPickData().getPickTime() > 0){
          // pick time is in seconds, shown as mm:ss
          long pickTime = order.getPickData().getPickTime();
          // Minutes are taken modulo 60, so whole hours drop out: 3725 seconds is 62 minutes and 5
          // seconds, which prints "02:05".
          String pickTimeText = String.format("%02d:%02d",
              TimeUnit.SECONDS.toMinutes(pickTime) % TimeUnit.HOURS.toMinutes(1L),
              TimeUnit.SECONDS.toSeconds(pickTime) % TimeUnit.MINUTES.toSeconds(1L));

          subtitleText = subtitleText.concat(", T" + pickTimeText);
        }
      }

      ((OrderViewHolder) vh).binding.subtitleText.setText(subtitleText);

      // time since the order was created, shown as hh:mm
      Date createdOn = new Date(order.createdOn);
      // This is the elapsed time in milliseconds since creation, and hours are not wrapped, so 30
      // hours 7 minutes prints "30:07".
      long elapsed = new Date().getTime() - createdOn.getTime();
      ((OrderViewHolder) vh).binding.timerText.setText(String.format("%02d:%02d",
          TimeUnit.MILLISECONDS.toHours(elapsed),
          TimeUnit.MILLISECONDS.toMinutes(elapsed) % TimeUnit.HOURS.toMinutes(1L)));

      ((OrderViewHolder) vh).binding.sequenceText.setText(order.getSequenceNumber());

      ((OrderViewHolder) vh).binding.orderNumberText.setText(order.getOrderSequenceNumber());

      ((OrderViewHolder) vh).binding.starImage.setVisibility(Boolean.TRUE.equals(order.isStarCustomer()) ? View.VISIBLE : View.GONE);

      ((OrderViewHolder) vh).binding.notesText.setText(order.notes());
      // reset, as a recycled holder may keep the first-time or missing-items colour
      ((OrderViewHolder) vh).binding.notesText.setTextColor(ContextCompat.getColor(context, R.color.textColor));

      // The first-time text and colour are applied first, and a missing status below replaces
      // both, so the missing state takes precedence.
      if(Boolean.TRUE.equals(order.isFirstTimeCustomer())){
        ((OrderViewHolder) vh).binding.notesText.setText(appState.getCommonStrings().getFirstTime());

        ((OrderViewHolder) vh).binding.notesText.setTextColor(ContextCompat.getColor(context, R.color.secondaryColor));

        ((OrderViewHolder) vh).binding.notesText.setVisibility(View.VISIBLE);
      }

      // The order status text is compared as a string with the common missing value. A match shows
      // the missing-items note in red on a red badge with white sequence text; otherwise the badge
      // is reset to grey with normal text colour.
      if(String.valueOf(appState.getCommonStrings().getMissing()).equals(order.getStatus())){
        ((OrderViewHolder) vh).binding.notesText.setText(appState.getCommonStrings().getMissingItems());

        ((OrderViewHolder) vh).binding.notesText.setTextColor(ContextCompat.getColor(context, R.color.redColor));

        ((OrderViewHolder) vh).binding.sequenceLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.circle_red));

        ((OrderViewHolder) vh).binding.sequenceText.setTextColor(ContextCompat.getColor(this.context, R.color.white));

        ((OrderViewHolder) vh).binding.notesText.setVisibility(View.VISIBLE);
      }else{
        ((OrderViewHolder) vh).binding.notesText.setVisibility(View.GONE);

        ((OrderViewHolder) vh).binding.sequenceLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.circle_grey));

        ((OrderViewHolder) vh).binding.sequenceText.setTextColor(ContextCompat.getColor(this.context, R.color.textColor));

        String notes = order.notes();

        // Trimming makes whitespace-only notes count as empty. The notes view then stays hidden
        // only when the trimmed text equals the empty string; null or any other text shows it.
        notes = notes == null ? null : notes.trim();

        if (!"".equalsIgnoreCase(notes)){
          ((OrderViewHolder) vh).binding.notesText.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * Holds the row binding and the click handler, which is called with the adapter position of the
   * tapped row.
   */
  public final class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @NonNull public OrderRowBaseBinding binding;
    @NonNull public DebouncedItemHandler<?> clickListener;

    public OrderViewHolder(@NonNull OrderRowBaseBinding binding, @NonNull DebouncedItemHandler<?>  mClickListener) {
      super(binding.getRoot());

      android.view.View view = binding.getRoot();

      this.binding = binding;

      this.clickListener = mClickListener;

      // Creates the shared AppState on first use, so the language lookup below does not read
      // through a null instance.
      if(AppState.instance == null){
        AppState.instance = new AppState();
      }

      binding.setLanguage(AppState.instance.getLanguage());
      // Runs the label binding now, so the texts onBindViewHolder writes are not overwritten by a
      // rebind on the next frame.
      binding.executePendingBindings();

      view.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View view) {
      // getAdapterPosition is negative (NO_POSITION) while the holder is unbound or being removed,
      // so such taps are ignored.
      int position = this.getAdapterPosition();

      if(position < 0)
        return;

      if (clickListener != null)
        clickListener.handleClick(position);
    }
  }
}
