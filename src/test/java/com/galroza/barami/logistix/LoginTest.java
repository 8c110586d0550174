package com.galroza.barami.logistix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galroza.barami.logistix.ui.activities.ActivityDashboard;

import org.junit.Test;

public class LoginTest extends AppRunner {

    @Test
    public void demoClientReachesDashboardWithBalanceAndDebt() throws Exception {
        assertTrue(loginAsDemo() instanceof ActivityDashboard);
        waitFor(() -> text(R.id.tv_balance).matches("[0-9.,]+"));
        assertEquals("25.50", text(R.id.tv_balance));
        assertEquals("31.80", text(R.id.tv_debit));
    }
}
