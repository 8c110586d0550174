/*
 * Builds the login JSON body. The token is fixed at construction; the user name and password are
 * set afterwards and must be set before toJson is called to appear in the body.
 */
package com.galroza.barami.logistix.data.api.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of ClientLogin: the app token and the user's name and password.
 */
public class LoginPayload {
    private final String token;
    private String userName;
    private String password;

    public LoginPayload(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public JSONObject toJson() {
        try {
            // JSONObject.put removes a key that is given null, so calling toJson before
            // setPassword produces a body with no "password" key at all.
            return new JSONObject()
                    .put("token", token)
                    .put("userName", userName)
                    .put("password", password);
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked so that callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
