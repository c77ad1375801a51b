package app.fragments.handlers;

import com.android.volley.Request;
import com.dravirel.module.fragments.ProductsFragment;
import com.dravirel.module.pojos.MarketCancellationReason;
import com.dravirel.module.pojos.ResponseBean;
import com.google.gson.JsonObject;

import app.api.request.ApiRequest;
import app.api.request.RequestParams;
import app.popup.NokAlertDialog;
import app.popup.NokCallback;
import app.util.AppUtils;

import java.util.Objects;

/**
 * Cancels the order using the reason chosen on the fragment. If no reason is chosen, it shows an
 * error instead.
 */
public final class CancelOrderAction implements NokCallback {
    public final ProductsFragment fragment;
    public final NokAlertDialog dialog;

    public CancelOrderAction(ProductsFragment fragment, NokAlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSelect(NokAlertDialog nokAlertDialog) {
        if (fragment.getSelectedReason() == null) {
            // The dialog stays open in this branch, so the user can still pick a reason.
            AppUtils.showErrorDialog(fragment.getModel().getCommonStrings().getOoops(), fragment.getModel().getCommonStrings().getPleaseSelectReasonsFirst());
        } else {
            dialog.dismiss();
            String label = dialog.filedInput.getText().toString();
            final MarketCancellationReason reason = fragment.getSelectedReason();
            if (reason != null) {
                // A free-text "Others" reason takes the typed text as its label
                if ("Others".equalsIgnoreCase(reason.label)) {
                    // The localized "other" string becomes the slug. If that string is null, this
                    // throws before any request is sent.
                    String other = fragment.getModel().getCommonStrings().getOther();
                    Objects.requireNonNull(other);
                    reason.setSlug(other);
                    reason.label = label;
                }
            }
            JsonObject body = new JsonObject();
            RequestParams params = new RequestParams();
            params.params = body;
            // Both params are read after the "Others" rewrite, so for that reason the request
            // carries the localized string as slug and the typed text as name.
            params.addParam("slug", reason == null ? null : reason.getSlug());
            params.addParam("name", reason != null ? reason.label : null);

            ApiRequest request = new ApiRequest<>();
            request.setUri("orders/" + ProductsFragment.getOrderId(fragment) + "/cancel");
            request.showLoading(fragment.getModel().getCommonStrings().getLoading());
            request.requestBody = params.params;
            // On success, the fragment's timer is cancelled and the fragment navigates back.
            request.setResponseListener(ResponseBean.class, new NavigateBackListener(fragment));
            request.send(Request.Method.POST);
        }
    }
}
