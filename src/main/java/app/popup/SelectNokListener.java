/*
 * Debounced handler that passes one alert dialog to an optional callback, then dismisses a second
 * dialog, which may or may not be the same one.
 */
package app.popup;

import android.view.View;

import app.adapter.DebouncedClickListener;

public final class SelectNokListener extends DebouncedClickListener {

    public final NokCallback callback;

    public final NokAlertDialog nok;

    public final NokAlertDialog dialog;

    public SelectNokListener(NokCallback nokCallback, NokAlertDialog nokAlertDialog, NokAlertDialog nokAlertDialog2) {
        super();
        this.callback = nokCallback;
        this.nok = nokAlertDialog;
        this.dialog = nokAlertDialog2;
    }

    @Override
    public void onDebouncedClick(View view) {
        NokCallback nokCallback = this.callback;
        // A null callback skips the selection, but the dialog is still dismissed.
        if (nokCallback != null) {
            nokCallback.onSelect(this.nok);
        }
        this.dialog.dismiss();
    }
}
