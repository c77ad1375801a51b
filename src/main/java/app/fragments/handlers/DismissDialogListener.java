/*
 * Click listener that dismisses the dialog it was clicked in, whatever button index arrives; it
 * keeps no state, so the one INSTANCE serves every caller.
 */
package app.fragments.handlers;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
