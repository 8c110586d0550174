/*
 * Form for adding a recipient address. onCreateView binds the fields, gives each spinner a
 * ParcelSpinnerAdapter, and wires the add button to RefreshClickListener. The fragment itself
 * listens for touches so it can fetch the country and branch lists on demand. submitAddress
 * validates the form, builds a RecipientPayload from the fields and the session, and sends it with
 * addUserAddress. The country load, the branch load and the submit all share the addressTask
 * field, and a new request starts only while that field is null.
 */
package com.galroza.barami.logistix.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.galroza.barami.logistix.BaramiApplication;
import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.adapters.ParcelSpinnerAdapter;
import com.galroza.barami.logistix.adapters.Utils;
import com.galroza.barami.logistix.responses.BaramiApi;
import com.galroza.barami.logistix.responses.BaramiApiImpl;
import com.galroza.barami.logistix.data.api.request.RecipientPayload;
import com.galroza.barami.logistix.data.api.request.TokenLangQuery;
import com.galroza.barami.logistix.data.api.request.LangQuery;
import com.galroza.barami.logistix.ui.screens.base.ActivityFragment;

public class AddAddressFragment extends ActivityFragment implements View.OnTouchListener {

  private EditText firstNameField;
  private EditText lastNameField;
  private EditText personalIdField;
  private EditText stateField;
  private EditText cityField;
  private EditText postalCodeField;
  private EditText mobileField1;
  private EditText mobileField2;
  private EditText addressField;
  private EditText emailField;
  private Button addButton;

  private Spinner countrySpinner;
  private Spinner branchSpinner;
  ParcelSpinnerAdapter countryAdapter;
  ParcelSpinnerAdapter branchAdapter;

  /**
   * This is the single in-flight guard for all three requests. While it is non-null, taps on the
   * spinners and the submit action start nothing.
   */
  BaramiApi addressTask;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_add_address, null);
    firstNameField = (EditText) view.findViewById(R.id.et_fname);
    lastNameField = (EditText) view.findViewById(R.id.et_lname);

    countrySpinner = (Spinner) view.findViewById(R.id.sp_country);
    countryAdapter = new ParcelSpinnerAdapter(getContext(), new ChooseCountryItem(this));
    countrySpinner.setAdapter(countryAdapter);
    countrySpinner.setOnTouchListener(this);

    branchSpinner = (Spinner) view.findViewById(R.id.sp_branches);
    branchAdapter = new ParcelSpinnerAdapter(getContext(), new ChooseBranchItem(this));
    branchSpinner.setAdapter(branchAdapter);
    branchSpinner.setOnTouchListener(this);
    personalIdField = (EditText) view.findViewById(R.id.et_personal);
    stateField = (EditText) view.findViewById(R.id.et_state);
    postalCodeField = (EditText) view.findViewById(R.id.et_fostal);
    mobileField1 = (EditText) view.findViewById(R.id.et_mob1);
    mobileField2 = (EditText) view.findViewById(R.id.et_mob2);
    addressField = (EditText) view.findViewById(R.id.et_address);
    emailField = (EditText) view.findViewById(R.id.et_mail);
    cityField = (EditText) view.findViewById(R.id.et_city);
    addButton = (Button) view.findViewById(R.id.btn_add_address);
    addButton.setOnClickListener(new RefreshClickListener(this));
    return view;
  }


  // Lists are loaded lazily when the user first opens a spinner that holds at most one item
  @Override public boolean onTouch(View view, MotionEvent motionEvent) {
    // performClick is called because the touch listener takes over the view's touch events.
    // Returning false lets the spinner still handle the touch and open its dropdown. Checking for
    // ACTION_UP means a load fires once per tap, not once per move event.
    view.performClick();
    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      switch (view.getId()) {
        case R.id.sp_country:
          if (countryAdapter.getCount() <= 1) {
            loadCountryList();
          }
          break;
        case R.id.sp_branches:
          if (branchAdapter.getCount() <= 1) {
            loadBranchList();
          }
          break;
      }
    }
    return false;
  }

  /**
   * The form is validated first, so every field error shows even when offline. The && chain
   * short-circuits, so the connection and the guard are checked only after the form passes.
   */
  final void submitAddress() {
    if (validateForm() && hasConnection() && addressTask == null) {
      addressTask = new BaramiApiImpl(getContext());
      addressTask.addUserAddress(buildAddressRequest(), new AddAddressCallback(this));
    }
  }

  /**
   * The language comes from the saved locale and is null when none has been saved.
   */
  private void loadCountryList() {
    if (hasConnection() && addressTask == null) {
      addressTask = new BaramiApiImpl(getContext());
      String lang = Utils.getSavedLocale(getContext());
      LangQuery request = new LangQuery(lang);
      addressTask.getCountries(request , new AddressesLoadCallback(this));
    }
  }

  /**
   * Branches need the session token as well as the language, so BaramiApplication.session must
   * already hold a logged-in session.
   */
  private void loadBranchList() {
    if (hasConnection() && addressTask == null) {
      addressTask = new BaramiApiImpl(getContext());
      TokenLangQuery request = new TokenLangQuery(BaramiApplication.session.getToken(),
          Utils.getSavedLocale(getContext()));
      addressTask.getBranches(request, new BranchesLoadCallback(this));
    }
  }

  /**
   * &= is used instead of &&, so every field is checked and each empty one gets its own error
   * marker even after an earlier failure. emailField is not checked, so it may be empty. The
   * spinner checks set no visible error.
   */
  private boolean validateForm() {
    boolean result = true;
    result &= Utils.validateNotEmpty(addressField);
    result &= Utils.validateNotEmpty(cityField);
    result &= Utils.validateNotEmpty(cityField);
    result &= Utils.validateNotEmpty(stateField);
    result &= Utils.validateNotEmpty(postalCodeField);
    result &= Utils.validateNotEmpty(mobileField1);
    result &= Utils.validateNotEmpty(mobileField2);
    result &= Utils.validateNotEmpty(addressField);
    result &= Utils.validateNotEmpty(firstNameField);
    result &= Utils.validateNotEmpty(lastNameField);
    result &= Utils.validateNotEmpty(personalIdField);
    result &= countrySpinner.getSelectedItemId() != Spinner.INVALID_POSITION;
    result &= branchSpinner.getSelectedItemId() != Spinner.INVALID_POSITION;

    return result;
  }

  /**
   * The country and branch IDs are the adapters' item IDs, narrowed from long to int. The text
   * fields go through getTextOrNull, so an empty field is sent as "" rather than null.
   */
  private RecipientPayload buildAddressRequest() {
    RecipientPayload request = new RecipientPayload(BaramiApplication.session.getUser().getClientToken());
    request.setAddress(Utils.getTextOrNull(addressField));
    request.setFirstName(Utils.getTextOrNull(firstNameField));
    request.setLastName(Utils.getTextOrNull(lastNameField));
    request.setCountryId((int) countrySpinner.getSelectedItemId());
    request.setBranchId((int) branchSpinner.getSelectedItemId());
    request.setCity(Utils.getTextOrNull(cityField));
    request.setEmail(Utils.getTextOrNull(emailField));
    request.setMobile1(Utils.getTextOrNull(mobileField1));
    request.setMobile2(Utils.getTextOrNull(mobileField2));
    request.setPersonalId(Utils.getTextOrNull(personalIdField));
    request.setState(Utils.getTextOrNull(stateField));
    request.setPostalCode(Utils.getTextOrNull(postalCodeField));
    return request;
  }

}
