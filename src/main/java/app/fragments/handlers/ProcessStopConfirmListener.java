/*
 * Runs when the user confirms stopping an order's processing. It closes the dialog and sends a
 * POST with an empty JSON body to the order's process/stop endpoint. Both the success and the
 * error callback call goBack, so either reply leaves the products screen.
 */
package app.fragments.handlers;

import com.android.volley.Request;
import com.dravirel.module.fragments.ProductsFragment;
import com.dravirel.module.pojos.ResponseBean;
import com.google.gson.JsonObject;

import app.api.request.ApiRequest;
import app.core.AppRepository;
import app.core.BeanDelegateCallback;
import app.core.ServiceResultDelegate;
import app.popup.NokAlertDialog;
import app.popup.NokCallback;

import java.util.Objects;

public final class ProcessStopConfirmListener implements NokCallback {
    public final NokAlertDialog dialog;
    public final ProductsFragment fragment;

    public ProcessStopConfirmListener(NokAlertDialog dialog, ProductsFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onSelect(NokAlertDialog selected) {
        this.dialog.getDialog().dismiss();
        // The repository singleton is created on first use, and here it only supplies the loading
        // text.
        if (AppRepository.instance == null) {
            AppRepository.instance = new AppRepository();
        }
        AppRepository repository = AppRepository.instance;
        String orderId = ProductsFragment.getOrderId(this.fragment);
        // A null order id throws here, after the dialog is closed and before any request is built.
        Objects.requireNonNull(orderId);
        ProductsFragment fragment = this.fragment;
        ProductsResponseCallback response = new ProductsResponseCallback(fragment);
        ProductsErrorCallback error = new ProductsErrorCallback(fragment);
        // asks the server to stop processing the order
        JsonObject body = new JsonObject();
        ApiRequest request = new ApiRequest<>();
        // Example: order id 42 gives the path orders/42/process/stop.
        request.setUri("orders/" + orderId + "/process/stop");
        request.showLoading(repository.appState.getCommonStrings().getLoading());
        request.requestBody = body;
        request.setResponseListener(ResponseBean.class, new BeanDelegateCallback(response));
        request.callback = new ServiceResultDelegate(error);
        request.send(Request.Method.POST);
    }
}
