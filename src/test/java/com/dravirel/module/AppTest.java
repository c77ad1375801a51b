package com.dravirel.module;

import static org.junit.Assert.assertTrue;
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

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(URI.create(System.getProperty("backend.url")).getPort());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Idles the main looper until the condition holds (requests are answered on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Starts the launcher, follows its hand-over and returns the main activity it starts. */
    protected NavMainActivity launch() {
        ActivityController<BaseActivity> splash = Robolectric.buildActivity(BaseActivity.class).setup();
        waitFor("the splash to hand over", () -> shadowOf(splash.get()).getNextStartedActivity() != null
                || splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).peekNextStartedActivity();
        Intent intent = next != null ? next : new Intent(splash.get(), NavMainActivity.class);
        activity = Robolectric.buildActivity(NavMainActivity.class, intent).setup().get();
        waitFor("a destination", () -> current() != null && current().getView() != null);
        return activity;
    }

    protected Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hom_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected <T extends Fragment> T waitForScreen(Class<T> screen) {
        waitFor(screen.getSimpleName(), () -> screen.isInstance(current()) && current().getView() != null);
        return screen.cast(current());
    }

    /** Logs in through the login screen's fields and button. */
    protected void login(String user, String password) {
        LoginFragmentBinding binding = ((LoginFragment) current()).binding;
        binding.usernameInput.setText(user);
        binding.passwordInput.setText(password);
        binding.loginButton.performClick();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static void assertShown(View view) {
        assertTrue(view.isShown());
    }
}
