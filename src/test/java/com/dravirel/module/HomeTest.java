/*
 * Drives the Home screen under Robolectric against the recording backend. Each test starts from
 * homeWithOrders, acts on Home's views, then checks the rows shown and the requests the backend
 * logged. holders reads the order rows straight from the RecyclerView. orderRequests narrows the
 * log to active-order loads so that reloads can be counted, and pickRange works Material's date
 * picker through its text-input mode. Counting reloads needs the log emptied first, so tests that
 * count call backend.clearRequests after the first load.
 */
package com.dravirel.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.fragments.HomeFragment;
import com.dravirel.module.fragments.ProductsFragment;
import com.dravirel.module.fragments.ProfileFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.stream.Collectors;

import app.orders.adapter.OrderAdapter;
import stubs.backend.BackendServer.Order;
import stubs.backend.BackendServer.Recorded;

/** Issue 7: Home lists the active orders, filters them by date, refreshes, opens its menu and the orders. */
@Config(qualifiers = "w400dp-h1200dp")
public class HomeTest extends AppTest {
    /**
     * The last factor is a long, so the product, 86,400,000, is taken in long arithmetic; it
     * offsets MAY_2 to build ranges.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * It divides evenly by DAY (19,845 days), so it falls on a UTC midnight, which pickRange's UTC
     * formatter types as that same day.
     */
    private static final long MAY_2 = 1714608000000L; // 2024-05-02T00:00Z, as the picker keeps a chosen day

