package app.fragments.handlers;

import com.dravirel.module.fragments.HomeFragment;
import com.dravirel.module.pojos.OrderDto;
import com.dravirel.module.pojos.ProcessOrderResponse;

import app.api.request.ApiRequest;
import app.adapter.DebouncedItemHandler;
import app.orders.adapter.OrderAdapter;
import app.core.AppRepository;
import app.core.ProcessOrderBagsHandler;
import app.core.ServiceResultForwarder;

/**
 * When an order is tapped, sends a request to process it. A null item is ignored.
 */
public final class ProcessOrderCallback extends DebouncedItemHandler {
    public final HomeFragment fragment;

    public ProcessOrderCallback(HomeFragment fragment, OrderAdapter adapter) {
        super(adapter);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o, Integer integer) {
        OrderDto dto = (OrderDto) o;
        if (dto != null) {
            HomeFragment owner = this.fragment;
            boolean processing;
            // The status match ignores case. The resulting flag is passed to the success callback
            // together with the order.
            if ("PROCESSING".equalsIgnoreCase(dto.getCurrentStatus())) {
                dto.getCurrentStateCreatedOn();
                processing = true;
            } else {
                processing = false;
            }
            if (AppRepository.instance == null) {
                AppRepository.instance = new AppRepository();
            }
            AppRepository repository = AppRepository.instance;
            String id = dto.getId();
            OrderProcessedCallback response = new OrderProcessedCallback(owner, processing, dto);
            OrderProcessErrorCallback onError = new OrderProcessErrorCallback(owner);
            d.d.c.q json = new d.d.c.q();
            ApiRequest request = new ApiRequest<>();
            request.setUri("orders/" + id + "/process");
            // The loading text comes from the repository model's common strings.
            request.showLoading(repository.model.getCommonStrings().getProcessingOrder());
            request.jsonContent = json;
            // Success goes through ProcessOrderBagsHandler into OrderProcessedCallback.
            request.setResponseListener(ProcessOrderResponse.class, new ProcessOrderBagsHandler(repository, response));
            // Failures are forwarded to OrderProcessErrorCallback.
            request.errorListener = new ServiceResultForwarder(onError);
            request.send(1);
        }
    }
}
