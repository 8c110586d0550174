package com.galroza.barami.logistix.responses;

import com.galroza.barami.logistix.adapters.Utils;
import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.data.api.Result;
import com.galroza.barami.logistix.model.UserProfile;
import com.galroza.barami.logistix.response.ResponseParser;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Passes the UserProfile reply to the callback. onData is called only when the parsed result code
 * is Success; any other code gets onError with text.
 */
class ClientLoginHandler extends com.a.a.a.j {
    private final Callback<UserProfile> callback;
    final BaramiApiImpl service;

    ClientLoginHandler(BaramiApiImpl service, Callback<UserProfile> callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void a() {
        // The base implementation runs first, before the callback hears onFinish.
        super.a();
        callback.onFinish();
    }

    @Override
    public void b() {
        // The base implementation runs first, before the callback hears onStart.
        super.b();
        callback.onStart();
    }

    @Override
    public void a(int statusCode, Header[] headers, Throwable thrown, JSONObject response) {
        callback.onError(Utils.getThrowableText(thrown, service.context));
    }

    @Override
    public void a(int statusCode, Header[] headers, JSONObject response) {
        Result<UserProfile> parsed = new ResponseParser(response).parseUserProfile();
        ResultCode resultCode = parsed.getPayload();
        if (resultCode == ResultCode.Success) {
            callback.onData(parsed.getData());
        } else {
            callback.onError(Utils.getErrorText(resultCode, service.context));
        }
    }

}
