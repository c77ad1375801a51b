/*
 * Progress dialog that uses its own layout; its constructor calls setCancelable(false).
 */
package app.popup;

import android.content.Context;

import co.dravirel.merchant.R;

public final class ProgressDialog extends BaseDialog<ProgressDialog> {
    @Override
    public int getLayoutResId() {
        return R.layout.nok_alert_progress_layout;
    }

    public ProgressDialog(Context context) {
        super(context);
        setCancelable(false);
    }
}
