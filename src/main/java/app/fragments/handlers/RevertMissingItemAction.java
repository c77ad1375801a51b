/*
 * Dialog option handler that calls revertMissing on its ItemDto and then has the fragment
 * recompute its counters through updateCounters; the revert runs first so that the recount sees
 * the item's new state.
 */
package app.fragments.handlers;

import com.dravirel.module.fragments.ProductsFragment;
import com.dravirel.module.pojos.ItemDto;

import app.popup.NokAlertDialog;
import app.popup.NokCallback;

public final class RevertMissingItemAction implements NokCallback {
    public final ProductsFragment fragment;
    public final ItemDto item;

    public RevertMissingItemAction(ProductsFragment fragment, ItemDto item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onSelect(NokAlertDialog nokAlertDialog) {
        item.revertMissing();
        fragment.updateCounters();
    }
}
