/*
 * Click handler that closes the dialog held by the products target, when there is one, and then
 * closes its own list dialog.
 */
package app.popup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.dravirel.module.fragments.ProductsFragment.CancelListener;

public final class ProductsApplyListener implements View.OnClickListener {
    public final ProductsTarget target;
    public final ListAlertDialog parent;
    public final ListAlertDialog dialog;

    public ProductsApplyListener(ProductsTarget target, ListAlertDialog parent, ListAlertDialog dialog) {
        this.target = target;
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ProductsTarget target = this.target;
        ListAlertDialog parent = this.parent;
        BaseDialog<?> dialog = this.dialog;
        // Both dialog references must be non-null, though only dialog is dismissed here.
        Intrinsics.checkNotNullParameter(parent, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        // A null target is allowed and skips straight to closing the list dialog. A non-null
        // target must be a CancelListener, or the cast throws.
        if (target != null) {
            ((CancelListener) target).dialog.dismiss();
        }
        dialog.dismiss();
    }
}
