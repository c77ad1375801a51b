/*
 * Works the picking screen for an order by typing codes into the scan dialog and tapping rows,
 * then reads the tab counters and visible rows back. Most tests use Sam Buyer's order. Every
 * helper needs fragment and b, so openOrder, or setting both directly, must come first. rows waits
 * for layout before reading, so counts and row lists reflect the latest change. enter and submit
 * go through the dialog the scan button opens, and confirm presses the latest dialog's confirm and
 * checks that it closed.
 */
package com.dravirel.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.fragments.ProductsFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ProductsBinding;
import app.orders.adapter.ProductAdapter;
import app.util.AppUtils;
import co.dravirel.merchant.R;
import stubs.backend.BackendServer.Recorded;

/** Issue 8: picking an order (ord-1001: 2 milk, 1 bread, 2 bananas) through the screen against the stand-in. */
@Config(qualifiers = "h2000dp")
public class PickingTest extends AppTest {
    /**
     * Titles as the rows show them; a row's text is its title, a space and its quantity label.
     */
    private static final String MILK = "Whole milk 1L", BREAD = "Sourdough bread", BANANAS = "Bananas 1kg";

    private ProductsFragment fragment;
    private ProductsBinding b;

    /** Logs in as picker, taps Sam Buyer's order on Home and waits for its rows; codes are then typed (infrared mode). */
    private void openOrder() {
        fragment = openOrder("picker", "Sam Buyer");
        b = picking(fragment);
        waitFor("the rows", () -> !rows().isEmpty());
        // Set after the rows load; from then on the scan button opens the dialog that enter types
        // into.
        AppUtils.getPreferences().put(activity, "scannerType", true);
    }

