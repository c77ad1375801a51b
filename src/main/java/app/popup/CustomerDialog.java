/*
 * Dialog with a white background that exposes name and phone text views; the caller fills them in
 * after construction.
 */
package app.popup;

import android.content.Context;
import android.widget.TextView;

import co.dravirel.merchant.R;

public final class CustomerDialog extends BaseDialog<CustomerDialog> {
    public final TextView nameText = ((TextView) findView(R.id.name));
    public final TextView phoneText = ((TextView) findView(R.id.phone));

    @Override
    public int getLayoutResId() {
        return R.layout.customer_dialog;
    }

    public CustomerDialog(Context context) {
        super(context);
        this.backgroundColor = R.color.white;
    }
}
