/*
 * Covers the ways a session is reset or left: the reset toast, the close icon's listener, the two
 * language buttons and sign-out. The last three must each finish the dashboard and show the login
 * screen. backAtLogin holds the dashboard it starts from, so it can still check that activity
 * after follow() has moved on.
 */
package com.galroza.barami.logistix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.galroza.barami.logistix.ui.activities.ActivityAuth;
import com.galroza.barami.logistix.ui.screens.LoginFragment;

import org.junit.Test;

public class SessionTest extends AppRunner {

    @Test
    public void resetShowsItsToastAndCloseIsWiredToTheLoginScreen() throws Exception {
        openLogin();
        click(R.id.btn_login_reset);
        waitForToast("Reset");
        // The close icon ends the process (System.exit), so it is not tapped: its tap goes to the
        // login screen's onClick, whose iv_close case exits.
        View close = view(R.id.iv_close);
        Object listener = shadowOf(close).getOnClickListener();
        assertTrue(listener instanceof LoginFragment);
        // assertSame, not equals: the listener must be the very fragment instance that the
        // activity holds under the tag FragmentAuth.
        assertSame(((ActivityAuth) activity).getSupportFragmentManager().findFragmentByTag("FragmentAuth"), listener);
    }

    @Test
    public void languageButtonsSaveTheLanguageAndReturnToLogin() throws Exception {
        loginAsDemo();
        click(R.id.btn_geo);
        backAtLogin();
        // The login button's label shows that the Georgian choice took effect on the rebuilt login
        // screen.
        assertEquals("შესვლა", text(R.id.btn_login_login));
        // Logs back in to reach a dashboard again before trying the English button.
        logIn("demo", "demo123");
        waitForDashboard();
        click(R.id.btn_eng);
        backAtLogin();
        assertEquals("Log in", text(R.id.btn_login_login));
    }

    @Test
    public void signOutReturnsToLogin() throws Exception {
        loginAsDemo();
        click(R.id.btn_signout);
        backAtLogin();
        assertEquals("Log in", text(R.id.btn_login_login));
        // After sign-out the username is still in its field.
        assertEquals("demo", text(R.id.et_username));
    }

    /** The dashboard has finished and the login screen is shown. */
    private void backAtLogin() throws Exception {
        // Kept before follow(), which moves activity on to the login screen.
        Activity dashboard = activity;
        assertTrue(follow() instanceof ActivityAuth);
        assertTrue(dashboard.isFinishing());
    }
}
