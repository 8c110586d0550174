/*
 * Handles the app token reply that LoginFragment.attemptDefaultLogin requests. It stores the token
 * in the session and then starts the user login. Errors show as long toasts, and onFinish clears
 * the fragment's api field.
 */
package com.galroza.barami.logistix.ui.screens;

import android.widget.Toast;

import com.galroza.barami.logistix.BaramiApplication;
import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.model.AuthToken;

class RegisterCallback2 implements Callback {
    final LoginFragment owner;

    RegisterCallback2(LoginFragment loginFragment) {
        this.owner = loginFragment;
    }

    @Override
    public void onData(Object model) {
        handleToken((AuthToken) model);
    }

    public void handleToken(AuthToken token) {
        // This must come before attemptLogin, whose payload reads the token from the session.
        BaramiApplication.session.setToken(token.getToken());
        owner.attemptLogin();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(owner.getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
        owner.api = null;
    }
}
