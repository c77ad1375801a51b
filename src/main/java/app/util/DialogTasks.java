/*
 * A shared Runnable that shows whichever dialog AppUtils holds as pending at the moment it runs.
 */
package app.util;

import app.popup.BaseDialog;

/**
 * Dialog work posted to the main looper.
 */
public final class DialogTasks {
    /**
     * Shows AppUtils.pendingDialog when there is one, it is not showing yet and its activity is
     * not finishing.
     */
    public static final Runnable showDialog = new Runnable() {
        @Override
        public void run() {
            BaseDialog dialog = AppUtils.pendingDialog;
            // A dialog built from a context that is not an Activity has no activity, so only the
            // showing check applies to it.
            if (dialog != null && !dialog.isShowing() && (dialog.activity == null || !dialog.activity.isFinishing())) {
                dialog.show();
            }
        }
    };
}
