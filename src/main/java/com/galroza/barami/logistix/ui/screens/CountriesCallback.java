/*
 * Fills the registration screen's country spinner from a country-list response. onData casts the
 * result to CountryList and appends each Choice to the fragment's countryAdapter. Errors show as a
 * long toast, and onFinish clears the fragment's registerTask.
 */
package com.galroza.barami.logistix.ui.screens;

import android.widget.Toast;

import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.data.api.model.Choice;
import com.galroza.barami.logistix.model.CountryList;

import java.util.ArrayList;
import java.util.List;

class CountriesCallback implements Callback {
    final RegisterFragment fragment;

    CountriesCallback(RegisterFragment registerFragment) {
        fragment = registerFragment;
    }

    @Override
    public void onData(Object o) {
        onCountriesLoaded((CountryList) o);
    }

    @Override
    public void onStart() {
    }

    public void onCountriesLoaded(CountryList countryList) {
        List items = new ArrayList<>();
        for(Choice country : (List<Choice>) countryList.getCountries()){
            items.add(country);
        }
        // The countries are copied into a plain list first, then handed to the adapter in a single
        // addAll call.
        fragment.countryAdapter.addAll(items);
    }

    @Override
    public void onError(String string) {
        Toast.makeText(fragment.getActivity(), string, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
        // registerTask is shared with register(), so clearing it here is what lets a registration
        // start once the country load has ended.
        fragment.registerTask = null;
    }
}
