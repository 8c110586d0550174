/*
 * Walks the registration screen from the login page. It loads the country list and submits twice
 * to see each field error, first with the fields blank and then with mismatched passwords. It then
 * registers once, registers again to get the taken-username toast, and logs the new user in to
 * check the user code and balance shown. The error texts are compared as English strings.
 */
package com.galroza.barami.logistix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

public class RegisterTest extends AppRunner {

    @Test
    public void registerLoadsCountriesChecksFieldsCreatesUserOnceWhoThenLogsIn() throws Exception {
        openLogin();
        click(R.id.btn_login_register);

        Spinner countries = view(R.id.sp_country);
        touch(countries);
        // The selection is set only after all five countries have loaded.
        waitFor(() -> countries.getCount() == 5);
        countries.setSelection(1);
        idle();
        // Position 1 is Georgia, read from the selected entry's own view.
        assertEquals("Georgia", ((TextView) countries.getSelectedView().findViewById(R.id.tv_name)).getText());

        click(R.id.btn_register);
        // The first field and the last field are both flagged after one click, so the screen
        // checks every field rather than stopping at the first blank one.
        assertEquals("Required field", error(R.id.et_name));
        assertEquals("Required field", error(R.id.et_reparssword));
        type(R.id.et_name, "Giorgi");
        type(R.id.et_surname, "Kapanadze");
        type(R.id.et_personal, "01001099999");
        type(R.id.et_mobile, "+995 555 11 22 33");
        type(R.id.et_mail, "giorgi@example.com");
        type(R.id.et_username, "giorgi");
        type(R.id.et_password, "secret1");
        type(R.id.et_reparssword, "secret2");
        click(R.id.btn_register);
        // Filling a field clears its error, which leaves only the mismatch error on the repeat
        // field.
        assertNull(error(R.id.et_name));
        assertEquals("Passwords do not match", error(R.id.et_reparssword));

        type(R.id.et_reparssword, "secret1");
        click(R.id.btn_register);
        waitForToast("Registration complete");
        // The same form sent a second time must be refused, which also shows that the first click
        // created the user.
        click(R.id.btn_register);
        waitForToast("This username is taken");

        activity.onBackPressed();
        idle();
        logIn("giorgi", "secret1");
        Button user = activity.getWindow().getDecorView().findViewById(R.id.actionbar_user_code);
        // The action bar button shows the new user's code.
        assertEquals("BR1003", user.getText().toString());
        // A new account starts at zero, and the wait allows the balance to appear after the
        // dashboard does.
        waitFor(() -> text(R.id.tv_balance).equals("0.00"));
    }

    private String error(int id) {
        CharSequence error = ((EditText) view(id)).getError();
        // Gives null instead of throwing when the field has no error, so callers can use
        // assertNull.
        return error == null ? null : error.toString();
    }
}
