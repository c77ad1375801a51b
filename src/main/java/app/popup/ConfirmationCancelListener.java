/*
 * Click handler for the confirmation popup's cancel button; it only dismisses that popup.
 */
package app.popup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationCancelListener implements View.OnClickListener {
    public final ConfirmationPopup popup;

    public ConfirmationCancelListener(ConfirmationPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog<?> popup = this.popup;
        // Throws on click if the listener was built with a null popup.
        Intrinsics.checkNotNullParameter(popup, "this$0");
        popup.dismiss();
    }
}
