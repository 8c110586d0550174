package com.galroza.barami.logistix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.galroza.barami.logistix.ui.activities.ActivityDashboard;

import org.junit.Test;

public class LoginTest extends AppRunner {

    @Test
    public void demoClientReachesDashboardWithBalanceAndDebt() throws Exception {
        launch();
        ((Spinner) view(R.id.sp_langs)).setSelection(2);
        idle();
        follow();
        type(R.id.et_username, "demo");
        type(R.id.et_password, "demo123");
        click(R.id.btn_login_login);
        waitFor(() -> shadowNext());
        assertTrue(follow() instanceof ActivityDashboard);
        waitFor(() -> !text(R.id.tv_balance).isEmpty() && Character.isDigit(text(R.id.tv_balance).charAt(0)));
        assertEquals("25.50", text(R.id.tv_balance));
        assertEquals("31.80", text(R.id.tv_debit));
    }

    private boolean shadowNext() {
        return org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null;
    }
}
