/*
 * Checks a scanned code against one item and, on a match, asks the user to confirm a restock of
 * that item. A mismatch only shows the wrong-barcode toast. A match dismisses the fragment's scan
 * dialog and opens a non-cancelable confirmation whose Yes button runs RestockClickListener and
 * whose Cancel button uses DismissDialogListener.
 */
package app.fragments.handlers;

import android.app.AlertDialog;

import com.dravirel.module.fragments.ProductsFragment;
import com.dravirel.module.pojos.ItemDto;

import app.adapter.ResultCallback;
import app.popup.BaseDialog;
import app.util.AppUtils;

import kotlin.text.StringsKt;

import java.util.List;

public final class BarcodeScanCallback implements ResultCallback<String> {
    public final ItemDto item;
    public final ProductsFragment fragment;

    public BarcodeScanCallback(ItemDto item, ProductsFragment fragment) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public void onResult(String argument) {
        String text = (String)argument;
        // accepts the item's sku or one of its barcodes
        if (!StringsKt.equals(text, this.item.sku, true)) {
            List<String> barcodes = this.item.barcodes;
            // An item without a barcode list is rejected in the same way as an unknown code.
            if (barcodes == null) {
                AppUtils.showToast(this.fragment.getModel().getCommonStrings().getWrongBarcode());
                return;
            }

            if (!barcodes.contains(text)) {
                AppUtils.showToast(this.fragment.getModel().getCommonStrings().getWrongBarcode());
                return;
            }
        }

        BaseDialog dialog = ProductsFragment.getDialog(this.fragment);
        dialog.dismiss();
        ProductsFragment fragment = this.fragment;
        ItemDto item = this.item;
        new AlertDialog.Builder(fragment.getContext()).setTitle(fragment.getModel().getCommonStrings().getConfirmation())
                .setCancelable(false)
                .setMessage("" + fragment.getModel().getCommonStrings().getAreYouSureYouWantToSubmit() + item.qty + fragment.getModel().getCommonStrings().getActiveItems())
                .setPositiveButton(fragment.getModel().getCommonStrings().getYes(), new RestockClickListener(fragment, item))
                .setNegativeButton(fragment.getModel().getCommonStrings().getCancel(), DismissDialogListener.INSTANCE)
                .show();
    }
}
