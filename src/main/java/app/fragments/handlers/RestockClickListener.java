/*
 * Dialog button listener that restocks one item: on any click it passes the item's SKU and
 * quantity to the fragment's restockItem, and a null SKU makes requireNonNull throw before
 * restockItem is reached.
 */
package app.fragments.handlers;

import android.content.DialogInterface;

import com.dravirel.module.fragments.ProductsFragment;
import com.dravirel.module.pojos.ItemDto;

import java.util.Objects;

public final class RestockClickListener implements DialogInterface.OnClickListener {
    public final ProductsFragment fragment;
    public final ItemDto item;

    public RestockClickListener(ProductsFragment fragment, ItemDto item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        String sku = item.sku;
        Objects.requireNonNull(sku);
        fragment.restockItem(sku, item.qty);
    }
}
