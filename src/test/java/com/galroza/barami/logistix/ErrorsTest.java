/*
 * Tests of failure paths after login: no network, an unreachable server and a restarted server,
 * each checked through toasts, empty fields or the activity that is started.
 */
package com.galroza.barami.logistix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galroza.barami.logistix.ui.activities.ActivityAuth;

import org.junit.Test;

import server.StubServer;

public class ErrorsTest extends AppRunner {

    @Test
    public void noNetworkShowsItsMessageAndSendsNothing() throws Exception {
        refreshAfter(() -> setNetwork(false));
        waitForToast(string(R.string.no_internet));
        // The pause and idle give any late reply time to land; fields that are still empty show
        // nothing was filled in.
        Thread.sleep(500);
        idle();
        assertEquals("", text(R.id.tv_balance));
        assertEquals("", text(R.id.tv_debit));
    }

    @Test
    public void unreachableServerShowsTheDefaultMessage() throws Exception {
        refreshAfter(() -> server.stop());
        waitForToast(string(R.string.error_default));
        assertEquals("", text(R.id.tv_balance));
    }

    @Test
    public void tokenErrorSendsTheUserBackToLogin() throws Exception {
        loginAsDemo();
        server.stop();
        // A fresh StubServer on the same port; the test expects the branch request after it to
        // send the user to ActivityAuth and to finish the dashboard.
        server = StubServer.start(PORT);
        click(R.id.btn_our_branches);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityAuth.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        waitForToast(string(R.string.error_default));
    }

    /** Logs in, then does what is given and taps the user code to reload. */
    private void refreshAfter(Runnable change) throws Exception {
        loginAsDemo();
        // Emptying both fields first means any value seen later came from this reload.
        type(R.id.tv_balance, "");
        type(R.id.tv_debit, "");
        change.run();
        View user = activity.getWindow().getDecorView().findViewById(R.id.actionbar_user_code);
        user.performClick();
        idle();
    }
}
