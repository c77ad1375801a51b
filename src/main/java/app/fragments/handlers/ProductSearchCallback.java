/*
 * Receives the products found by a search and rebuilds the SearchFragment's lists. The raw
 * products replace the contents of fragment.products when that list exists, and each product is
 * mapped into an ItemDto that replaces the contents of fragment.items. The adapter, if set, is
 * then told its whole data set changed, and the supplied callback receives TRUE only when at least
 * one product came back.
 */
package app.fragments.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.fragments.SearchFragment;
import com.dravirel.module.pojos.ItemDto;
import com.dravirel.module.pojos.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import app.core.ResponseCallback;

public final class ProductSearchCallback implements ResponseCallback<Product[]> {
    public final SearchFragment fragment;
    public final ResponseCallback<Boolean> callback;

    public ProductSearchCallback(SearchFragment fragment, ResponseCallback<Boolean> callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onResponse(Product[] products) {
        if (fragment.products != null) {
            fragment.products.clear();
        }

        Collection p1 = fragment.products;
        if (p1 != null) {
            p1.addAll(Arrays.asList(products));
        }


        // Unlike products, items is cleared without a null check, so it must exist before any
        // response arrives.
        fragment.items.clear();
        SearchFragment owner = fragment;
        ArrayList p2 = owner.items;

        Iterable<Product> productList;
        // The switch only picks a container for the loop; every branch yields the products in
        // array order, so zero, one or many results are mapped the same way.
        switch (products.length) {
            case 0:
                productList = Collections.emptyList();
                break;
            case 1:
                productList = Collections.singletonList(products[0]);
                break;
            default:
                productList = new ArrayList<>(Arrays.asList(products));
        }

        ArrayList<ItemDto> destination = new ArrayList<>();
        for (Product it : productList) {
            ItemDto result = new ItemDto();
            result.id = it.getId();
            result.setDescription(it.getDescription());
            result.name = it.getLabel();
            result.sku = it.getSku();
            // Currency and decimal display come from the fragment rather than the product, so all
            // items of one search share them.
            result.currency = owner.currency;
            result.hidedecimal = owner.hideDecimal;
            result.thumbnailUrl = it.getThumbnailUrl();
            result.setImageUrl(it.getImageUrl());
            // An item is out of stock when its quantity is zero or less or its flag is set; for
            // example quantity 0 with the flag false still marks it out of stock.
            result.setIsoutofstock(it.getQuantity() <= 0 || it.getOutOfStock());
            result.setItemPrice(it.getPrice());
            result.setDiscount(it.getDiscount());
            result.setDiscountType(it.getDiscountType());
            result.setDiscountPrice(it.getDiscountPrice());
            result.setHasinventory(it.getHasinventory());
            destination.add(result);
        }

        p2.addAll(destination);
        RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // An empty result leaves the callback uncalled instead of passing FALSE.
        if (products.length != 0) {
            callback.onResponse(Boolean.TRUE);
        }


    }
}
