/*
 * Dialog holding a RecyclerView list and a cancel button on a white background. The caller
 * attaches listeners and sets the public adapter field.
 */
package app.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.orders.adapter.SectionedListAdapter;

import co.dravirel.merchant.R;

public final class ListAlertDialog extends BaseDialog<ListAlertDialog> {
    public final TextView cancelButton;
    /**
     * Not set here; it stays null until the caller assigns an adapter.
     */
    public SectionedListAdapter adapter;
    public final RecyclerView list;

    @Override
    public int getLayoutResId() {
        return R.layout.nok_list_alert_layout;
    }

    public ListAlertDialog(Context context) {
        super(context);
        this.list = (RecyclerView) findView(R.id.list);
        this.cancelButton = (TextView) findView(R.id.cancelButton);
        this.backgroundColor = R.color.white;
    }
}
