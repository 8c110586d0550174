/*
 * Turns the JSON reply to a client login into calls on a Callback<UserProfile>. The HTTP client
 * calls onStart, then onSuccess or onFailure, then onFinish, and each of these is passed on to the
 * callback. On success the reply is parsed into a Result, and its code decides between onData and
 * onError.
 */
package com.galroza.barami.logistix.responses;

import com.galroza.barami.logistix.adapters.Utils;
import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.data.api.Result;
import com.galroza.barami.logistix.model.UserProfile;
import com.galroza.barami.logistix.response.ResponseParser;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class ClientLoginHandler extends JsonHttpResponseHandler {
    private final Callback<UserProfile> callback;
    /**
     * Kept only so that its context can be handed to Utils when error text is built.
     */
    final BaramiApiImpl service;

    ClientLoginHandler(BaramiApiImpl service, Callback<UserProfile> callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        // Runs the base class's finish hook first, then the callback's, so the callback's onFinish
        // is the last call of the request.
        super.onFinish();
        callback.onFinish();
    }

    @Override
    public void onStart() {
        super.onStart();
        callback.onStart();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable thrown, JSONObject response) {
        // Only the JSONObject failure overload is overridden. A failure whose body is a JSON array
        // or plain text goes to the base class's other overloads, so onError is not called, though
        // onFinish still runs.
        callback.onError(Utils.getThrowableText(thrown, service.context));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Result<UserProfile> parsed = new ResponseParser(response).parseUserProfile();
        ResultCode resultCode = parsed.getCode();
        if (resultCode == ResultCode.Success) {
            callback.onData(parsed.getData());
        } else {
            callback.onError(Utils.getErrorText(resultCode, service.context));
        }
    }

}
