/*
 * Reports the outcome of deleting a saved address to a Callback<PlaceholderModel>. The HTTP client
 * drives the hooks in order: onStart, then onSuccess or onFailure, then onFinish. Each hook
 * forwards to the matching callback method without calling the base class. The reply body is read
 * by parseCancelStatus.
 */
package com.galroza.barami.logistix.responses;

import com.galroza.barami.logistix.adapters.Utils;
import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.data.api.Result;
import com.galroza.barami.logistix.model.PlaceholderModel;
import com.galroza.barami.logistix.response.ResponseParser;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Passes the PlaceholderModel reply from a deletion to the callback. onData is called only when the
 * parsed result code is Success; any other code gets onError with text.
 */
class DeleteUserAddressHandler extends JsonHttpResponseHandler {
    private final Callback<PlaceholderModel> callback;
    final BaramiApiImpl service;

    DeleteUserAddressHandler(BaramiApiImpl service, Callback<PlaceholderModel> callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
        // Transport errors and non-2xx replies land here. Only the throwable becomes text, built
        // with the service's context.
        callback.onError(Utils.getThrowableText(throwable, service.context));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Result<PlaceholderModel> parsed = new ResponseParser(response).parseCancelStatus();
        ResultCode resultCode = parsed.getCode();
        if (resultCode == ResultCode.Success) {
            callback.onData(parsed.getData());
        } else {
            callback.onError(Utils.getErrorText(resultCode, service.context));
        }
    }

    @Override
    public void onFinish() {
        // Runs after onSuccess or onFailure, so the callback can treat it as the last call,
        // whichever way the deletion went.
        callback.onFinish();
    }

    @Override
    public void onStart() {
        callback.onStart();
    }
}
