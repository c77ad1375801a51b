/*
 * Debounced confirm handler. It reports confirmation through the callback with a null result, then
 * closes the popup.
 */
package app.popup;

import android.view.View;

import app.adapter.DebouncedClickListener;
import app.adapter.ResultCallback;

public final class ConfirmationSubmitListener extends DebouncedClickListener {

    public final ResultCallback<Object> onConfirm;

    public final ConfirmationPopup popup;

    public ConfirmationSubmitListener(ResultCallback<Object> resultCallback, ConfirmationPopup confirmationPopup) {
        super();
        this.onConfirm = resultCallback;
        this.popup = confirmationPopup;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The callback runs before dismiss, so it still sees the popup open.
        this.onConfirm.onResult(null);
        this.popup.dismiss();
    }
}
