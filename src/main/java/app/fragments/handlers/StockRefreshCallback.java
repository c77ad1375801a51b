/*
 * Handles a refreshed Order for the products screen: it stores the order on the fragment and
 * rebuilds the item list, then, when a user is logged in and the model has inventory, sends two
 * GET requests. The response from "inventory" goes to ItemPriceMapHandler and the one from
 * "outofstock/{tenantId}" to ItemFlagMapHandler, each built with the shared AppRepository.
 */
package app.fragments.handlers;

import com.android.volley.Request;
import com.dravirel.module.fragments.ProductsFragment;
import com.dravirel.module.pojos.Order;

import app.api.request.ApiRequest;
import app.core.AppRepository;
import app.core.ItemFlagMapHandler;
import app.core.ItemPriceMapHandler;
import app.core.ResponseCallback;
import app.util.AppUtils;

import java.util.HashMap;

public final class StockRefreshCallback implements ResponseCallback<Order> {
    public final ProductsFragment fragment;

    public StockRefreshCallback(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Order order) {
        ProductsFragment.setOrder(fragment, order);
        // The list is rebuilt from the new order before either request is sent.
        fragment.setupItemList(true);
        if (AppRepository.instance == null) {
            AppRepository.instance = new AppRepository();
        }
        AppRepository services = AppRepository.instance;
        boolean fetchPrice = fragment.getModel().hasInventory;
        // Both requests test the same login state and hasInventory flag, so in practice both are
        // sent or neither is.
        if (AppUtils.isLoggedIn() && fetchPrice) {
            ApiRequest request = new ApiRequest<>();
            request.setUri("inventory");
            request.setResponseListener(HashMap.class, new ItemPriceMapHandler(services));
            request.send(Request.Method.GET);
        }
        if (AppRepository.instance == null) {
            AppRepository.instance = new AppRepository();
        }
        AppRepository service = AppRepository.instance;
        boolean checkStock = fragment.getModel().hasInventory;
        Long id = fragment.getModel().tenantId;
        if (AppUtils.isLoggedIn() && checkStock) {
            ApiRequest request = new ApiRequest<>();
            // The Long id is formatted with %s, so a null tenantId yields the path
            // "outofstock/null".
            request.setUri(String.format("outofstock/%s", id));
            request.setResponseListener(HashMap.class, new ItemFlagMapHandler(service));
            request.send(Request.Method.GET);
        }
    }
}
