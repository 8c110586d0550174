/*
 * Collects sender details, parcel size, weight, declared value and a saved address, then sends a
 * pickup request. onCreateView binds the inputs and fills four spinners. Three get fixed items
 * from string arrays, and the address spinner starts with only a choose_address prompt. Touching
 * the address spinner calls loadAddresses, whose reply goes to ShippingListCallback. The add
 * button calls onAddClick, which builds a ShipmentPayload from the form and sends it with
 * OrderSuccessCallback. Both requests check the one loader field.
 */
package com.galroza.barami.logistix.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.galroza.barami.logistix.BaramiApplication;
import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.model.Item;
import com.galroza.barami.logistix.data.api.request.ClientTokenQuery;
import com.galroza.barami.logistix.data.api.request.ShipmentPayload;
import com.galroza.barami.logistix.adapters.ParcelSpinnerAdapter;
import com.galroza.barami.logistix.adapters.Utils;
import com.galroza.barami.logistix.responses.BaramiApi;
import com.galroza.barami.logistix.responses.BaramiApiImpl;
import com.galroza.barami.logistix.ui.screens.base.ActivityFragment;

import java.util.ArrayList;
import java.util.List;

public class PickUpRequestFragment extends ActivityFragment {
    private EditText firstNameInput;
    private EditText lastNameInput;
    private EditText countryInput;
    private EditText stateInput;
    private EditText cityInput;
    private EditText zipInput;
    private EditText addressInput;
    private EditText mobileInput;
    private EditText weightInput;
    private EditText heightInput;
    private EditText widthInput;
    private EditText lengthInput;
    private EditText amountInput;
    private EditText descriptionInput;

    private Spinner weightUnitSpinner;
    private Spinner sizeUnitSpinner;
    private Spinner typeSpinner;
    private Spinner addressSpinner;

    private Button addButton;
    private ParcelSpinnerAdapter typeAdapter;
    private ParcelSpinnerAdapter weightUnitAdapter;
    /**
     * Package-private so AddressSpinnerTouchListener can read its count to decide whether
     * addresses still need loading.
     */
    ParcelSpinnerAdapter addressAdapter;
    private ParcelSpinnerAdapter sizeUnitAdapter;
    /**
     * Shared guard for both requests: while it is non-null, loadAddresses and onAddClick return
     * without doing anything.
     */
    BaramiApi loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container with attachToRoot false, so its layout parameters apply
        // but the view is not attached here.
        View layout = inflater.inflate(R.layout.fragemnt_pick_up_request, container, false);

        firstNameInput = (EditText) layout.findViewById(R.id.et_fname);
        lastNameInput = (EditText) layout.findViewById(R.id.et_lname);
        countryInput = (EditText) layout.findViewById(R.id.et_country);
        stateInput = (EditText) layout.findViewById(R.id.et_state);
        cityInput = (EditText) layout.findViewById(R.id.et_city);
        zipInput = (EditText) layout.findViewById(R.id.et_zip);
        addressInput = (EditText) layout.findViewById(R.id.et_address);
        mobileInput = (EditText) layout.findViewById(R.id.et_mobile);

        weightInput = (EditText) layout.findViewById(R.id.et_weight);
        heightInput = (EditText) layout.findViewById(R.id.et_h);
        widthInput = (EditText) layout.findViewById(R.id.et_w);
        lengthInput = (EditText) layout.findViewById(R.id.et_l);
        amountInput = (EditText) layout.findViewById(R.id.et_amount);
        descriptionInput = (EditText) layout.findViewById(R.id.et_description);

        sizeUnitSpinner = (Spinner) layout.findViewById(R.id.sp_sUnit);
        sizeUnitAdapter = new ParcelSpinnerAdapter(getActivity(), createSizeUnitItems());
        sizeUnitSpinner.setAdapter(sizeUnitAdapter);

        weightUnitSpinner = (Spinner) layout.findViewById(R.id.sp_wUnit);
        weightUnitAdapter = new ParcelSpinnerAdapter(getActivity(), createWeightUnitItems());
        weightUnitSpinner.setAdapter(weightUnitAdapter);

        typeSpinner = (Spinner) layout.findViewById(R.id.sp_type);
        typeAdapter = new ParcelSpinnerAdapter(getActivity(), createTypeItems());
        typeSpinner.setAdapter(typeAdapter);

        addressSpinner = (Spinner) layout.findViewById(R.id.sp_address);
        // The adapter starts with only this prompt, which is why a count of one or less means the
        // addresses have not been loaded yet.
        addressAdapter = new ParcelSpinnerAdapter(getActivity(), new Item(getString(R.string.choose_address), 0));
        addressSpinner.setAdapter(addressAdapter);
        addressSpinner.setOnTouchListener(new AddressSpinnerTouchListener(this));

