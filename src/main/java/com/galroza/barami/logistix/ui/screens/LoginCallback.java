/*
 * Handles the reply to LoginFragment's user login request. A blocked profile only gets an
 * activation notice; any other profile is saved and the dashboard opens. onFinish clears the
 * fragment's api field, which attemptLogin and attemptDefaultLogin both need to be null before
 * they start another request.
 */
package com.galroza.barami.logistix.ui.screens;

import android.widget.Toast;

import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.model.UserProfile;

class LoginCallback implements Callback {
    final LoginFragment owner;

    LoginCallback(LoginFragment loginFragment) {
        this.owner = loginFragment;
    }

    @Override
    public void onData(Object model) {
        handleLogin((UserProfile) model);
    }

    public void handleLogin(UserProfile model) {

        if (model.isBlocked()) {
            Toast.makeText(owner.getActivity(), R.string.need_activation, Toast.LENGTH_LONG).show();
        } else {
            // saveLogin runs before openDashboard, so the session route already holds the user
            // when the dashboard opens.
            owner.saveLogin(model);
            owner.callbacks.openDashboard();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(owner.getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        owner.api = null;
    }
}
