/*
 * Handles the delete request of AddressDetailFragment. Progress is shown on start. A successful
 * reply shows address_deleted briefly and navigates back. Errors appear as toasts. onFinish hides
 * the indicator and sets deleteLoader to null so deleteAddress can run again.
 */
package com.galroza.barami.logistix.ui.screens;

import android.widget.Toast;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.model.PlaceholderModel;

class DeleteAddressCallback implements Callback {
    final AddressDetailFragment fragment;

    DeleteAddressCallback(AddressDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onData(Object o) {
        onDeleted((PlaceholderModel) o);
    }

    @Override
    public void onStart() {
        fragment.getActivity().setProgressBarIndeterminateVisibility(true);
    }

    public void onDeleted(PlaceholderModel response) {
        Toast.makeText(fragment.getActivity(), R.string.address_deleted, Toast.LENGTH_SHORT).show();
        // The PlaceholderModel contents are never read; any reply that reaches onData is treated
        // as success.
        fragment.getActivity().onBackPressed();
    }

    @Override
    public void onError(String s) {
        Toast.makeText(fragment.getActivity(), s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
        fragment.getActivity().setProgressBarIndeterminateVisibility(false);
        fragment.deleteLoader = null;
    }
}
