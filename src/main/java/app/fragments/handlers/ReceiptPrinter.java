/*
 * Prints an order receipt when its dialog option is chosen, then leaves the products screen. After
 * closing the dialog it writes, through the shared PrinterHelper, the order number, creation time
 * and customer name with phone, followed by a fixed raw byte sequence. Each adapter item then
 * prints as a two-column name and quantity row, one line per customization group with selected
 * options, and the same byte sequence. A final lineWrap(3) call ends the job, and because
 * RemoteExceptions are only logged, navigateUp still runs after a failed print.
 */
package app.fragments.handlers;

import android.os.RemoteException;
import android.widget.Toast;

import co.dravirel.merchant.R;

import com.dravirel.module.fragments.ProductsFragment;
import com.dravirel.module.pojos.Customizations;
import com.dravirel.module.pojos.Item;
import com.dravirel.module.pojos.ItemDto;

import app.orders.adapter.ProductAdapter;
import app.popup.NokAlertDialog;
import app.popup.NokCallback;
import app.util.printer.PrinterHelper;
import printer.aidl.PrinterService;
import printer.table.ColumnRow;

import java.util.LinkedList;
import java.util.Objects;

public final class ReceiptPrinter implements NokCallback {

    public final NokAlertDialog dialog;
    public final ProductsFragment fragment;

    public ReceiptPrinter(NokAlertDialog dialog, ProductsFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onSelect(NokAlertDialog nokAlertDialog) {

        dialog.dismiss();
        PrinterHelper helper = PrinterHelper.instance;
        // The label is joined to " %s" before formatting, so the sequence number fills that slot;
        // for example label "Order" and sequence 42 print "Order 42".
        String heading = String.format(fragment.getModel().getCommonStrings().getOrderNumber() + " %s", ProductsFragment.getOrderSequenceNumber(fragment));
        helper.printText(heading, 20.0F, false, false);
        helper.printText(ProductsFragment.getFormattedCreatedOn(fragment), 20.0F, false, false);
        helper.printText(ProductsFragment.getCustomerName(fragment) + " " + ProductsFragment.getPhoneNumber(fragment), 20.0F, true, false);
        helper.sendRawData(new byte[]{0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D,
                0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D,
                0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x0A});
        ProductAdapter adapter = ProductsFragment.getAdapter(fragment);
        for (final ItemDto item : adapter.items) {
            // One row per item: name on the left, quantity on the right
            LinkedList<ColumnRow> rows = new LinkedList<>();
            ColumnRow row = new ColumnRow();
            String name = item.name;
            // An item without a name throws here, which stops the receipt partway and skips
            // navigateUp.
            Objects.requireNonNull(name);
            // The quantity column is "x" followed by qty, so qty 3 prints "x3".
            row.texts = new String[]{name, "x" + item.qty};
            row.widths = new int[]{2, 1};
            row.aligns = new int[]{0, 2};
            rows.add(row);
            // With no bound printer service the row is skipped and a toast is shown instead, once
            // for each item, while the text lines and byte sequences are still sent to the helper.
            if (helper.printerService == null) {
                Toast.makeText(helper.context, R.string.toast_2, Toast.LENGTH_LONG).show();
            } else {
                try {
                    for (ColumnRow columnRow : rows) {
                        PrinterService service = helper.printerService;
                        Objects.requireNonNull(service);
                        service.printColumnsText(columnRow.texts, columnRow.widths, columnRow.aligns, null);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            // A null customizations list prints nothing for the item beyond its row.
            if (item.getCustomizations() != null) {
                for (final Customizations i : item.getCustomizations()) {
                    StringBuilder allSelections = new StringBuilder();
                    // Options are counted first so that a group with no selected option prints
                    // nothing rather than a bare label.
                    int selectedCount = 0;
                    for (final Item ic : i.getItems()) {
                        if (ic.isSelected()) {
                            selectedCount++;
                        }
                    }
                    if (selectedCount > 0) {
                        allSelections.append(i.getLabel() + ": ");
                        for (final Item ic : i.getItems()) {
                            if (ic.isSelected()) {
                                allSelections.append(ic.getLabel() + ", ");
                            }
                        }

                        // Cutting the last two characters drops the trailing ", " after the final
                        // option; for example group "Size" with "Large" and "Extra" selected
                        // prints "Size: Large, Extra".
                        helper.printText(allSelections.substring(0, allSelections.length() - 2), 20.0F, false, false);
                    }
                }
            }
            helper.sendRawData(new byte[]{0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D,
                    0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D,
                    0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x2D, 0x0A});
        }
        // The service is checked again for the closing lineWrap, so a missing printer shows the
        // toast once more.
        PrinterService service = helper.printerService;
        if (service == null) {
            Toast.makeText(helper.context, R.string.toast_2, Toast.LENGTH_LONG).show();
        } else {
            try {
                service.lineWrap(3, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        ProductsFragment.navigateUp(fragment);
    }

}
