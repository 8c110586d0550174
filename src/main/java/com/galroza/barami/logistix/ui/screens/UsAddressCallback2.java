/*
 * Delivers the branch address list requested by UsAddressFragment2 into the fragment's adapter,
 * replacing its items through setItems. onStart shows the progress indicator, and onFinish hides
 * it and clears the fragment's request field so that loadAddresses can run again.
 */
package com.galroza.barami.logistix.ui.screens;

import android.widget.Toast;

import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.model.AddressList;

class UsAddressCallback2 implements Callback{
    final UsAddressFragment2 owner;

    UsAddressCallback2(UsAddressFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public void onData(Object model) {

        showAddresses((AddressList) model);
    }

    public void showAddresses(AddressList list) {
        owner.adapter.setItems(list.getAddresses());
    }

    @Override
    public void onStart() {
        owner.getActivity().setProgressBarIndeterminateVisibility(true);
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(owner.getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
        owner.getActivity().setProgressBarIndeterminateVisibility(false);
        owner.request = null;
    }
}
