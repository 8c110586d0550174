/*
 * Handles the result of a user registration request. Success shows a long toast and a failure
 * toasts the error text. The form scrolls to the top when the request starts. onFinish clears
 * registerTask so register() or loadCountries() can start a new request.
 */
package com.galroza.barami.logistix.ui.screens;

import android.widget.Toast;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.model.BlankModel;
import com.galroza.barami.logistix.adapters.Utils;

class RegisterCallback implements Callback {
    final RegisterFragment fragment;

    RegisterCallback(RegisterFragment registerFragment) {
        fragment = registerFragment;
    }

    @Override
    public void onData(Object o) {
        onRegistered((BlankModel) o);
    }

    public void onRegistered(BlankModel blankModel) {
        Toast.makeText(fragment.getActivity(), R.string.registration_success, Toast.LENGTH_LONG).show();
        Utils.hasNetworkConnection(fragment.getActivity());
    }

    @Override
    public void onStart() {
        fragment.scrollView.scrollTo(0, 0);
    }

    @Override
    public void onError(String string) {
        Toast.makeText(fragment.getActivity(), string, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
        fragment.registerTask = null;
    }
}
