/*
 * Stateless click listener that closes the clicked dialog regardless of the button index; callers
 * share its single INSTANCE.
 */
package app.fragments.handlers;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
