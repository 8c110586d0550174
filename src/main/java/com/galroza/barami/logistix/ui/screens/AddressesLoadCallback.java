/*
 * Handles the country request of AddAddressFragment. Progress is shown on start and hidden on
 * finish. Each loaded country is appended to the fragment's countryAdapter in reply order. Errors
 * appear as toasts. onFinish also clears addressTask so the fragment can start another request.
 */
package com.galroza.barami.logistix.ui.screens;

import android.widget.Toast;

import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.data.api.model.Choice;
import com.galroza.barami.logistix.model.CountryList;

import java.util.ArrayList;
import java.util.List;

class AddressesLoadCallback implements Callback {
    final AddAddressFragment fragment;

    AddressesLoadCallback(AddAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(Object o) {
        onCountriesLoaded((CountryList) o);
    }

    @Override
    public void onStart() {
        fragment.getActivity().setProgressBarIndeterminateVisibility(true);
    }

    public void onCountriesLoaded(CountryList response) {
        // Items are collected into a raw list and handed to the adapter in a single addAll call.
        List items = new ArrayList();
        // This unchecked cast expects Choice elements. Any other element type throws
        // ClassCastException inside the loop.
        for (Choice country : (List<Choice>) response.getCountries()) {
            items.add(country);
        }

        // The countries are added after whatever the adapter already holds, so a second load adds
        // them again.
        fragment.countryAdapter.addAll(items);
    }

    @Override
    public void onError(String s) {
        Toast.makeText(fragment.getActivity(), s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
        fragment.getActivity().setProgressBarIndeterminateVisibility(false);
        // addressTask is the same field that BranchesLoadCallback and AddAddressCallback clear, so
        // finishing any of these requests frees it.
        fragment.addressTask = null;
    }
}
