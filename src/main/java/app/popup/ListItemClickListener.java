/*
 * Debounced item handler for the list dialog. A click closes the dialog held by the target, then
 * closes this list dialog.
 */
package app.popup;

import app.adapter.DebouncedItemHandler;
import app.orders.adapter.SectionedListAdapter;

import com.dravirel.module.fragments.ProductsFragment.ConfirmListener;
import com.dravirel.module.pojos.IListItem;

public final class ListItemClickListener extends DebouncedItemHandler {

    public final ProductsListTarget target;

    public final ListAlertDialog dialog;

    public ListItemClickListener(ProductsListTarget productsListTarget, ListAlertDialog listAlertDialog, SectionedListAdapter sectionedListAdapter) {
        super(sectionedListAdapter);
        this.target = productsListTarget;
        this.dialog = listAlertDialog;
    }

    @Override
    public void onItemClicked(Object item, Integer num) {
        IListItem listItem = (IListItem) item;
        ((ConfirmListener) this.target).dialog.dismiss();
        this.dialog.dismiss();
    }
}
