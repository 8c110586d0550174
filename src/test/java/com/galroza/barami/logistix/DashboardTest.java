/*
 * Dashboard tests that run after loginAsDemo: the action bar's user code reloads balance and debt,
 * Call us starts a phone call intent, and Back first returns to the parcel list, then moves the
 * task to the back without finishing it.
 */
package com.galroza.barami.logistix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;

public class DashboardTest extends AppRunner {

    @Test
    public void userCodeInActionBarReloadsBalanceAndDebt() throws Exception {
        loginAsDemo();
        assertEquals("25.50", text(R.id.tv_balance));
        // The user code button sits in the action bar, outside the content, so it is found through
        // the decor view.
        Button user = activity.getWindow().getDecorView().findViewById(R.id.actionbar_user_code);
        assertEquals("BR1001", user.getText().toString());
        // Both fields are cleared first, so the awaited values can only come from the reload.
        type(R.id.tv_balance, "");
        type(R.id.tv_debit, "");
        user.performClick();
        waitFor(() -> text(R.id.tv_debit).equals("31.80"));
        assertEquals("25.50", text(R.id.tv_balance));
    }

    @Test
    public void callUsDialsTheCompany() throws Exception {
        loginAsDemo();
        click(R.id.btn_call_us);
        // Robolectric records the intent instead of dialing, so the test reads it back.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + string(R.string.call_us_phone), call.getDataString());
    }

    @Test
    public void backReturnsToParcelListWhereItLeavesTheApp() throws Exception {
        loginAsDemo();
        click(R.id.btn_addresses);
        assertNull(view(R.id.lv_parcels));
        waitFor(() -> ((ListView) view(R.id.lv_addresses)).getCount() == 1);
        pressBack();
        assertNotNull(view(R.id.lv_parcels));
        // The first Back only leaves the address screen; the second moves the task to the back
        // while the activity stays alive.
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        pressBack();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }

    /** A Back key press, down and up, as the device sends it. */
    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }
}
