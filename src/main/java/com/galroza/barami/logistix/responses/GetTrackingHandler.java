/*
 * Passes a parsed shipment list to a Callback<ShipmentList>. The lifecycle hooks are forwarded
 * unchanged, failures become throwable text, and a 2xx JSON-object reply is read by
 * parseShipmentList. Only a Success code lets the list through to onData.
 */
package com.galroza.barami.logistix.responses;

import com.galroza.barami.logistix.adapters.Utils;
import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.data.api.Result;
import com.galroza.barami.logistix.model.ShipmentList;
import com.galroza.barami.logistix.response.ResponseParser;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class GetTrackingHandler extends JsonHttpResponseHandler {

    private final Callback<ShipmentList> callback;
    /**
     * Held only so that its context can go to Utils for message text.
     */
    final BaramiApiImpl service;

    GetTrackingHandler(BaramiApiImpl service, Callback<ShipmentList> callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable ex, JSONObject response) {
        // Transport errors and non-2xx replies both end here. statusCode and the JSON body are not
        // used.
        callback.onError(Utils.getThrowableText(ex, service.context));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Result<ShipmentList> parsed = new ResponseParser(response).parseShipmentList();
        ResultCode resultCode = parsed.getCode();
        if (resultCode == ResultCode.Success) {
            callback.onData(parsed.getData());
        } else {
            // For example, if the parser reports TrackingNotFound, the caller gets error text, not
            // an empty list.
            callback.onError(Utils.getErrorText(resultCode, service.context));
        }
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }

    @Override
    public void onStart() {
        callback.onStart();
    }
}
