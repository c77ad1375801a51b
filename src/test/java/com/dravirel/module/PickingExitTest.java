/*
 * Follows an order out of the picking screen by each route (stop, cancel, complete) and through
 * editing it with search. Each test checks the dialogs shown, the requests logged and the order's
 * state in the backend. Helpers open the screen's popup menu by item id, pick a cancel reason by
 * its label and read row titles from any RecyclerView. waitForHomeWithout proves that a route
 * ended by waiting for Home to show one order and drop another.
 */
package com.dravirel.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.fragments.HomeFragment;
import com.dravirel.module.fragments.ProductsFragment;
import com.dravirel.module.fragments.SearchFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import co.dravirel.merchant.R;

/** Issue 9: the ways out of the picking screen (stop, cancel, complete) and editing the order through search. */
@Config(qualifiers = "h1200dp")
public class PickingExitTest extends AppTest {

    /** Texts of the views with the id in the list's rows. */
    private static List<String> titles(RecyclerView list, int titleId) {
        // Only attached rows are read, and rows lacking the id are skipped.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(titleId);
            if (title != null) titles.add(text(title));
        }
        return titles;
    }

    /** Waits for Home to list the first customer and not the second. */
    private void waitForHomeWithout(String shown, String gone) {
        HomeFragment home = waitForScreen(HomeFragment.class);
        // Both conditions are required, so an empty list during Home's reload doesn't pass for the
        // order being gone.
        waitFor(gone + " off the list", () -> orderRows(home).contains(shown) && !orderRows(home).contains(gone));
    }

    /** Opens the screen's menu and taps an entry: 1 stop, 2 cancel, 3 edit. */
    private static void menu(ProductsFragment screen, int entry) {
        // The entry number is the item's id, passed straight to performIdentifierAction.
        picking(screen).menuImage.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(entry, 0);
    }

    /** Taps the reason with the label in the open cancel dialog. */
    private static void pickReason(Dialog cancel, String label) {
        RecyclerView reasons = cancel.findViewById(R.id.list);
        // The reasons may fill the list after the dialog shows, so the label is waited for.
        waitFor("the reasons", () -> titles(reasons, R.id.item).contains(label));
        // The label's index among the titles is used as the child index, which holds while every
        // row has the item view.
        reasons.getChildAt(titles(reasons, R.id.item).indexOf(label)).findViewById(R.id.item).performClick();
    }

    /**
     * The latest dialog shown, whichever screen opened it.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private long requestsTo(String path) {
        return backend.requests().stream().filter(r -> r.uri.contains(path)).count();
    }

    @Test
    public void stopGivesTheOrderBackAndReturnsHomeEvenWhenRefused() {
        // Opening an order leaves it PROCESSING in the backend.
        ProductsFragment screen = openOrder("picker", "Sam Buyer");
        assertEquals("PROCESSING", backend.order("ord-1001").currentStatus);
        menu(screen, 1);
        tap(dialog().findViewById(R.id.confirmButton));
        waitForScreen(HomeFragment.class);
        // Stopping hands the order back as NEW.
        assertEquals("NEW", backend.order("ord-1001").currentStatus);

        screen = openOrder("picker", "Lee Shopper");
        // With ord-1002 already NEW in the backend, the stop is refused, yet the screen still
        // returns Home, and both stops were posted.
        backend.order("ord-1002").currentStatus = "NEW";
        menu(screen, 1);
        tap(dialog().findViewById(R.id.confirmButton));
        waitForScreen(HomeFragment.class);
        assertEquals(2, requestsTo("/process/stop/"));
    }

    @Test
    public void cancelNeedsAListedOrTypedReason() {
        menu(openOrder("picker", "Sam Buyer"), 2);
        Dialog cancel = dialog();
        // Confirming with no reason opens a message instead of posting cancel; dismissing it
        // leaves the cancel dialog open for another try.
        tap(cancel.findViewById(R.id.confirmButton));
        Dialog message = dialog();
        assertEquals("Please select a reason first", text(message.findViewById(R.id.message)));
        assertEquals(0, requestsTo("/cancel"));
        message.findViewById(R.id.cancelButton).performClick();
        assertTrue(cancel.isShowing());

        pickReason(cancel, "Customer request");
        tap(cancel.findViewById(R.id.confirmButton));
        waitForHomeWithout("Lee Shopper", "Sam Buyer");
        // The chosen reason's label is stored as the cancellation's name.
        assertEquals("CANCELLED", backend.order("ord-1001").currentStatus);
        assertEquals("Customer request", backend.order("ord-1001").cancellation.get("name").getAsString());

        menu(openOrder("picker", "Lee Shopper"), 2);
        cancel = dialog();
        // Picking Others shows a text field, and its typed text is sent as the name in place of
        // the label.
        pickReason(cancel, "Others");
        TextView typed = cancel.findViewById(R.id.filed);
        assertTrue(typed.isShown());
        typed.setText("Shop closed early");
        tap(cancel.findViewById(R.id.confirmButton));
        waitForHomeWithout("Ana Busy", "Lee Shopper");
        assertEquals("Shop closed early", backend.order("ord-1002").cancellation.get("name").getAsString());
    }

    @Test
    public void completeShowsTheSummaryAndTakesTheOrderOff() {
        // Adds another order so that Home still has a row to wait for once Tia Tea's order is
        // completed.
        backend.addOrder("{\"id\":\"ord-2002\",\"tenant\":9,\"customer\":{\"name\":\"Ray Later\"},\"lines\":[{\"uid\":\"l-1\",\"productId\":\"SKU-900\",\"qty\":1}]}");
        tapComplete(openOrder("other", "Tia Tea"));

        Dialog summary = dialog();
        // The summary shows scanned over total items (0/2, since nothing was scanned), the bag
        // count, and the time as two two-digit fields.
        assertEquals("0/2", text(summary.findViewById(R.id.itemsLabel)));
        assertEquals("0", text(summary.findViewById(R.id.bagsLabel)));
        assertTrue(text(summary.findViewById(R.id.timeLabel)).matches("\\d\\d:\\d\\d"));
        tap(summary.findViewById(R.id.confirmButton));
        waitForHomeWithout("Ray Later", "Tia Tea");
        assertEquals("COMPLETED", backend.order("ord-2001").currentStatus);
        assertEquals(List.of("SKU-900"), List.copyOf(backend.order("ord-2001").pickData.scannedItems.keySet()));
    }

    @Test
    public void productsFoundBySearchAreAddedToTheOrder() {
        ProductsFragment screen = openOrder("picker", "Sam Buyer");
        // Entry 3 puts the screen into edit mode, which shows the add and save controls.
        menu(screen, 3);
        waitFor("the edit bar", () -> picking(screen).add.isShown());
        tap(picking(screen).add);

        SearchFragment search = waitForScreen(SearchFragment.class);
        // An empty query must not search: more than 2.5 s after it is set, no search request has
        // been logged.
        long typed = System.currentTimeMillis();
        search.binding.searchInput.setText("");
        waitFor("the typing pause", () -> System.currentTimeMillis() - typed > 2500);
        assertEquals(0, requestsTo("/search/"));
        // A real query is searched after the typing pause, and its single result is tapped.
        search.binding.searchInput.setText("coffee");
        RecyclerView results = search.binding.searchResultsList;
        waitFor("the results", () -> titles(results, R.id.title).equals(List.of("Coffee beans 500g")));
        results.getChildAt(0).performClick();

        // Choosing a result returns to the same fragment instance, which is why screen still
        // reaches the shown views.
        waitForScreen(ProductsFragment.class);
        waitFor("the added line", () -> titles(picking(screen).productsList, R.id.title).contains("Coffee beans 500g"));
        tap(picking(screen).save);
        // Saving posts the edited lines and processes the order again; the model then holds four
        // items, the three earlier lines plus the coffee.
        waitFor("the order saved and processed again", () -> screen.getModel().items.size() == 4);
        List<String> lines = backend.order("ord-1001").lines.stream().map(l -> l.productId + " x" + l.qty).collect(Collectors.toList());
        assertEquals(List.of("SKU-100 x2", "SKU-102 x1", "SKU-103 x2", "SKU-104 x1"), lines);
        // Leaving edit mode hides the add control.
        assertFalse(picking(screen).add.isShown());
    }
}
