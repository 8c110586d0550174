/*
 * Handles the reply to a request started by AddAddressFragment. onStart shows the activity's
 * progress indicator and onFinish hides it. A returned Details record shows the
 * address_add_success toast and goes back. An error text is shown as a toast. onFinish also clears
 * the fragment's addressTask, the field AddressesLoadCallback and BranchesLoadCallback clear as
 * well.
 */
package com.galroza.barami.logistix.ui.screens;

import android.widget.Toast;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.data.api.model.Details;

class AddAddressCallback implements Callback {
    final AddAddressFragment fragment;

    AddAddressCallback(AddAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(Object o) {
        // Throws ClassCastException if the reply is not a Details object.
        onAdded((Details) o);
    }

    @Override
    public void onStart() {
        fragment.getActivity().setProgressBarIndeterminateVisibility(true);
    }

    public void onAdded(Details details) {
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.address_add_success), Toast.LENGTH_LONG).show();
        // Uses the activity's own back handling, so the screen closes only after a successful
        // reply.
        fragment.getActivity().onBackPressed();
    }

    @Override
    public void onError(String s) {
        Toast.makeText(fragment.getActivity(), s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
        fragment.getActivity().setProgressBarIndeterminateVisibility(false);
        fragment.addressTask = null;
    }
}
