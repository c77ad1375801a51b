package app.fragments.handlers;

import com.dravirel.module.fragments.ProductsFragment;
import com.dravirel.module.pojos.ItemDto;

import app.popup.NokAlertDialog;
import app.popup.NokCallback;

/**
 * On selection, reads the model's stock map for the item's id and refreshes the counters when it
 * holds a value.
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
        String id = item.id;
        // Reads the model's stock map (keyed by item id) once: this runs on the UI thread, so it must
        // not spin until a value appears.
        Double stock = owner.getModel().itemPrices.get(id);
        // Counters are refreshed only when a value has been returned.
        if (stock != null) {
            owner.updateCounters();
        }
    }
}
