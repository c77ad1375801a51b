/*
 * Returns from the products screen on any request error, without reading the error result.
 */
package app.fragments.handlers;

import com.dravirel.module.fragments.ProductsFragment;

import app.api.request.ApiResult;
import app.api.request.ErrorCallback;

public final class ProductsErrorCallback implements ErrorCallback {
    public final ProductsFragment fragment;

    public ProductsErrorCallback(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResult result) {
        ProductsFragment.goBack(this.fragment);
    }
}
