/*
 * Cancel click handler that dismisses the alert dialog it was created for.
 */
package app.popup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NokCancelListener implements View.OnClickListener {
    public final NokAlertDialog dialog;

    public NokCancelListener(NokAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog<?> dialog = this.dialog;
        // Throws on click if the listener was built with a null dialog.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
