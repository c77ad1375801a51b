/*
 * Binds ItemDto search results to search_product_row rows that show name, SKU, thumbnail, price
 * with optional strike-through, discount and an out-of-stock label. createItemViewHolder inflates
 * a binding, stores it in the adapter's binding field, sets the language and wraps it in a
 * SearchProductViewHolder. That holder registers a SearchProductClickListener built from the
 * adapter and the holder. onBindViewHolder always reads the holder's own binding, because the
 * adapter field holds only the most recently inflated row.
 */
package app.orders.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;
import app.core.AppState;
import app.databinding.SearchProductRowBinding;
import app.util.ImageUrls;

import co.dravirel.merchant.R;

import com.dravirel.module.pojos.ItemDto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchProductAdapter extends BaseListAdapter<ItemDto> {
  public SearchProductAdapter(Context context, List<ItemDto> data, boolean addHeader, boolean addFooter) {super(context, data, addHeader, addFooter);}

  @Override
  public RecyclerView.ViewHolder createHeaderViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) { return null; }

  @Override
  public RecyclerView.ViewHolder createFooterViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) { return null; }

  @Override
  public RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
    SearchProductRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.search_product_row, parent, false);

    // This field is overwritten on every inflation, so it refers to the last row created, not to
    // the row being bound.
    this.binding = binding;

    getBinding().setLanguage(appState.getLanguage());
    // Runs the label binding now, so the texts onBindViewHolder writes are not overwritten by a
    // rebind on the next frame.
    getBinding().executePendingBindings();

    return new SearchProductViewHolder(getBinding());
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
    if (vh instanceof SearchProductViewHolder) {
      ItemDto item = getItem(position);

      if (item != null) {
        ((SearchProductViewHolder) vh).getBinding().titleText.setText(item.name);

        TextView subtitleText = ((SearchProductViewHolder) vh).getBinding().subtitleText;
        // The subtitle and price label are null-checked before use, unlike the other views in the
        // binding.
        if (subtitleText != null) {
          subtitleText.setText(item.sku);
        }

        ((SearchProductViewHolder) vh).getBinding().image.setImageURI(ImageUrls.build(item.getThumbnailOrImageUrl()));

        TextView priceLabel = ((SearchProductViewHolder) vh).getBinding().priceLabel;
        if (priceLabel != null) {
          if (AppState.instance == null) {
            AppState.instance = new AppState();
          }
          priceLabel.setText(AppState.instance.getCommonStrings().getOutOfStock());
        }

        ((SearchProductViewHolder) vh).getBinding().priceText.setText(item.format());

        ((SearchProductViewHolder) vh).getBinding().priceText.getPaint().setStrikeThruText(item.getHasdiscount());

        ((SearchProductViewHolder) vh).getBinding().discountText.setText(item.discount());

        // Together with the check below, the out-of-stock label stays only when the item is out of
        // stock and has inventory. An item that is out of stock without inventory also enters the
        // second block, which shows the price again.
        if (item.getIsoutofstock()) {
          ((SearchProductViewHolder) vh).getBinding().priceLabel.setVisibility(View.VISIBLE);

          ((SearchProductViewHolder) vh).getBinding().priceText.setVisibility(View.GONE);

         ((SearchProductViewHolder) vh).getBinding().discountText.setVisibility(View.GONE);
        }

        // This block runs after the one above and overrides it whenever it applies; the discount
        // text shows only when the item has a discount.
        if (!item.getIsoutofstock() || !item.getHasinventory()) {
          ((SearchProductViewHolder) vh).getBinding().priceLabel.setVisibility(View.GONE);

          ((SearchProductViewHolder) vh).getBinding().priceText.setVisibility(View.VISIBLE);

          ((SearchProductViewHolder) vh).getBinding().discountText.setVisibility(item.getHasdiscount() ? View.VISIBLE : View.GONE);
        }
      }
    }
  }

  @Override
  public ItemDto getItem(int i) {
    // Returns null for an empty list, which onBindViewHolder skips; any other index goes straight
    // to items.get.
    return items.size() == 0 ? null : items.get(i);
  }

  public final class SearchProductViewHolder extends RecyclerView.ViewHolder {
    private final SearchProductRowBinding binding;

    public SearchProductViewHolder(@NonNull SearchProductRowBinding binding) {
      super(binding.getRoot());

      this.binding = binding;

      // The listener receives both this adapter and this holder.
      binding.getRoot().setOnClickListener(new SearchProductClickListener(SearchProductAdapter.this, SearchProductViewHolder.this));
    }

    SearchProductRowBinding getBinding() {
      return binding;
    }
  }

  public SearchProductRowBinding binding;

  @NonNull public final SearchProductRowBinding getBinding() {
    // Throws UninitializedPropertyAccessException rather than returning null when no row has been
    // inflated yet.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    return binding;
  }
}
