/*
 * After a response, rebuilds the item list with false as its argument and then calls processOrder,
 * ignoring the response itself.
 */
package app.fragments.handlers;

import com.dravirel.module.fragments.ProductsFragment;

import app.core.ResponseCallback;

public final class ProductsRefreshCallback implements ResponseCallback {
    public final ProductsFragment fragment;

    public ProductsRefreshCallback(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        ProductsFragment fragment = this.fragment;
        fragment.setupItemList(false);
        this.fragment.processOrder();
    }
}