    /** Names of the product rows shown, each with its quantity label. */
    private List<String> rows() {
        // Layout must settle first, or the children still show the previous tab or data.
        waitFor("the list", () -> !b.productsList.isLayoutRequested());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < b.productsList.getChildCount(); i++) {
            RecyclerView.ViewHolder h = b.productsList.getChildViewHolder(b.productsList.getChildAt(i));
            // Only product rows count; other holder types in the list are skipped.
            if (h instanceof ProductAdapter.ProductViewHolder) {
                ProductAdapter.ProductViewHolder row = (ProductAdapter.ProductViewHolder) h;
                rows.add(text(row.getBinding().titleText) + " " + text(row.getBinding().quantityText));
            }
        }
        return rows;
    }

    private View row(String name) {
        // Called for its layout wait; the title must then match exactly, and an absent name fails
        // with the rows then shown.
        rows();
        for (int i = 0; i < b.productsList.getChildCount(); i++) {
            RecyclerView.ViewHolder h = b.productsList.getChildViewHolder(b.productsList.getChildAt(i));
            if (h instanceof ProductAdapter.ProductViewHolder && name.equals(text(((ProductAdapter.ProductViewHolder) h).getBinding().titleText))) return h.itemView;
        }
        throw new AssertionError(name + " not in " + rows());
    }

    /** Pending, scanned, missing and bag counts as the tabs show them. */
    private String counts() {
        // Four texts joined by spaces, e.g. 3 0 0 0 for a fresh order of three lines.
        return text(b.pendingText) + " " + text(b.scannedText) + " " + text(b.missingText) + " " + text(b.bagsText);
    }

    /** Types the code into the dialog the scan button opens (infrared mode) and submits it. */
    private void enter(String code) {
        tap(b.scanButton);
        submit(code);
    }

    /**
     * Returns the dialog so that a caller can check whether it stayed open after a refused code.
     */
    private static Dialog submit(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.bagsTextInput)).setText(code);
        tap(dialog.findViewById(R.id.confirmButton));
        waitFor("the submit", () -> true);
        return dialog;
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.confirmButton));
        waitFor("the confirmation", () -> true);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void openingAndScanningAnOrder() {
        openOrder();
        assertEquals("A-1001", text(b.orderNumber));
        // Three pending lines, none scanned, missing or bagged.
        assertEquals("3 0 0 0", counts());
        assertEquals(List.of(MILK + " 0/2", BREAD + " 0/1", BANANAS + " 0/2"), rows());

        // Bread, fully scanned, leaves the pending tab, while milk at 1/2 shows under both pending
        // and scanned.
        enter("0001000100010");
        enter("SKU-102");
        assertEquals("2 2 0 0", counts());
        assertEquals(List.of(MILK + " 1/2", BANANAS + " 0/2"), rows());
        tap(b.scannedTab);
        assertEquals(List.of(MILK + " 1/2", BREAD + " 1/1"), rows());

        // A code answered with No items to scan and a code not found both leave the counts as they
        // were.
        enter("0001000100034");
        assertEquals("No items to scan", ShadowToast.getTextOfLatestToast());
        enter("12345");
        assertEquals("Item not found", ShadowToast.getTextOfLatestToast());
        assertEquals("2 2 0 0", counts());
    }

    @Test
    public void aRowShowsOnlyItsOwnOptionsAndDropsTapsWhileRebound() {
        fragment = openOrder("picker", "Lee Shopper");
        b = picking(fragment);
        // Only the coffee's row has custom options.
        assertEquals(1, options("Coffee beans 500g"));
        // A long press and a confirm take the coffee off the pending list, so the list rebinds.
        assertTrue(row("Coffee beans 500g").performLongClick());
        confirm();
        // the coffee's row now shows the water, which has no options
        assertEquals(List.of("Brown eggs 12 0/1", "Sparkling water 6x1L 0/1"), rows());
        // The recycled row must drop the coffee's options.
        assertEquals(0, options("Sparkling water 6x1L"));

        View water = row("Sparkling water 6x1L");
        Dialog shown = ShadowDialog.getLatestDialog();
        // After notifyDataSetChanged, a tap on the old view must open nothing: the latest dialog
        // stays the one already shown.
        b.productsList.getAdapter().notifyDataSetChanged();
        water.performClick();
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    private int options(String name) {
        RecyclerView.Adapter<?> options = ((RecyclerView) row(name).findViewById(R.id.rvCustomOptions)).getAdapter();
        // A row whose options list has no adapter counts as zero options.
        return options == null ? 0 : options.getItemCount();
    }

    @Test
    public void bagsAreAddedAndRemoved() {
        openOrder();
        // This code adds a bag: the last counter goes to 1, and the bags tab lists one Bag row.
        enter("10000005");
        assertEquals("3 0 0 1", counts());
        tap(b.bagsTab);
        assertEquals(List.of("Bag 0/0"), rows());

        // Tapping the bag and confirming removes it, leaving the bags tab empty.
        tap(row("Bag"));
        confirm();
        assertEquals("3 0 0 0", counts());
        assertEquals(List.of(), rows());
    }

    @Test
    public void missingItemsMoveBetweenTabs() {
        openOrder();
        // A long press and a confirm move bananas to missing: pending drops to 2 and missing rises
        // to 1.
        assertTrue(row(BANANAS).performLongClick());
        confirm();
        assertEquals("2 0 1 0", counts());
        assertEquals(List.of(MILK + " 0/2", BREAD + " 0/1"), rows());
        tap(b.missingTab);
        assertEquals(List.of(BANANAS + " 0/2"), rows());

        // Tapping a missing row and confirming returns it to pending.
        tap(row(BANANAS));
        confirm();
        assertEquals("3 0 0 0", counts());
        assertEquals(List.of(), rows());
    }

    @Test
    public void restockingSendsTheRequestAndRefreshesTheStock() {
        openOrder();
        // Tapping bananas opens a code check. A wrong code keeps the dialog open with a toast, and
        // the right one closes it and asks about restocking.
        tap(row(BANANAS));
        Dialog verify = submit("0001000100010");
        assertEquals("Wrong barcode", ShadowToast.getTextOfLatestToast());
        assertTrue(verify.isShowing());
        submit("0001000100042");
        assertFalse(verify.isShowing());

        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        // Yes posts a restock for SKU-103 with the line's quantity of 2. The model's itemPrices
        // entry then becomes 27, matching the stock the backend now holds.
        tap(question.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the stock", () -> Double.valueOf(27).equals(fragment.getModel().itemPrices.get("SKU-103")));
        Recorded sent = backend.requests().stream().filter(r -> r.uri.endsWith("/inventory/restock/")).findFirst().get();
        assertEquals("POST", sent.method);
        assertTrue(sent.body, sent.body.contains("\"sku\":\"SKU-103\"") && sent.body.contains("\"qty\":2"));
        assertEquals(Integer.valueOf(27), backend.stock(7, "SKU-103"));
    }
}
