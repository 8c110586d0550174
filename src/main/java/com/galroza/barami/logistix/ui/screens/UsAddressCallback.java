/*
 * Handles the branch request of UsAddressFragment. Progress is shown on start. The loaded
 * addresses replace the adapter's items. Errors appear as toasts. onFinish hides the indicator and
 * resets the fragment's loader so another load can start.
 */
package com.galroza.barami.logistix.ui.screens;

import android.widget.Toast;

import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.model.AddressList;

class UsAddressCallback implements Callback {
    final UsAddressFragment fragment;

    UsAddressCallback(UsAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(Object o) {
        onAddressesLoaded((AddressList) o);
    }

    @Override
    public void onStart() {
        fragment.getActivity().setProgressBarIndeterminateVisibility(true);
    }

    public void onAddressesLoaded(AddressList addressList) {
        // setItems receives the reply's list, so a new reply replaces the items rather than adding
        // to them.
        fragment.adapter.setItems(addressList.getAddresses());
    }

    @Override
    public void onError(String s) {
        Toast.makeText(fragment.getActivity(), s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
        fragment.getActivity().setProgressBarIndeterminateVisibility(false);
        fragment.loader = null;
    }
}
