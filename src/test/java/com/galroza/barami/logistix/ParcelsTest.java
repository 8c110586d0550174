/*
 * Checks the demo client's parcel list on the dashboard. It covers the status filter's labels and
 * counts, paging with show more, searching by pay code, and each parcel's page with its pay and
 * declaration links. It also opens a parcel from the pickup statuses page. The helpers read rows
 * by asking the adapter to build each row, tap rows through performItemClick and inspect the
 * intent Robolectric recorded as started.
 */
package com.galroza.barami.logistix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ParcelsTest extends AppRunner {

    @Test
    public void parcelListFiltersByStatusShowsMoreAndSearches() throws Exception {
        loginAsDemo();
        ListView list = view(R.id.lv_parcels);
        Spinner filter = view(R.id.sp_filter);
        // Each label pairs a status with its parcel count, and 4+1+1+1+1+2 adds up to the 10 under
        // All.
        assertEquals(Arrays.asList("All (10)", "Received (4)", "Packed (1)", "Sent (1)", "In transit (1)",
                "At the branch (1)", "Delivered (2)"), column(filter, R.id.tv_name));
        assertEquals("9400100000000000000010", column(list, R.id.tv_tracking_id).get(0));
        click(R.id.btn_show_more);
        // Waiting for a count of 10 means that show more has brought in every parcel counted under
        // All.
        waitFor(() -> list.getCount() == 10);

        type(R.id.et_searchbox, "PAY62002");
        // The search result replaces the paged list, and the test expects show more to be hidden
        // because nothing is left to page.
        waitForLoaded(() -> list.getCount() == 1);
        assertEquals(Arrays.asList("1Z0000000000000062"), column(list, R.id.tv_tracking_id));
        assertEquals(View.GONE, view(R.id.btn_show_more).getVisibility());
        // Five characters search nothing: the status list comes back.
        type(R.id.et_searchbox, "PAY01");
        // Back on the status list with all ten rows, the button shows again.
        waitForLoaded(() -> list.getCount() == 10);
        assertEquals(View.VISIBLE, view(R.id.btn_show_more).getVisibility());

        // Position 2 is Packed (1) in the label order checked above, so exactly one row is
        // expected.
        filter.setSelection(2);
        idle();
        waitForLoaded(() -> list.getCount() == 1);
        assertEquals(Arrays.asList("9400100000000000000021"), column(list, R.id.tv_tracking_id));
        // Position 6 is Delivered (2), so two rows are expected, in the order asserted below.
        filter.setSelection(6);
        idle();
        waitFor(() -> list.getCount() == 2);
        assertEquals(Arrays.asList("1Z0000000000000062", "1Z0000000000000061"), column(list, R.id.tv_tracking_id));
    }

    @Test
    public void parcelOpensInfoPayAndDeclarationPages() throws Exception {
        loginAsDemo();
        // Row 8 is the paid parcel whose tracking number is asserted just below.
        tap(R.id.lv_parcels, 8);
        restore(); // the parcel's pages are rebuilt from the saved state
        assertEquals("1Z0000000000000062", text(R.id.tv_traking));
        assertEquals("PAY62002", text(R.id.tv_paycode));
        assertEquals("7.20", text(R.id.tv_price));
        assertEquals("0.80", text(R.id.tv_real_weight));
        assertEquals("0.30", text(R.id.tv_volume_weight));
        // Each measure is shown with two decimals, and the three are joined by ×.
        assertEquals("20.00 × 15.00 × 5.00", text(R.id.tv_mesures));
        assertEquals("20-01-2024 09:00:00", text(R.id.tv_cr_date));
        assertEquals("28-01-2024 10:00:00", text(R.id.tv_done));
        // A paid parcel shows the paid label on a disabled button and the green status. The unpaid
        // parcel further down shows the reverse.
        assertEquals(string(R.string.paid), text(R.id.btn_pay));
        assertFalse(view(R.id.btn_pay).isEnabled());
        assertEquals(View.VISIBLE, view(R.id.status_green).getVisibility());
        assertEquals(View.GONE, view(R.id.status_red).getVisibility());
        click(R.id.btn_declar);
        // The declaration link is declaration_url filled with the tracking number and opened as an
        // ACTION_VIEW intent.
        assertOpened(string(R.string.declaration_url, "1Z0000000000000062"));

        // The test must be back on the dashboard before it taps the next row.
        activity.onBackPressed();
        idle();
        waitForDashboard();
        tap(R.id.lv_parcels, 7);
        assertEquals("PAY05003", text(R.id.tv_paycode));
        // A parcel with no done date shows a dash in that field.
        assertEquals("-", text(R.id.tv_done));
        assertEquals(string(R.string.go_pay), text(R.id.btn_pay));
        assertTrue(view(R.id.btn_pay).isEnabled());
        assertEquals(View.VISIBLE, view(R.id.status_red).getVisibility());
        assertEquals(View.GONE, view(R.id.status_green).getVisibility());
        click(R.id.btn_pay);
        // The pay link is filled with the pay code, not the tracking number.
        assertOpened(string(R.string.pay_url, "PAY05003"));
    }

    @Test
    public void pickupStatusOpensItsParcel() throws Exception {
        loginAsDemo();
        // The new-order screen is a pager, and its page 1 holds the pickup statuses list.
        click(R.id.btn_new_order);
        ((ViewPager) view(R.id.vp_main)).setCurrentItem(1);
        idle();
        ListView statuses = view(R.id.lv_statuses);
        waitFor(() -> statuses.getCount() == 1);
        assertEquals(Arrays.asList("9400100000000000000021"), column(statuses, R.id.tv_status_tracking));
        assertEquals(Arrays.asList("Two books"), column(statuses, R.id.tv_status_description));
        assertEquals(Arrays.asList("Picked up"), column(statuses, R.id.tv_status_status));
        // The status date is written with slashes, unlike the dashes on the parcel page.
        assertEquals(Arrays.asList("01/03/2024 10:15:00"), column(statuses, R.id.tv_status_create_Date));
        tap(R.id.lv_statuses, 0);
        // The test waits on tv_traking because the parcel page appears some time after the tap.
        waitFor(() -> view(R.id.tv_traking) != null);
        assertEquals("9400100000000000000021", text(R.id.tv_traking));
        assertEquals("PAY21006", text(R.id.tv_paycode));
    }

    /** The text of one view in each row, as the list's adapter draws the rows. */
    private List<String> column(AdapterView<?> list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position, so rows
            // off screen are read too and nothing depends on what the ListView has laid out.
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private void tap(int listId, int position) {
        ListView list = view(listId);
        // The freshly built row is passed as the clicked view, and the position serves as the item
        // id as well.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private void assertOpened(String url) {
        // getNextStartedActivity consumes the recorded intent, so each call checks the next start.
        // If nothing was started it returns null, and getAction then throws a
        // NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
