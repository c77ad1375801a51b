package app.fragments.handlers;

import com.dravirel.module.fragments.ProductsFragment;
import com.dravirel.module.pojos.ItemDto;

import app.popup.NokAlertDialog;
import app.popup.NokCallback;

/**
 * On selection, waits until the model returns a non-null price for the item's SKU, then refreshes
 * the counters.
 */
public final class WaitForItemAction implements NokCallback {
    public final ProductsFragment fragment;
    public final ItemDto item;

    public WaitForItemAction(ProductsFragment fragment, ItemDto item) {
        this.fragment = fragment;
        this.item = item;

    }

    @Override
    public void onSelect(NokAlertDialog nokAlertDialog) {
        ProductsFragment owner = this.fragment;
        String sku = item.sku;
        String price = null;
        // Polls the model until it returns a value for the SKU
        while (price == null) {
            price = owner.getModel().getPrices(sku);
        }
        // Counters are refreshed only after a price has been returned.
        owner.updateCounters();
    }
}