    /**
     * Only children attached to the list are read, so a row that isn't laid out is not returned.
     * Each child is cast to OrderViewHolder.
     */
    private static List<OrderAdapter.OrderViewHolder> holders(HomeFragment home) {
        RecyclerView list = home.getBinding().productsList;
        List<OrderAdapter.OrderViewHolder> holders = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            holders.add((OrderAdapter.OrderViewHolder) list.getChildViewHolder(list.getChildAt(i)));
        }
        return holders;
    }

    /**
     * Matches filtered and unfiltered loads alike; after clearRequests its size counts Home's
     * reloads.
     */
    private List<Recorded> orderRequests() {
        return backend.requests().stream().filter(r -> r.uri.contains("/orders/active")).collect(Collectors.toList());
    }

    /** Opens the date selector, then either types the range into Material's picker and confirms it, or clears. */
    private void pickRange(HomeFragment home, Long start, Long end) {
        // The tap is expected to add the picker under the CalendarDialog tag in Home's parent
        // fragment manager; the wait lets it be added before it is looked up.
        home.getBinding().dateSelector.performClick();
        waitFor("the picker", () -> home.getParentFragmentManager().findFragmentByTag("CalendarDialog") != null);
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) home.getParentFragmentManager().findFragmentByTag("CalendarDialog");
        View root = picker.requireView();
        // A null start takes the cancel button, after which the test expects Home's dateRange to
        // be null.
        if (start == null) {
            root.findViewById(com.google.android.material.R.id.cancel_button).performClick();
            return;
        }
        // Switches the picker to text input, and idling the main looper lets the input fields
        // appear before their texts are set.
        root.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Formatting in UTC types MAY_2 as its own day whatever the JVM's zone; a local formatter
        // west of UTC would type the day before.
        DateFormat typed = DateFormat.getDateInstance(DateFormat.SHORT);
        typed.setTimeZone(TimeZone.getTimeZone("UTC"));
        ((TextInputLayout) root.findViewById(com.google.android.material.R.id.mtrl_picker_text_input_range_start)).getEditText().setText(typed.format(start));
        ((TextInputLayout) root.findViewById(com.google.android.material.R.id.mtrl_picker_text_input_range_end)).getEditText().setText(typed.format(end));
        // Confirming hands the range to Home, which the test expects to answer with one filtered
        // active-orders request.
        root.findViewById(com.google.android.material.R.id.confirm_button).performClick();
    }

    /**
     * Reads a query value with milliseconds and a literal Z as a UTC instant in milliseconds; any
     * other shape throws ParseException and fails the test.
     */
    private static long parse(String date) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(date).getTime();
    }

    @Test
    public void listsTheActiveOrders() {
        // Rows are compared by customer name, in the order Home lists them.
        HomeFragment home = homeWithOrders();
        assertEquals(List.of("Sam Buyer", "Lee Shopper", "Ana Busy", "Max Resume"), orderRows(home));
        assertEquals("12", text(holders(home).get(0).binding.sequenceText));
        // With orders present the empty text is hidden and the list shown; the filter test checks
        // the reverse.
        assertEquals(View.GONE, home.getBinding().emptyText.getVisibility());
        assertEquals(View.VISIBLE, home.getBinding().productsList.getVisibility());
    }

    @Test
    public void aChosenRangeListsOnlyItsOrdersAndClearingReloadsAll() throws Exception {
        HomeFragment home = homeWithOrders();
        // With the log emptied, the filtered load is entry 0, and the later counts of 2 and 3 mean
        // one load per range change.
        backend.clearRequests();

        // Start MAY_2 and end MAY_2 + 259,200,000, three days later, both typed as whole days.
        pickRange(home, MAY_2, MAY_2 + 3 * DAY);
        // Both conditions are awaited because the request can be logged before its response
        // reaches the rows.
        waitFor("the filtered list", () -> orderRequests().size() == 1 && orderRows(home).size() < 4);
        String uri = orderRequests().get(0).uri;
        // The range travels only as start and end query parameters.
        assertTrue(uri, uri.matches(".*/orders/active\\?start=[^&]+&end=[^&]+"));
        // The first pattern keeps the text between start= and the next &; the second keeps what
        // follows end=, without a trailing slash.
        long start = parse(uri.replaceAll(".*start=([^&]+)&.*", "$1")), end = parse(uri.replaceAll(".*end=([^&/]+)/?$", "$1"));
        // The expected rows come from the backend's own creation times with inclusive bounds, in
        // id order, so they don't depend on how the server's filter treats each order.
        List<String> inside = new ArrayList<>();
        for (String id : List.of("ord-1001", "ord-1002", "ord-1003", "ord-1004")) {
            Order o = backend.order(id);
            if (o.createdOn >= start && o.createdOn <= end) inside.add(o.customer.name);
        }
        assertEquals(MAY_2, start); // the chosen day's instant, whatever the device's zone
        // Without this check an empty expectation could match an empty list; at least Lee Shopper
        // must fall in the range.
        assertTrue(inside.contains("Lee Shopper"));
        assertEquals(inside, orderRows(home));
        // Home keeps the chosen range in dateRange, whose first is the start instant.
        assertEquals(Long.valueOf(MAY_2), home.dateRange.first);

        // A day without orders gives the empty text.
        pickRange(home, MAY_2 - 30 * DAY, MAY_2 - 30 * DAY);
        // This is the second load since the clear. With no rows, the empty text replaces the list.
        waitFor("the empty text", () -> orderRequests().size() == 2 && home.getBinding().emptyText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.getBinding().productsList.getVisibility());

        // The picker's clear button drops the range and reloads every order.
        pickRange(home, null, null);
        // Asserted without waiting, so the range is dropped as soon as cancel is tapped, before
        // any reload.
        assertEquals(null, home.dateRange);
        waitFor("all orders again", () -> orderRequests().size() == 3 && orderRows(home).size() == 4);
        // The unfiltered load is the bare path with a trailing slash and no query.
        assertTrue(orderRequests().get(2).uri, orderRequests().get(2).uri.endsWith("/orders/active/"));
    }

    @Test
    public void theTimerRefreshesTheRowsAndTheBroadcastReloads() {
        HomeFragment home = homeWithOrders();
        // Rows show elapsed time as minutes, a colon and two-digit seconds.
        TextView timer = holders(home).get(0).binding.timerText;
        assertTrue(text(timer), text(timer).matches("\\d+:\\d\\d"));

        // Every 60 s the tick redraws the rows, so their elapsed times are computed again.
        timer.setText("");
        // Blanking the text shows whether a redraw happened: after 30 s of looper time it stays
        // blank, and by 60 s the tick has rebound the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("", text(holders(home).get(0).binding.timerText));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(text(holders(home).get(0).binding.timerText).matches("\\d+:\\d\\d"));

        // The fifth order is added to the backend without telling Home, so only the broadcast can
        // bring it in.
        backend.addOrder("{\"id\":\"ord-1005\",\"sequenceNumber\":\"16\",\"customer\":{\"name\":\"Nia New\"}}");
        // Sends HomeFragment's update action, which makes Home reload its orders.
        activity.sendBroadcast(new Intent(HomeFragment.orderUpdateAction));
        waitFor("the new order", () -> orderRows(home).contains("Nia New"));
        assertEquals(5, orderRows(home).size());
    }

    @Test
    public void aPausedHomeIsLeftAloneAndAResumedOneReloadsOncePerBroadcast() throws Exception {
        HomeFragment home = homeWithOrders();
        // Pausing before the clear keeps the first load out of the count.
        controller.pause();
        backend.clearRequests();
        TextView timer = holders(home).get(0).binding.timerText;
        timer.setText("");
        // A full 60 s of looper time while paused leaves the blanked timer alone, so the tick does
        // not run on a paused Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("", text(timer));
        activity.sendBroadcast(new Intent(HomeFragment.orderUpdateAction));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300); // room for a reload to reach the stand-in
        assertEquals(0, orderRequests().size());

        // Each resume reloads once, the pause between them included, so the count reaches 2 before
        // the broadcast.
        controller.resume().pause().resume();
        waitFor("the resumes' reloads", () -> orderRequests().size() == 2);
        activity.sendBroadcast(new Intent(HomeFragment.orderUpdateAction));
        // Waiting for at least three and then checking exactly three after a pause means a second
        // reload from the same broadcast fails the test.
        waitFor("the broadcast's reload", () -> orderRequests().size() >= 3);
        Thread.sleep(300); // room for any further reload
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, orderRequests().size());
    }

    @Test
    public void theMenuOpensTheProfile() {
        HomeFragment home = homeWithOrders();
        // The logo opens Home's menu as a popup whose entries sit in a ListView inside its
        // content.
        home.getBinding().logoImage.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView items = find(popup.getContentView(), ListView.class);
        // The Profile entry is found by title, not position; it stays -1 if no title matches.
        int profile = -1;
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if ("Profile".equals(String.valueOf(((android.view.MenuItem) items.getAdapter().getItem(i)).getTitle()))) profile = i;
        }
        // performItemClick takes the row view, position and id, so the adapter supplies all three,
        // as a real tap would.
        items.performItemClick(items.getAdapter().getView(profile, null, items), profile, items.getAdapter().getItemId(profile));
        waitForScreen(ProfileFragment.class);
    }

    /**
     * A depth-first search that returns the first view of the type, the starting view included, or
     * null when the tree has none.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void tappingAnOrderOpensThePickingScreen() {
        HomeFragment home = homeWithOrders();
        // Tapping the first row opens the picking screen with ord-1001 as its orderId, and posts
        // the process request that moves the order to PROCESSING.
        holders(home).get(0).itemView.performClick();
        ProductsFragment products = waitForScreen(ProductsFragment.class);
        assertEquals("ord-1001", products.requireArguments().getString("orderId"));
        // get throws if no process request was logged.
        Recorded process = backend.requests().stream().filter(r -> r.uri.contains("/process")).findFirst().get();
        assertEquals("POST", process.method);
        assertTrue(process.uri, process.uri.endsWith("/orders/ord-1001/process/"));
        assertEquals("PROCESSING", backend.order("ord-1001").currentStatus);
    }

    @Test
    public void anOrderTheServerRefusesShowsTheDialogAndStays() {
        HomeFragment home = homeWithOrders();
        // After the clear, the reload that follows the refusal is the only active-orders request.
        backend.clearRequests();
        holders(home).get(2).itemView.performClick(); // ord-1003, processed by another user
        // the error dialog, not the loading dialog that the process request shows first
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(co.dravirel.merchant.R.id.title) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Unable to process the order", text(dialog.findViewById(co.dravirel.merchant.R.id.title)));
        // The message names the user already processing the order.
        assertEquals("Order is being processed by Bo Basic", text(dialog.findViewById(co.dravirel.merchant.R.id.message)));
        // Home reloads once and stays the current screen, and the backend still records u-2 as the
        // order's processor.
        waitFor("the reload", () -> orderRequests().size() == 1);
        assertSame(home, current());
        assertEquals("u-2", backend.order("ord-1003").currentStateCreatedBy);
    }
}