        addButton = (Button) layout.findViewById(R.id.btn_add_address);
        addButton.setOnClickListener(new AddAddressClickListener(this));

        return layout;
    }

    /**
     * Called from AddressSpinnerTouchListener. Does nothing offline or while any request on loader
     * is pending; otherwise asks for the client's addresses with the session's client token.
     */
    final void loadAddresses() {
        if (!hasConnection()) {
            return;
        }

        if (loader !=null) {
            return;
        }

        loader = new BaramiApiImpl(getActivity());
        ClientTokenQuery clientToken = new ClientTokenQuery(BaramiApplication.session.getUser().getClientToken());
        loader.getClientAddresses(clientToken, new ShippingListCallback(this));
    }

    /**
     * Puts a choose_cargo_type prompt with value 0 first, then maps the first two cargo_type
     * strings to 1 and 2. An array with fewer than two entries throws
     * ArrayIndexOutOfBoundsException.
     */
    private List createTypeItems() {
        String[] names =getResources().getStringArray(R.array.cargo_type);
        List items = new ArrayList();
        items.add(new Item(getString(R.string.choose_cargo_type), 0));
        items.add(new Item(names[0], 1));
        items.add(new Item(names[1], 2));
        return items;
    }

    /**
     * Unlike the cargo type list there is no prompt, so the spinner starts on the first unit,
     * value 1. It reads names[0] and names[1], so sUnits needs at least two entries.
     */
    private List createSizeUnitItems() {
        String[] names =getResources().getStringArray(R.array.sUnits);
        List items = new ArrayList();
        items.add(new Item(names[0], 1));
        items.add(new Item(names[1], 2));
        return items;
    }

    /**
     * Built the same way as the size units: no prompt, two entries valued 1 and 2, so wUnits needs
     * at least two entries.
     */
    private List createWeightUnitItems() {
        String[] names =getResources().getStringArray(R.array.wUnits);
        List items = new ArrayList();
        items.add(new Item(names[0], 1));
        items.add(new Item(names[1], 2));
        return items;
    }

    /**
     * Reads the form at call time. Text goes through getTextOrNull and numbers through
     * getDoubleValue. Spinner ids are narrowed from long to int.
     */
    private ShipmentPayload buildRequest() {

        ShipmentPayload payload = new ShipmentPayload(BaramiApplication.session.getUser().getClientToken());
        payload.setSenderAddress(text(addressInput));
        payload.setSenderCity(text(cityInput));
        payload.setSenderCountryIso("US");
        payload.setAdditionalDescription(text(descriptionInput));
        payload.setSenderFirstName(text(firstNameInput));
        // getSelectedItemId gives the adapter's id for the selected row as a long; the int cast
        // keeps its low 32 bits.
        payload.setAddressId((int) addressSpinner.getSelectedItemId());
        payload.setHeight(number(heightInput));
        payload.setLength(number(lengthInput));
        payload.setWidth(number(widthInput));
        payload.setMeasureType((int) sizeUnitSpinner.getSelectedItemId());
        payload.setSenderLastName(text(lastNameInput));
        payload.setSenderTel(text(mobileInput));
        payload.setCargoType((int)typeSpinner.getSelectedItemId());
        payload.setWeight(number(weightInput));
        payload.setWeightType((int) weightUnitSpinner.getSelectedItemId());
        payload.setSenderZipCode(text(zipInput));
        payload.setDeclaredValue(number(amountInput));
        payload.setSenderState(text(stateInput));
        return payload;
    }

    /**
     * Delegates to Utils.getTextOrNull, which decides what an empty field yields.
     */
    private String text(EditText view) {
        return Utils.getTextOrNull(view);
    }

    /**
     * Delegates to Utils.getDoubleValue, which decides how blank or non-numeric text becomes a
     * double.
     */
    private double number (EditText editText) {
        return Utils.getDoubleValue(editText);
    }

    /**
     * Same connection and pending-request guards as loadAddresses. Because loader is shared, a
     * submit is ignored while addresses are still loading, and the reverse also holds.
     */
    final void onAddClick() {
        if (!hasConnection()) {
            return;
        }

        if (loader !=null) {
            return;
        }

        loader = new BaramiApiImpl(getActivity());
        // buildRequest runs only after both guards pass, so the form is read once for each request
        // that is sent.
        loader.createPickupRequest(buildRequest(), new OrderSuccessCallback(this));
    }
}
