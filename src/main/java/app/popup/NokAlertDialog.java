/*
 * General alert dialog with a confirm button, a cancel button, a text input and a list, all
 * inflated from one layout. Both constructors wire cancel to dismiss the dialog. The second
 * constructor also stores a mode that createDialog reads, where mode 4 leaves a single dismiss
 * button. Callers choose whether the input or the list is shown, as MarketReasonAdapter does when
 * "Others" is picked.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppState;

import co.dravirel.merchant.R;

import kotlin.jvm.internal.Intrinsics;

public final class NokAlertDialog extends BaseDialog<NokAlertDialog> {
    public final Button confirmButton;
    public final TextView cancelButton;
    public final EditText filedInput;
    public final RecyclerView list;
    /**
     * -1 means no special mode; only 4 changes how the dialog is built.
     */
    public int mode;

    @Override
    public int getLayoutResId() {
        return R.layout.nok_alert_layout;
    }

    @Override
    public Dialog createDialog() {
        // Mode 4 hides the confirm button and turns cancel into a dismiss button
        if (4 == this.mode) {
            this.confirmButton.setVisibility(8);
            // Creates the shared AppState if needed, to read the localized dismiss label.
            if (AppState.instance == null) {
                AppState.instance = new AppState();
            }
            AppState appState = AppState.instance;
            Intrinsics.checkNotNull(appState);
            String dismiss = appState.getCommonStrings().getDismiss();
            this.cancelButton.setText(dismiss);
        }
        // The button changes are made before delegating to the base createDialog.
        return super.createDialog();
    }

    public NokAlertDialog(Context context) {
        super(context);
        this.mode = -1;
        this.confirmButton = (Button) findView(R.id.confirmButton);
        this.cancelButton = (TextView) findView(R.id.cancelButton);
        this.filedInput = (EditText) findView(R.id.filed);
        this.list = (RecyclerView) findView(R.id.list);
        this.cancelButton.setOnClickListener(new NokCancelListener(this));
    }

    /**
     * Same wiring as the one-argument constructor, then stores the mode. Mode is read only in
     * createDialog, so it takes effect when the dialog is built.
     */
    public NokAlertDialog(Context context, int i) {
        super(context);
        this.mode = -1;
        this.confirmButton = (Button) findView(R.id.confirmButton);
        this.cancelButton = (TextView) findView(R.id.cancelButton);
        this.filedInput = (EditText) findView(R.id.filed);
        this.list = (RecyclerView) findView(R.id.list);
        this.cancelButton.setOnClickListener(new NokCancelListener(this));
        this.mode = i;
    }
}
