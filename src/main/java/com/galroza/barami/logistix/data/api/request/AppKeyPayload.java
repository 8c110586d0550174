/*
 * Wraps the single key in a JSON object for the request body.
 */
package com.galroza.barami.logistix.data.api.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of Login: the key the app is known by, traded for an app token.
 */
public class AppKeyPayload {
    private final String appKey;

    public AppKeyPayload(String appKey) {
        this.appKey = appKey;
    }

    public JSONObject toJson() {
        try {
            // JSONObject.put removes the key when given null, so a null appKey yields an empty
            // object {}.
            return new JSONObject().put("appKey", appKey);
        } catch (JSONException e) {
            // JSONException is checked; rethrowing it unchecked lets toJson be called without a
            // try block.
            throw new IllegalStateException(e);
        }
    }
}
