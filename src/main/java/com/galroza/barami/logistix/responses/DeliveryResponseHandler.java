/*
 * Turns a JSON HTTP response into a RecipientList result for a Callback. Start and finish events
 * pass straight through to the listener. A transport failure becomes error text built from the
 * throwable. A successful HTTP reply is parsed with parseRecipientList, and its result code
 * decides between onData with the list and onError with that code's text. Both error paths build
 * their text with the owning API object's context.
 */
package com.galroza.barami.logistix.responses;

import com.galroza.barami.logistix.adapters.Utils;
import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.data.api.Result;
import com.galroza.barami.logistix.model.RecipientList;
import com.galroza.barami.logistix.response.ResponseParser;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class DeliveryResponseHandler extends JsonHttpResponseHandler {

    private final Callback listener;

    final BaramiApiImpl owner;

    DeliveryResponseHandler(BaramiApiImpl api, Callback listener) {
        this.owner = api;
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        listener.onFinish();
    }

    @Override
    public void onStart() {
        listener.onStart();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
        // The status code and response body are ignored; the message comes only from the
        // throwable.
        listener.onError(Utils.getThrowableText(throwable, owner.context));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        ResponseParser parser = new ResponseParser(response);
        Result result = parser.parseRecipientList();
        ResultCode code = result.getCode();
        // Any code other than Success goes to onError, even when the HTTP request itself
        // succeeded.
        if (code == ResultCode.Success) {
            listener.onData((RecipientList) result.getData());
        } else {
            listener.onError(Utils.getErrorText(code, owner.context));
        }
    }

}
