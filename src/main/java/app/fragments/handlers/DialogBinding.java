/*
 * Holds a ProductsFragment and a NokAlertDialog as a ReasonSelectListener; the class declares no
 * methods of its own and only keeps the two references.
 */
package app.fragments.handlers;

import com.dravirel.module.fragments.ProductsFragment;

import app.popup.NokAlertDialog;
import app.popup.ReasonSelectListener;

public final class DialogBinding implements ReasonSelectListener {
    public final ProductsFragment fragment;
    public final NokAlertDialog dialog;

    public DialogBinding(ProductsFragment fragment, NokAlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
