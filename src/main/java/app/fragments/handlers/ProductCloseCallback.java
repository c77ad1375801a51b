/*
 * Leaves the products screen only when the result's description equals the close string, compared
 * case-sensitively.
 */
package app.fragments.handlers;

import com.dravirel.module.fragments.ProductsFragment;

import app.api.request.ApiResult;
import app.core.ResponseCallback;

import kotlin.text.StringsKt;

public final class ProductCloseCallback implements ResponseCallback<ApiResult> {
    public final ProductsFragment fragment;

    public ProductCloseCallback(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResult response) {
        ApiResult item = (ApiResult) response;
        // A null result has no description, so it matches only when the close string is also null.
        if (StringsKt.equals(this.fragment.getModel().getCommonStrings().getClose(), item == null ? null : item.description, false)) {
            ProductsFragment.goBack(this.fragment);
        }

    }
}
