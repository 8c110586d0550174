/*
 * Handles the client-address request of AddressListFragment. On start it shows the progress
 * indicator. Loaded recipients replace the adapter's items and the title is updated. Errors appear
 * as toasts. onFinish hides the indicator and clears the fragment's loader so another load can
 * start.
 */
package com.galroza.barami.logistix.ui.screens;

import android.widget.Toast;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.model.RecipientList;

class AddressListCallback implements Callback {
    final AddressListFragment fragment;

    AddressListCallback(AddressListFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onData(Object o) {
        onAddressesLoaded((RecipientList) o);
    }

    @Override
    public void onStart() {
        fragment.getActivity().setProgressBarIndeterminateVisibility(true);
    }

    public void onAddressesLoaded(RecipientList response) {
        fragment.adapter.setItems(response.getRecipients());
        // The count is taken from the adapter after setItems, so three recipients fill the
        // value_addresses pattern with 3.
        fragment.titleView.setText(String.format(fragment.getString(R.string.value_addresses), fragment.adapter.getCount()));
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
