/*
 * Debounced click handler for order rows, built on DebouncedItemHandler with the OrderAdapter: a
 * click posts an empty JSON body to orders/{id}/process with a localized loading message. A
 * successful ProcessOrderResponse passes through ProcessOrderBagsHandler into an
 * OrderDetailNavigator that holds the fragment, the order and whether it was already processing,
 * while a failure reaches UnableToProcessCallback through ServiceResultForwarder.
 */
package app.fragments.handlers;

import com.android.volley.Request;
import com.dravirel.module.fragments.HomeFragment;
import com.dravirel.module.pojos.OrderDto;
import com.dravirel.module.pojos.ProcessOrderResponse;
import com.google.gson.JsonObject;

import app.api.request.ApiRequest;
import app.adapter.DebouncedItemHandler;
import app.orders.adapter.OrderAdapter;
import app.core.AppRepository;
import app.core.ProcessOrderBagsHandler;
import app.core.ServiceResultForwarder;

public final class ProcessOrderCallback extends DebouncedItemHandler<OrderDto> {
    public final HomeFragment fragment;

    public ProcessOrderCallback(HomeFragment fragment, OrderAdapter adapter) {
        super(adapter);
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(OrderDto o, Integer integer) {
        OrderDto dto = (OrderDto) o;
        // A null order is ignored, so no request is sent.
        if (dto != null) {
            HomeFragment owner = this.fragment;
            boolean processing;
            // The status is compared ignoring case, so "processing" also sets the flag; any other
            // or null status leaves it false.
            if ("PROCESSING".equalsIgnoreCase(dto.getCurrentStatus())) {
                processing = true;
            } else {
                processing = false;
            }
            // Creates the shared repository if nothing has yet; its appState supplies the loading
            // text shown during the request.
            if (AppRepository.instance == null) {
                AppRepository.instance = new AppRepository();
            }
            AppRepository repository = AppRepository.instance;
            String id = dto.getId();
            OrderDetailNavigator response = new OrderDetailNavigator(owner, processing, dto);
            UnableToProcessCallback onError = new UnableToProcessCallback(owner);
            JsonObject json = new JsonObject();
            ApiRequest request = new ApiRequest<>();
            request.setUri("orders/" + id + "/process");
            request.showLoading(repository.appState.getCommonStrings().getProcessingOrder());
            request.requestBody = json;
            // Success goes through ProcessOrderBagsHandler into OrderDetailNavigator.
            request.setResponseListener(ProcessOrderResponse.class, new ProcessOrderBagsHandler(repository, response));
            // Failures are forwarded to UnableToProcessCallback.
            request.callback = new ServiceResultForwarder(onError);
            request.send(Request.Method.POST);
        }
    }
}
