/*
 * Confirm action of the remove-bag dialog. It keeps the fragment and the bag's code and, when the
 * option is chosen, has the fragment drop that bag.
 */
package app.fragments.handlers;

import com.dravirel.module.fragments.ProductsFragment;

import app.popup.NokAlertDialog;
import app.popup.NokCallback;

/**
 * Selecting the option passes the stored query string to the fragment's removeBag.
 */
public final class RemoveBagAction implements NokCallback {
    public final ProductsFragment fragment;
    public final String query;

    public RemoveBagAction(ProductsFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public void onSelect(NokAlertDialog nokAlertDialog) {
        // query is used as the serial that removeBag looks up in bagsBySerial.
        fragment.removeBag(query);
    }
}
