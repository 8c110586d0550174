/*
 * Login screen that reads a username and password, remembers the last username in preferences and
 * talks to BaramiApi in two steps. The login button calls attemptDefaultLogin with
 * RegisterCallback2, whose handler stores the app token in the session and calls attemptLogin.
 * attemptLogin sends the credentials together with that token and hands the reply to
 * LoginCallback. The api field is shared with both callbacks: an attempt starts only while it is
 * null, and each callback's onFinish sets it back to null.
 */
package com.galroza.barami.logistix.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galroza.barami.logistix.BaramiApplication;
import com.galroza.barami.logistix.R;
import com.galroza.barami.logistix.adapters.Utils;
import com.galroza.barami.logistix.data.api.model.Route;
import com.galroza.barami.logistix.model.UserProfile;
import com.galroza.barami.logistix.data.api.request.AppKeyPayload;
import com.galroza.barami.logistix.data.api.request.LoginPayload;
import com.galroza.barami.logistix.responses.BaramiApi;
import com.galroza.barami.logistix.responses.BaramiApiImpl;
import com.galroza.barami.logistix.ui.screens.base.ActivityBoundFragment;

public class LoginFragment extends ActivityBoundFragment implements View.OnClickListener {

    private EditText usernameField;
    private EditText passwordField;
    BaramiApi api;

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle state) {
        super.onCreateView(inflate, container, state);
        View view = inflate.inflate(R.layout.fragment_auth_login, null);
        view.findViewById(R.id.btn_login_login).setOnClickListener(this);
        view.findViewById(R.id.btn_login_register).setOnClickListener(this);
        view.findViewById(R.id.btn_login_reset).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        usernameField = (EditText) view.findViewById(R.id.et_username);
        // Prefills the username that saveLogin stored after the last successful login.
        usernameField.setText(Utils.getPreference(getActivity(), "username"));
        passwordField = (EditText) view.findViewById(R.id.et_password);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_login:
                attemptDefaultLogin();
                break;
            case R.id.btn_login_register:
                callbacks.openRegister();
                break;
            case R.id.btn_login_reset:
                callbacks.resetPassword();
                break;
            case R.id.iv_close:
                System.exit(1);
                break;
        }
    }

    private boolean areFieldsFilled() {
        boolean areFilled = true;
        // Unlike &&, &= evaluates both validations even when the first one fails, so the password
        // field is checked too.
        areFilled &= Utils.validateNotEmpty(usernameField);
        areFilled &= Utils.validateNotEmpty(passwordField);
        return areFilled;
    }

    private LoginPayload buildLoginRequest() {
        // The payload takes the session token at build time, so it must be built after
        // RegisterCallback2 has stored the token.
        LoginPayload payload = new LoginPayload(BaramiApplication.session.getToken());
        payload.setPassword(Utils.getTextOrNull(passwordField));
        payload.setUserName(Utils.getTextOrNull(usernameField));
        return payload;
    }

    public void attemptLogin() {
        // The && chain short-circuits: without a connection the fields are not validated, and with
        // an empty field the api check is skipped and no request starts.
        boolean canLogin = hasConnection() && areFieldsFilled() && api == null;
        if (canLogin) {
            api = new BaramiApiImpl(getActivity());
            api.clientLogin(buildLoginRequest(), new LoginCallback(this));
        }
    }

    void saveLogin(UserProfile model) {
        // The user profile is stored as the user of a new session route.
        Route route = new Route();
        route.setUser(model);
        BaramiApplication.session.setRoute(route);
        // Saves the user name returned by the server, not the typed text, for the prefill in
        // onCreateView.
        Utils.savePreference(getActivity(), "username", model.getUserName());
    }

    // Obtains an app token first; the user login follows once it arrives.
    private void attemptDefaultLogin() {
        boolean canLogin = hasConnection() && api == null;
        if (canLogin) {
            api = new BaramiApiImpl(getActivity());
            api.login(new AppKeyPayload("YOUR_APP_KEY"), new RegisterCallback2(this));
        }
    }
}
