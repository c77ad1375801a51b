/*
 * Launches the app with no stored session and checks that it settles on the login screen, with its
 * button shown inside the nav host.
 */
package com.dravirel.module;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import co.dravirel.merchant.R;

public class LauncherTest extends AppTest {

    @Test
    public void launcherEndsOnTheLoginScreen() {
        launch();
        LoginFragment login = waitForScreen(LoginFragment.class);
        assertSame(login.getView(), login.binding.getRoot());
        assertTrue(login.binding.loginButton.isShown());
        assertNotNull(activity.findViewById(R.id.hom_nav_host));
    }
}
