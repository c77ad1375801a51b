/*
 * Click handler for the add-bag popup's cancel button; it only closes the popup it was built with.
 */
package app.popup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AddBagCancelListener implements View.OnClickListener {
    public final AddBagPopup popup;

    public AddBagCancelListener(AddBagPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog<?> popup = this.popup;
        // Throws on the first click if the listener was built with a null popup, instead of
        // silently doing nothing.
        Intrinsics.checkNotNullParameter(popup, "this$0");
        popup.dismiss();
    }
}
