/*
 * Fills in the pickup form for the demo client and sends it twice. The first send has no address
 * chosen, so it must fail with the default error and leave the pager on its first page. The second
 * uses address entry 1 and must succeed, turn to the statuses page and add a row there. The texts
 * helper flattens a row's views into one string, so the test can look for whole field values.
 */
package com.galroza.barami.logistix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

public class PickupTest extends AppRunner {

    @Test
    public void pickupRequestWantsAnAddressThenAppearsInStatuses() throws Exception {
        loginAsDemo();
        click(R.id.btn_new_order);
        ViewPager pager = view(R.id.vp_main);
        ListView statuses = view(R.id.lv_statuses);
        waitFor(() -> statuses.getCount() == 1);
        Spinner address = view(R.id.sp_address);
        touch(address);
        // The test waits for the address entries to load before it reads or selects them.
        waitFor(() -> address.getCount() == 2);
        assertEquals("Nino Beridze", ((TextView) address.getAdapter().getView(1, null, address)
                .findViewById(R.id.tv_name)).getText().toString());
        type(R.id.et_fname, "John");
        type(R.id.et_lname, "Smith");
        type(R.id.et_city, "Wilmington");
        type(R.id.et_address, "100 Example Way");
        type(R.id.et_mobile, "+1 302 555 0199");
        type(R.id.et_weight, "2.5");
        type(R.id.et_l, "30");
        type(R.id.et_w, "20");
        type(R.id.et_h, "10");
        type(R.id.et_amount, "40");
        type(R.id.et_description, "Winter boots");
        ((Spinner) view(R.id.sp_type)).setSelection(2);
        ((Spinner) view(R.id.sp_wUnit)).setSelection(1);
        click(R.id.btn_add_address); // no address chosen yet: the server refuses
        waitForToast(string(R.string.error_default));
        // Page 0 is the form, and a failed send must not turn the pager.
        assertEquals(0, pager.getCurrentItem());
        address.setSelection(1);
        click(R.id.btn_add_address);
        waitForToast(string(R.string.order_success));
        // A success turns the pager to page 1, the statuses list.
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> statuses.getCount() == 2);
        // getChildAt reads only rows that are actually laid out, unlike the adapter-built rows in
        // ParcelsTest, so the list is idled first.
        idle();
        String first = texts(statuses.getChildAt(0));
        // The new request is child 0 and the older "Two books" request is child 1. The row's text
        // is passed as the failure message, so a failing run shows what the row held.
        assertTrue(first, first.contains("|Winter boots|") && first.contains("|Waiting for an answer|"));
        assertTrue(texts(statuses.getChildAt(1)).contains("|Two books|"));
    }

    /** The texts shown in a row, each between "|". */
    private static String texts(View v) {
        // A TextView ends the recursion with its text and a closing bar. A group opens with a bar
        // and appends each child, so texts A and B give "|A|B|". A view that is neither kind gives
        // just "|".
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder s = new StringBuilder("|");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }
}
