/*
 * Exercises sign-in from start to finish against the recording backend. launchAndLogin and login
 * drive LoginFragment, and the tests read back the request log, toasts, stored preferences and
 * current screen. logins counts posts to the login endpoint, which shows when a stored token or a
 * client-side check avoided a request. Preferences persist across a second launch within one test,
 * and storedTokenSkipsTheLoginScreen relies on that.
 */
package com.dravirel.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.dravirel.module.activities.NavMainActivity;
import com.dravirel.module.fragments.HomeFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import co.dravirel.merchant.R;
import stubs.backend.BackendServer.Recorded;

/** Issue 6: login, automatic sign-in and logout through the screens, against the backend stand-in. */
public class LoginTest extends AppTest {

    /**
     * Matching the /login/ suffix counts only login posts, never logout.
     */
    private long logins() {
        return backend.requests().stream().filter(r -> r.uri.endsWith("/login/")).count();
    }

    @Test
    public void goodCredentialsReachHome() {
        launchAndLogin("picker", "picker123");
        HomeFragment home = waitForScreen(HomeFragment.class);

        Recorded sent = backend.requests().stream().filter(r -> r.uri.endsWith("/login/")).findFirst().get();
        assertEquals("POST", sent.method);
        // Checks each JSON field by substring, so field order and extra fields don't matter.
        assertTrue(sent.body, sent.body.contains("\"userName\":\"picker\"") && sent.body.contains("\"password\":\"picker123\""));
        assertEquals("Pat Picker", text(home.getBinding().subtitleText));
        // A successful login stores the user's id under uid.
        assertEquals("u-1", AppUtils.getPreferences().getString("uid"));
    }

    @Test
    public void refusedLoginsStayOnTheLoginScreen() {
        launch();
        LoginFragment screen = waitForScreen(LoginFragment.class);

        login("picker", "wrong");
        // The server's refusal text appears as a toast, and the same screen instance stays
        // current.
        waitFor("the server's message", () -> "Invalid user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(screen, current());

        // An empty password is caught before any request: the count stays at the one refused
        // attempt.
        login("picker", "");
        waitFor("the required-fields text", () -> "All fields are required".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, logins());
        assertSame(screen, current());
    }

    @Test
    public void storedTokenSkipsTheLoginScreen() {
        launchAndLogin("basic", "basic123");
        waitForScreen(HomeFragment.class);

        // The second launch finds the stored token and opens Home without another login post, and
        // the crash reporter's user id becomes the stored user's id.
        launch();
        waitForScreen(HomeFragment.class);
        assertEquals(1, logins());
        assertEquals("u-2", FirebaseCrashlytics.getInstance().getUserId());
    }

    @Test
    public void logoutFromHomesMenuReturnsToLogin() {
        launchAndLogin("picker", "picker123");
        HomeFragment home = waitForScreen(HomeFragment.class);
        // Read before logout, because logout clears the stored token and the request must carry
        // the old one.
        String token = AppUtils.getPreferences().getString("jwtToken");

        home.getBinding().logoImage.performClick();
        // Performs the first menu entry, logout, through the menu itself rather than the popup's
        // list.
        home.popupMenu.getMenu().performIdentifierAction(home.popupMenu.getMenu().getItem(0).getItemId(), 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.confirmButton).performClick();

        // Logout restarts the app by starting an activity; the test waits for that intent before
        // checking the request and the stored token.
        waitFor("the restart", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Recorded logout = backend.requests().stream().filter(r -> r.uri.endsWith("/logout/")).findFirst().get();
        assertEquals("Bearer " + token, logout.header("Authorization"));
        assertEquals("", AppUtils.getPreferences().getString("jwtToken"));

        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NavMainActivity.class.getName(), restart.getComponent().getClassName());
        // Robolectric only records the intent, so the test builds the activity from it and checks
        // that it shows login.
        activity = Robolectric.buildActivity(NavMainActivity.class, restart).setup().get();
        waitForScreen(LoginFragment.class);
    }
}
