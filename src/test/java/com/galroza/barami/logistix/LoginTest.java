/*
 * Drives the login screen through AppRunner's helpers and checks three outcomes. The demo account
 * reaches the dashboard with both its amounts shown. Blank fields get the required-field error and
 * start nothing. A wrong password and a blocked account each raise their own toast while the auth
 * activity stays in front.
 */
package com.galroza.barami.logistix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.galroza.barami.logistix.ui.activities.ActivityAuth;
import com.galroza.barami.logistix.ui.activities.ActivityDashboard;

import org.junit.Test;

public class LoginTest extends AppRunner {

    @Test
    public void demoClientReachesDashboardWithBalanceAndDebt() throws Exception {
        // loginAsDemo returns an activity, and the instanceof check is what proves that the
        // dashboard opened.
        assertTrue(loginAsDemo() instanceof ActivityDashboard);
        assertEquals("25.50", text(R.id.tv_balance));
        assertEquals("31.80", text(R.id.tv_debit));
    }

    @Test
    public void emptyFieldsAreMarkedRequired() throws Exception {
        login("", "");
        EditText user = view(R.id.et_username), password = view(R.id.et_password);
        // Both errors are awaited together, because calling toString on an error that is not yet
        // set would throw a NullPointerException rather than fail the assertion.
        waitFor(() -> user.getError() != null && password.getError() != null);
        assertEquals(string(R.string.required_field), user.getError().toString());
        assertEquals(string(R.string.required_field), password.getError().toString());
        // peekNextStartedActivity looks without consuming and is null only when nothing was
        // started, so the blank form never left the screen.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void wrongPasswordAndBlockedAccountShowTheirMessagesAndStay() throws Exception {
        login("demo", "wrong");
        waitForToast(string(R.string.invalid_username_password));
        // The second attempt types over the same screen and clicks directly, instead of calling
        // login again, so the first failure must leave the form usable.
        type(R.id.et_password, "blocked123");
        type(R.id.et_username, "blocked");
        click(R.id.btn_login_login);
        waitForToast(string(R.string.need_activation));
        assertTrue(activity instanceof ActivityAuth);
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    /** From the launcher: picks English, then logs in with these on the login screen. */
    private void login(String user, String password) throws Exception {
        openLogin();
        type(R.id.et_username, user);
        type(R.id.et_password, password);
        click(R.id.btn_login_login);
    }
}
