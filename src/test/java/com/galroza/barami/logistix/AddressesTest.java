/*
 * Robolectric tests of the address screens against StubServer: listing, opening and deleting an
 * address, adding one through the two-page form, and showing both branch lists. Each test starts
 * with loginAsDemo from AppRunner, then drives the views with click, type and touch. Replies reach
 * the UI only through the main looper, so each step waits with waitFor, waitForLoaded or
 * waitForToast. Row texts are compared as "|"-joined strings built by row.
 */
package com.galroza.barami.logistix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddressesTest extends AppRunner {

    @Test
    public void addressListOpensAnAddressAndDeletesIt() throws Exception {
        loginAsDemo();
        click(R.id.btn_addresses);
        ListView list = view(R.id.lv_addresses);
        // Uses waitForLoaded rather than waitFor, so the steps below run only after the list
        // request has ended and its progress indicator is hidden.
        waitForLoaded(() -> list.getCount() == 1);
        assertEquals(string(R.string.value_addresses, 1), text(R.id.tv_tittle));
        assertEquals("Nino Beridze|01001012345|", row(list.getChildAt(0), R.id.tv_person, R.id.tv_personal));
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        restore(); // the address is rebuilt from the saved state
        // The fields are read from btn_delete's root view, so they are found wherever they sit in
        // the window's hierarchy after the restore.
        assertEquals("Nino|Beridze|01001012345|Tbilisi|0160|12 Example St, apt 3|10 Vazha-Pshavela Ave|",
                row(view(R.id.btn_delete).getRootView(), R.id.tv_name, R.id.tv_surname, R.id.tv_personal,
                        R.id.tv_state, R.id.tv_zip, R.id.tv_address, R.id.tv_branch));
        View delete = view(R.id.btn_delete);
        delete.performClick();
        delete.performClick(); // a second tap while the first is under way sends nothing
        // The single toast counted below shows that the second tap did not start a second
        // deletion.
        waitForToast(string(R.string.address_deleted));
        // view() returns null until the list screen is back, so the null check comes before the
        // count.
        waitFor(() -> view(R.id.lv_addresses) != null && ((ListView) view(R.id.lv_addresses)).getCount() == 0);
        assertEquals(string(R.string.value_addresses, 0), text(R.id.tv_tittle));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void addAddressLoadsSpinnersMarksEmptyFieldsAndListsTheNewOne() throws Exception {
        loginAsDemo();
        click(R.id.btn_addresses);
        waitFor(() -> ((ListView) view(R.id.lv_addresses)).getCount() == 1);
        ((ViewPager) view(R.id.vp_main)).setCurrentItem(1);
        idle();
        Spinner countries = view(R.id.sp_country);
        // Each spinner is touched before its count is awaited; the counts expected are those
        // StubServer serves.
        touch(countries);
        waitFor(() -> countries.getCount() == 5);
        Spinner branches = view(R.id.sp_branches);
        touch(branches);
        waitFor(() -> branches.getCount() == 4);
        type(R.id.et_fname, "Levan");
        // Submitting with only the first name filled checks validation: the filled field has no
        // error, and an empty one shows required_field.
        click(R.id.btn_add_address);
        assertNull(((EditText) view(R.id.et_fname)).getError());
        assertEquals(string(R.string.required_field), ((EditText) view(R.id.et_lname)).getError().toString());
        type(R.id.et_lname, "Gelashvili");
        type(R.id.et_personal, "01002020202");
        type(R.id.et_state, "Imereti");
        type(R.id.et_city, "Kutaisi");
        type(R.id.et_fostal, "4600");
        type(R.id.et_address, "3 Sample St");
        type(R.id.et_mob1, "+995 555 11 11 11");
        type(R.id.et_mob2, "+995 555 22 22 22");
        countries.setSelection(1);
        branches.setSelection(3);
        click(R.id.btn_add_address);
        waitForToast(string(R.string.address_add_success));
        // A successful add leaves the pager screen, so vp_main is no longer found.
        assertNull(view(R.id.vp_main));
        click(R.id.btn_addresses);
        ListView list = view(R.id.lv_addresses);
        waitFor(() -> list.getCount() == 2);
        idle();
        assertEquals("Levan Gelashvili|01002020202|", row(list.getChildAt(1), R.id.tv_person, R.id.tv_personal));
        list.performItemClick(list.getChildAt(1), 1, 1);
        idle();
        // The branch shown for the new address matches the one picked at position 3 before
        // submitting.
        assertEquals("3 Sample St|20 Rustaveli Ave|", row(view(R.id.btn_delete).getRootView(),
                R.id.tv_address, R.id.tv_branch));
    }

    @Test
    public void ourBranchesShowGeorgianAndUsAddresses() throws Exception {
        loginAsDemo();
        click(R.id.btn_our_branches);
        ViewPager pager = view(R.id.vp_main);
        // Both pages use the id lv_us_addresses, so each list is looked up inside its own page's
        // view rather than through the activity.
        ListView georgian = page(pager, 0).findViewById(R.id.lv_us_addresses);
        ListView us = page(pager, 1).findViewById(R.id.lv_us_addresses);
        waitFor(() -> georgian.getCount() == 3 && us.getCount() == 2);
        idle();
        int[] ids = {R.id.tv_address_1, R.id.tv_city, R.id.tv_zip, R.id.tv_country};
        assertEquals("10 Vazha-Pshavela Ave|Tbilisi|0160|Georgia|", row(georgian.getChildAt(0), ids));
        assertEquals("5 Chavchavadze St|Batumi|6000|Georgia|", row(georgian.getChildAt(1), ids));
        pager.setCurrentItem(1);
        idle();
        assertEquals("100 Example Way|Wilmington|19801|USA|", row(us.getChildAt(0), ids));
        assertEquals("25 Sample Street|Newark|07102|USA|", row(us.getChildAt(1), ids));
        assertEquals("NJ", ((TextView) us.getChildAt(1).findViewById(R.id.tv_state)).getText().toString());
    }

    private static View page(ViewPager pager, int i) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** The texts of the given views within a row (or screen), each followed by "|". */
    private static String row(View row, int... ids) {
        // For ids {tv_person, tv_personal} on a row showing "A B" and "123", the result is "A
        // B|123|"; an id missing from the row throws NullPointerException.
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(((TextView) row.findViewById(id)).getText()).append('|');
        }
        return s.toString();
    }
}
