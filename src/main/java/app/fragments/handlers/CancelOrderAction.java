package app.fragments.handlers;

import com.dravirel.module.fragments.ProductsFragment;
import com.dravirel.module.pojos.MarketCancellationReason;
import com.dravirel.module.pojos.ResponseBean;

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
        if (fragment.getFailedReasonsBean() == null) {
            // The dialog stays open in this branch, so the user can still pick a reason.
            AppUtils.showErrorDialog(fragment.getModel().getCommonStrings().getPleaseSelectReasonsFirst());
        } else {
            dialog.dismiss();
            String label = dialog.editText.getText().toString();
            final MarketCancellationReason reason = fragment.getFailedReasonsBean();
            if (reason != null) {
                // A free-text "Other" reason takes the typed text as its label
                if ("Other".equalsIgnoreCase(reason.label)) {
                    // The localized "Other" string becomes the slug. If that string is null, this
                    // throws before any request is sent.
                    String other = fragment.getModel().getCommonStrings().getOther();
                    Objects.requireNonNull(other);
                    reason.setSlug(other);
                    reason.label = label;
                }
            }
            d.d.c.q gson = new d.d.c.q();
            RequestParams params = new RequestParams();
            params.json = gson;
            // Both params are read after the "Other" rewrite, so for that reason the request
            // carries the typed text and the localized string.
            MarketCancellationReason slugReason = fragment.getFailedReasonsBean();
            params.add("slug", slugReason == null ? null : slugReason.label);
            MarketCancellationReason nameReason = fragment.getFailedReasonsBean();
            params.add("name", nameReason != null ? nameReason.getSlug() : null);

            ApiRequest request = new ApiRequest<>();
            request.setUri("orders/" + ProductsFragment.getOrderId(fragment) + "/cancel");
            request.showLoading(fragment.getModel().getCommonStrings().getLoading());
            request.jsonContent = params.json;
            // On success, the fragment's timer is cancelled and the fragment navigates back.
            request.setResponseListener(ResponseBean.class, new NavigateBackListener(fragment));
            request.send(1);
        }
    }
}
