/*
 * Dialog for typing a bag barcode. It wires cancel to close itself, then focuses the barcode field
 * and brings up the soft keyboard so the user can type at once. The confirm button is exposed for
 * the caller to wire, for example with AddBagSubmitListener.
 */
package app.popup;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import co.dravirel.merchant.R;

public final class AddBagPopup extends BaseDialog<AddBagPopup> {
    public final Button confirmButton = ((Button) findView(R.id.confirmButton));
    public final EditText barcodeInput = ((EditText) findView(R.id.bagsTextInput));

    @Override
    public int getLayoutResId() {
        return R.layout.add_bag_popup;
    }

    public AddBagPopup(Context context) {
        super(context);
        ((TextView) findView(R.id.cancelButton)).setOnClickListener(new AddBagCancelListener(this));
        this.barcodeInput.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
        // getSystemService may return null; in that case the keyboard is just not raised.
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(2, 1);
        }
    }
}
