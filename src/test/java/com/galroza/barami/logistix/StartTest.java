/*
 * Checks the first launch: the language picker shows, and choosing a language opens the login
 * screen in that language. After Georgian is saved, a second launch hides the picker, finishes at
 * once and goes straight to login in Georgian.
 */
package com.galroza.barami.logistix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import com.galroza.barami.logistix.ui.activities.ActivityAuth;

import org.junit.Test;

public class StartTest extends AppRunner {

    @Test
    public void firstStartShowsPickerAndEnglishOpensLogin() throws Exception {
        launch();
        Spinner langs = view(R.id.sp_langs);
        assertEquals(View.VISIBLE, langs.getVisibility());
        // Position 2 is English and position 1 is Georgian, as the login button labels below
        // confirm.
        langs.setSelection(2);
        idle();
        assertTrue(follow() instanceof ActivityAuth);
        assertEquals("Log in", text(R.id.btn_login_login));
    }

    @Test
    public void georgianIsSavedAndALaterStartGoesStraightToLoginInGeorgian() throws Exception {
        launch();
        ((Spinner) view(R.id.sp_langs)).setSelection(1);
        idle();
        assertTrue(follow() instanceof ActivityAuth);
        assertEquals("შესვლა", text(R.id.btn_login_login));

        launch();
        assertEquals(View.GONE, view(R.id.sp_langs).getVisibility());
        assertTrue(activity.isFinishing());
        assertTrue(follow() instanceof ActivityAuth);
        assertEquals("შესვლა", text(R.id.btn_login_login));
    }
}
