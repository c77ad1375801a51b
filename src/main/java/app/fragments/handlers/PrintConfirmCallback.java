/*
 * Runs after an order confirmation response, closing the confirmation popup and then either
 * offering to print a receipt or leaving the products screen. A printer driver in the app config
 * selects the print dialog, and a missing config or driver goes straight back.
 */
package app.fragments.handlers;

import com.dravirel.module.fragments.ProductsFragment;
import com.dravirel.module.pojos.MerchantAppConfig;

import app.core.ResponseCallback;
import app.popup.ConfirmationPopup;
import app.popup.NokAlertDialog;
import app.popup.SelectNokListener;

public final class PrintConfirmCallback implements ResponseCallback {
    public final ConfirmationPopup popup;
    public final ProductsFragment fragment;

    public PrintConfirmCallback(ConfirmationPopup popup, ProductsFragment fragment) {
        this.popup = popup;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The popup is dismissed first, on both branches.
        this.popup.dismiss();
        MerchantAppConfig appConfig = this.fragment.getModel().appConfig;
        String printerDriver = appConfig == null ? null : appConfig.getPrinterDriver();
        if (printerDriver != null) {
            ProductsFragment fragment = this.fragment;
            // The title and the confirm button share the print-receipt string, and confirming runs
            // ReceiptPrinter through SelectNokListener with this dialog.
            NokAlertDialog dialog = new NokAlertDialog(fragment.getContext());
            dialog.setMessage(fragment.getModel().getCommonStrings().getAreYouSureYouWantToConfirmThisOrderAndPrintTheReceipt());
            dialog.setTitle(fragment.getModel().getCommonStrings().getPrintReceipt());
            String printReceipt = fragment.getModel().getCommonStrings().getPrintReceipt();
            dialog.confirmButton.setText(printReceipt);
            ReceiptPrinter confirm = new ReceiptPrinter(dialog, fragment);
            dialog.confirmButton.setOnClickListener(new SelectNokListener(confirm, dialog, dialog));
            dialog.show();
        } else {
            // The print path does not leave the screen in this method.
            ProductsFragment.goBack(this.fragment);
        }

    }
}
