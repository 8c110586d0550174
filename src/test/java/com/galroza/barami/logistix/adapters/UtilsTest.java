/*
 * Tests Utils' static helpers and ResultCode.fromCode against Robolectric's application. It covers
 * how result codes map to error texts, which codes also send the user back to login, Georgian
 * transliteration, the required-field check, and date parsing and formatting. All texts are
 * compared in English.
 */
package com.galroza.barami.logistix.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.galroza.barami.logistix.responses.ResultCode;
import com.galroza.barami.logistix.ui.activities.ActivityAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Robolectric runner supplies the Android resources that getErrorText and validateNotEmpty
 * read their strings from.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * The application is enough for helpers that only read resources, while the login-restart test
     * builds real activities.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void errorTextForEachGroupOfCodes() {
        // Success has no error text, so callers can test the result for null.
        assertNull(Utils.getErrorText(ResultCode.Success, context));
        assertEquals("Wrong username or password", Utils.getErrorText(ResultCode.UsernamePasswordError, context));
        assertEquals("Something went wrong", Utils.getErrorText(ResultCode.GetTrackingsError, context));
        // Some codes get the generic text with their number appended, such as ": 100" for
        // JSONException and ": 17" for PostSupportOnly, while GetTrackingsError gets the plain
        // text.
        assertEquals("Something went wrong: 100", Utils.getErrorText(ResultCode.JSONException, context));
        assertEquals("Something went wrong: 17", Utils.getErrorText(ResultCode.PostSupportOnly, context));
        // A null code, which the parser gives for a status it doesn't know, still yields the
        // generic message.
        assertEquals("Something went wrong", Utils.getErrorText(null, context));
    }

    @Test
    public void tokenAndSessionCodesReopenLogin() {
        // TokenError keeps the generic text and both session codes ask the user to sign in again,
        // but all three restart login.
        String[] texts = {"Something went wrong", "Please sign in again", "Please sign in again"};
        ResultCode[] codes = {ResultCode.TokenError, ResultCode.AppSessionError, ResultCode.ApplicationSessionError};
        for (int i = 0; i < codes.length; i++) {
            // Each code gets a fresh activity, because the call finishes the activity it is given
            // and the started intent is consumed.
            Activity activity = Robolectric.buildActivity(ActivityAuth.class).setup().get();
            assertEquals(texts[i], Utils.getErrorText(codes[i], activity));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(ActivityAuth.class.getName(), next.getComponent().getClassName());
            // The flag is tested as a bit, since other flags may be set alongside it.
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void resultCodeFromCodeMatchesByNumber() {
        assertEquals(ResultCode.NO_INTERNET, ResultCode.fromCode(18));
        // A number with no code gives null instead of an exception.
        assertNull(ResultCode.fromCode(19));
    }

    @Test
    public void transliterateGeorgianMapsLettersAndCopiesTheRest() {
        // Each Georgian letter maps to Latin letters; for example, ქ gives q and თ gives t.
        assertEquals("saqartvelo", Utils.transliterateGeorgian("საქართველო", context));
        // Latin letters, digits, punctuation and spaces pass through, and ჴ has no mapping, so it
        // is copied as is.
        assertEquals("Javaxisvili-5 ჴ", Utils.transliterateGeorgian("Jავახიშვილი-5 ჴ", context));
    }

    @Test
    public void validateNotEmptyMarksAndClearsTheField() {
        EditText field = new EditText(context);
        assertFalse(Utils.validateNotEmpty(field));
        assertEquals("Required field", field.getError().toString());
        // A single space counts as filled because the check does not trim, and passing also clears
        // the earlier error.
        field.setText(" ");
        assertTrue(Utils.validateNotEmpty(field));
        assertNull(field.getError());
    }

    @Test
    public void parseAndFormatDates() {
        String pattern = "yyyy-MM-dd'T'HH:mm:ss";
        assertEquals("05-03-2024 14:07:09",
                Utils.formatDate(Utils.parseDate("2024-03-05T14:07:09", pattern), "dd-MM-yyyy HH:mm:ss"));
        // Empty input, input of the wrong shape and null input all give null instead of throwing.
        assertNull(Utils.parseDate("", pattern));
        assertNull(Utils.parseDate("05.03.2024", pattern));
        assertNull(Utils.parseDate(null, pattern));
        // A null date is printed as "-", whatever the pattern.
        assertEquals("-", Utils.formatDate(null, pattern));
    }
}
