/*
 * Handles the branch request of AddAddressFragment. Progress is shown on start and hidden on
 * finish. Each loaded Parcel is appended to the fragment's branchAdapter in reply order. Errors
 * appear as toasts. onFinish also clears addressTask so the fragment can start another request.
 */
package com.galroza.barami.logistix.ui.screens;

import android.widget.Toast;

import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.data.api.model.Parcel;
import com.galroza.barami.logistix.model.AddressList;

import java.util.ArrayList;
import java.util.List;

class BranchesLoadCallback implements Callback {
    final AddAddressFragment fragment;

    BranchesLoadCallback(AddAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(Object o) {
        onBranchesLoaded((AddressList) o);
    }

    @Override
    public void onStart() {
        fragment.getActivity().setProgressBarIndeterminateVisibility(true);
    }

    public void onBranchesLoaded(AddressList response) {

        // Items are collected into a raw list and handed to the adapter in a single addAll call.
        List items = new ArrayList();
        // This unchecked cast expects Parcel elements. Any other element type throws
        // ClassCastException inside the loop.
        for (Parcel address : (List<Parcel>) response.getAddresses()) {
            items.add(address);
        }

        // The branches are added after whatever the adapter already holds, so a second load adds
        // them again.
        fragment.branchAdapter.addAll(items);
    }

    @Override
    public void onError(String s) {
        Toast.makeText(fragment.getActivity(), s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
        fragment.getActivity().setProgressBarIndeterminateVisibility(false);
        // addressTask is the same field that AddressesLoadCallback and AddAddressCallback clear,
        // so finishing any of these requests frees it.
        fragment.addressTask = null;
    }
}
