/*
 * Base class for Robolectric tests that drive the whole app through its screens. Before each test
 * it starts BackendServer on the port named by the backend.url property and routes
 * UpdateOrdersService binding to the service's real binder; after each test it stops the server
 * and resets static session state. The helpers launch the app, log in, open orders and tap
 * buttons. Every wait goes through waitFor, which idles the main looper so that responses posted
 * from other threads get delivered. launch or launchAndLogin must run first, because current() and
 * the screen helpers read the activity field.
 */
package com.dravirel.module;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dravirel.module.activities.BaseActivity;
import com.dravirel.module.activities.NavMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.util.function.BooleanSupplier;

import app.databinding.LoginFragmentBinding;
import co.dravirel.merchant.R;
import stubs.backend.BackendServer;

/** Runs the app under Robolectric against the backend stand-in on the port that backend.url names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer backend;
    protected NavMainActivity activity;
    protected ActivityController<NavMainActivity> controller;

    @Before
    public void startBackend() throws Exception {
        // Only the port of backend.url is used; the property must be set, since URI.create rejects
        // null.
        backend = BackendServer.start(URI.create(System.getProperty("backend.url")).getPort());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Idles the main looper until the condition holds (requests are answered on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // A 15000 ms wall-clock deadline shared by every wait.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Runs every task due on the main looper, including callbacks posted from worker
            // threads, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                // The 10 ms pause gives request threads time to run, so a full timeout is about
                // 1500 polls.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted wait fails the test.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Starts the launcher, follows its hand-over and returns the main activity it starts. */
    protected NavMainActivity launch() {
        ActivityController<BaseActivity> splash = Robolectric.buildActivity(BaseActivity.class).setup();
        // The launcher either starts the next activity or simply finishes; either ends the wait.
        waitFor("the splash to hand over", () -> shadowOf(splash.get()).getNextStartedActivity() != null
                || splash.get().isFinishing());
        // Peeking leaves the intent in place; when the launcher finished without starting
        // anything, a plain NavMainActivity intent is used.
        Intent next = shadowOf(splash.get()).peekNextStartedActivity();
        Intent intent = next != null ? next : new Intent(splash.get(), NavMainActivity.class);
        controller = Robolectric.buildActivity(NavMainActivity.class, intent).setup();
        activity = controller.get();
        waitFor("a destination", () -> current() != null && current().getView() != null);
        return activity;
    }

    protected Fragment current() {
        // The primary navigation fragment of this host is the destination on screen.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hom_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected <T extends Fragment> T waitForScreen(Class<T> screen) {
        // The view is checked too, because a destination can become primary before its view is
        // created.
        waitFor(screen.getSimpleName(), () -> screen.isInstance(current()) && current().getView() != null);
        return screen.cast(current());
    }

    /** Starts the app and logs in through the login screen. */
    protected void launchAndLogin(String user, String password) {
        launch();
        waitForScreen(LoginFragment.class);
        login(user, password);
    }

    /** Logs in through the login screen's fields and button. */
    protected void login(String user, String password) {
        // Valid only while the login screen is current; any other fragment throws
        // ClassCastException here.
        LoginFragmentBinding binding = ((LoginFragment) current()).binding;
        binding.usernameInput.setText(user);
        binding.passwordInput.setText(password);
        // A direct click that skips tap's debounce wait.
        binding.loginButton.performClick();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Robolectric connects bound services with a null name and binder; give HomeFragment the service's own binder. */
    @Before
    public void bindOrdersService() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, com.dravirel.module.background.UpdateOrdersService.class);
        // Registers the service's own onBind result for this intent's component, so that
        // bindService hands HomeFragment a usable binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.buildService(com.dravirel.module.background.UpdateOrdersService.class, intent).create().get().onBind(intent));
    }

    /**
     * The app keeps its session in static singletons, which outlive a test under Robolectric (one process,
     * a new Application per test): put them back to a fresh process's state for the next test.
     */
    @After
    public void resetAppState() throws Exception {
        app.core.AppState fresh = new app.core.AppState();
        // Copies every instance field of a new AppState onto the singleton; static fields,
        // including instance itself, are skipped, so the same object stays in place.
        for (java.lang.reflect.Field f : app.core.AppState.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            f.set(app.core.AppState.instance, f.get(fresh));
        }
        app.util.AppUtils.pendingDialog = null;
        app.util.AppUtils.errorDialog = null;
        app.util.AppUtils.setLanguageCode("en");
        // Cleared so that the next use builds a new queue for the new Application.
        app.api.request.RequestQueueManager.instance = null;
    }

    /**
     * Logs in as picker through the login screen and returns Home once it lists the stand-in's four orders and
     * the reload that follows the credibility check is done.
     */
    protected com.dravirel.module.fragments.HomeFragment homeWithOrders() {
        launchAndLogin("picker", "picker123");
        com.dravirel.module.fragments.HomeFragment home = waitForScreen(com.dravirel.module.fragments.HomeFragment.class);
        // Waits for four rows, the credibility check and no showing pending dialog, so later taps
        // do not land during the reload.
        waitFor("the orders", () -> orderRows(home).size() == 4 && home.getModel().credibilityChecked
                && (app.util.AppUtils.pendingDialog == null || !app.util.AppUtils.pendingDialog.isShowing()));
        return home;
    }

    /** Customer names on the order rows Home shows. */
    protected static java.util.List<String> orderRows(com.dravirel.module.fragments.HomeFragment home) {
        androidx.recyclerview.widget.RecyclerView list = home.getBinding().productsList;
        java.util.List<String> names = new java.util.ArrayList<>();
        // Only attached children count, so rows scrolled off screen are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(((app.orders.adapter.OrderAdapter.OrderViewHolder) list.getChildViewHolder(list.getChildAt(i))).binding.homeText));
        }
        return names;
    }

    /** Home's order list drops a row tap that comes less than minIntervalMs after the last one it handled. */
    protected static void waitForRowTapInterval(com.dravirel.module.fragments.HomeFragment home) {
        app.adapter.DebouncedItemHandler<?> rows = home.getOrdersAdapter().clickHandler;
        // The adapter's own lastClickTime and minIntervalMs are read, so the wait follows whatever
        // interval the adapter uses.
        waitFor("the row tap interval", () -> System.currentTimeMillis() - rows.lastClickTime >= rows.minIntervalMs);
    }

    /** Logs in as the user (password: the name + "123") unless the app runs, and taps the customer's order on Home. */
    protected com.dravirel.module.fragments.ProductsFragment openOrder(String user, String customer) {
        // activity is set only by launch, so null means no app is running yet in this test.
        if (activity == null) {
            launchAndLogin(user, user + "123");
        }
        com.dravirel.module.fragments.HomeFragment home = waitForScreen(com.dravirel.module.fragments.HomeFragment.class);
        waitForRowTapInterval(home);
        androidx.recyclerview.widget.RecyclerView list = home.getBinding().productsList;
        // a row waiting for its rebind after a reload has no position, and the app drops its clicks
        waitFor("the order of " + customer, () -> orderRows(home).contains(customer)
                && list.getChildAdapterPosition(list.getChildAt(orderRows(home).indexOf(customer))) != androidx.recyclerview.widget.RecyclerView.NO_POSITION);
        // orderRows lists children in child order, so its index picks the same child here.
        list.getChildAt(orderRows(home).indexOf(customer)).performClick();
        return waitForScreen(com.dravirel.module.fragments.ProductsFragment.class);
    }

    /** The picking screen's binding. */
    protected static app.databinding.ProductsBinding picking(com.dravirel.module.fragments.ProductsFragment screen) {
        // The picking screen stores its binding as a view tag under R.id.dataBinding.
        return (app.databinding.ProductsBinding) screen.requireView().getTag(R.id.dataBinding);
    }

    /** A user's tap: the app's buttons drop taps that come less than 500 ms after the last one. */
    protected static void tap(View view) {
        // lastClick is one static shared by all buttons, so this waits out a tap on any button.
        waitFor("the tap interval", () -> System.currentTimeMillis() - app.adapter.DebouncedClickListener.lastClick >= 500);
        view.performClick();
    }

    /** Taps the complete-order button ending the picking list (a screen tall enough to show it: @Config(qualifiers = "h1200dp")). */
    protected static void tapComplete(com.dravirel.module.fragments.ProductsFragment screen) {
        androidx.recyclerview.widget.RecyclerView list = picking(screen).productsList;
        // The complete row is the last child only once it is laid out, which needs a tall enough
        // screen.
        waitFor("the complete row", () -> list.getChildAt(list.getChildCount() - 1).findViewById(R.id.confirmButtonLayout) != null);
        // The button is the first child of confirmButtonLayout.
        tap(((android.view.ViewGroup) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.confirmButtonLayout)).getChildAt(0));
    }
}
