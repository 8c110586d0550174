/*
 * Registration form that binds its fields, pre-fills mobile and email from the device, and loads
 * the country list only when the country spinner is touched. register() needs a connection and an
 * idle registerTask, validates the required fields, then compares the two passwords before sending
 * a RegisterPayload built from the form. Country loading and registration share registerTask, so
 * either request blocks the other until its callback's onFinish clears the field.
 */
package com.galroza.barami.logistix.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.galroza.barami.logistix.BaramiApplication;
import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.responses.BaramiApi;
import com.galroza.barami.logistix.responses.BaramiApiImpl;
import com.galroza.barami.logistix.data.api.request.LangQuery;
import com.galroza.barami.logistix.data.api.request.RegisterPayload;
import com.galroza.barami.logistix.adapters.ParcelSpinnerAdapter;
import com.galroza.barami.logistix.adapters.Utils;
import com.galroza.barami.logistix.ui.screens.base.ActivityBoundFragment;

import java.util.UUID;

public class RegisterFragment extends ActivityBoundFragment implements View.OnTouchListener {

    /**
     * Single slot for the running request, whether a country list or a registration; null means
     * idle.
     */
    BaramiApi registerTask;

    private EditText nameField;
    private EditText surnameField;
    private EditText personalIdField;
    private EditText mobileField;
    private EditText mailField;
    private EditText usernameField;
    ParcelSpinnerAdapter countryAdapter;
    private EditText passwordField;
    private EditText repeatPasswordField;
    private Button registerButton;
    private Spinner countrySpinner;
    ScrollView scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_auth_register, null);
        bindViews(root);
        return root;
    }

    private void bindViews(View root){
        scrollView = (ScrollView) root.findViewById(R.id.sv_root);
        countrySpinner = (Spinner) root.findViewById(R.id.sp_country);
        countrySpinner.setOnTouchListener(this);
        // CountryOption supplies a placeholder entry with id -1 for the adapter.
        countryAdapter = new ParcelSpinnerAdapter(getActivity(), new CountryOption(this));
        countrySpinner.setAdapter(countryAdapter);
        mobileField = (EditText) root.findViewById(R.id.et_mobile);
        mobileField.setText(Utils.getPhoneNumber(getActivity()));
        nameField = (EditText) root.findViewById(R.id.et_name);
        surnameField = (EditText) root.findViewById(R.id.et_surname);
        personalIdField = (EditText) root.findViewById(R.id.et_personal);
        mailField = (EditText) root.findViewById(R.id.et_mail);
        mailField.setText(Utils.findAccountEmail(getActivity()));
        usernameField = (EditText) root.findViewById(R.id.et_username);
        passwordField = (EditText) root.findViewById(R.id.et_password);
        repeatPasswordField = (EditText) root.findViewById(R.id.et_reparssword);
        registerButton = (Button) root.findViewById(R.id.btn_register);
        registerButton.setOnClickListener(new RegisterClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private boolean validateFields(){
        // Uses & instead of && so every field's check runs, even after an earlier one fails.
        return Utils.validateNotEmpty(nameField)&Utils.validateNotEmpty(mailField)&Utils.validateNotEmpty(surnameField)&
                Utils.validateNotEmpty(passwordField)&Utils.validateNotEmpty(personalIdField)&Utils.validateNotEmpty(usernameField)&
                Utils.validateNotEmpty(repeatPasswordField)&Utils.validateNotEmpty(mobileField);
    }

    private boolean checkPasswordsMatch(){
        boolean matches = true;
        // Compares the text values: "abc" against "abd" puts an error on the repeat field and
        // returns false, while a match clears any earlier error.
        if(!passwordField.getText().toString().equals(repeatPasswordField.getText().toString())){
            repeatPasswordField.setError(getString(R.string.password_doesnot_match));
            matches = false;
        } else {
            repeatPasswordField.setError(null);
        }
        return matches;
    }

     final void register(){
        if(hasConnection()&& registerTask ==null){
            // The && means passwords are compared only after all fields pass validation.
            if(validateFields()&&checkPasswordsMatch()) {
                registerTask = new BaramiApiImpl(getActivity());
                registerTask.createUser(buildRegisterRequest(), new RegisterCallback(this));
            }
        }
    }

    private RegisterPayload buildRegisterRequest(){
        RegisterPayload payload = new RegisterPayload(BaramiApplication.session.getToken());
        // Each call makes a new activation code, so a retried registration sends a different one.
        payload.setActivationCode(UUID.randomUUID().toString());
        payload.setUserType("1");
        // The country is sent as the selected spinner item's id, written as decimal text.
        payload.setCountry(String.valueOf(countrySpinner.getSelectedItemId()));
        payload.setEmail(Utils.getTextOrNull(mailField));
        payload.setMobile(Utils.getTextOrNull(mobileField));
        payload.setPassportId(Utils.getTextOrNull(personalIdField));
        payload.setPassword(Utils.getTextOrNull(passwordField));
        payload.setFirstName(Utils.getTextOrNull(nameField));
        payload.setLastName(Utils.getTextOrNull(surnameField));
        payload.setUsername(Utils.getTextOrNull(usernameField));
        // Kept last: it reads getFullName() from the payload after the name setters above have
        // run, and transliterates the result into the Latin last name field.
        payload.setLastNameLatin(Utils.transliterateGeorgian(payload.getFullName(), getActivity()));
        return payload;
    }

    private void loadCountries(){
        if(hasConnection()&& registerTask ==null) {
            registerTask = new BaramiApiImpl(getActivity());
            registerTask.getCountries(new LangQuery(Utils.getSavedLocale(getActivity())), new CountriesCallback(this));
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false after performClick lets the spinner still handle the touch itself.
        view.performClick();
        if(motionEvent.getAction() == MotionEvent.ACTION_UP){
            switch (view.getId()){
                case R.id.sp_country:
                    // A count of one or less is taken to mean the countries are not loaded yet, so
                    // only then does the touch request them.
                    if(countrySpinner.getCount() <= 1){
                        loadCountries();
                    }
                    break;
            }
        }
        return false;
    }
}
