/*
 * Returns from the products screen on any successful response without reading its content;
 * ProcessStopConfirmListener uses it for the stop request.
 */
package app.fragments.handlers;

import com.dravirel.module.fragments.ProductsFragment;

import app.core.ResponseCallback;

public final class ProductsResponseCallback implements ResponseCallback {
    public final ProductsFragment fragment;

    public ProductsResponseCallback(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        ProductsFragment.goBack(this.fragment);
    }
}
