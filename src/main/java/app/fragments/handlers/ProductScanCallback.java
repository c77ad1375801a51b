/*
 * Closes the fragment's scan dialog and passes the scanned text to checkSkuScanned; unlike
 * BarcodeScanCallback, it does no matching of its own.
 */
package app.fragments.handlers;

import com.dravirel.module.fragments.ProductsFragment;

import app.adapter.ResultCallback;
import app.popup.BaseDialog;

public final class ProductScanCallback implements ResultCallback<String> {
    public final ProductsFragment fragment;

    public ProductScanCallback(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        String item = (String) result;
        BaseDialog dialog = ProductsFragment.getDialog(this.fragment);
        dialog.dismiss();
        this.fragment.checkSkuScanned(item);
    }
}
