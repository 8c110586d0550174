/*
 * Implements BaramiApi on top of ApiClient's static get and post helpers. POST methods build a
 * UTF-8 StringEntity from the payload's JSON and pass the stored context with it. GET methods join
 * the endpoint name, "?" and the request's query string. Every call constructs a fresh
 * endpoint-specific handler that holds this service and the caller's callback, so concurrent calls
 * share no handler state. The only synchronous outcome is the encoding failure path; every other
 * result reaches the callback later, through the handler.
 */
package com.galroza.barami.logistix.responses;

import android.content.Context;

import com.galroza.barami.logistix.adapters.Utils;
import com.galroza.barami.logistix.data.api.Callback;
import com.galroza.barami.logistix.model.AddressList;
import com.galroza.barami.logistix.model.PlaceholderModel;
import com.galroza.barami.logistix.model.AuthToken;
import com.galroza.barami.logistix.model.CountryList;
import com.galroza.barami.logistix.model.BlankModel;
import com.galroza.barami.logistix.model.RecipientList;
import com.galroza.barami.logistix.model.AccountSummary;
import com.galroza.barami.logistix.model.SpareModel;
import com.galroza.barami.logistix.model.RequestList;
import com.galroza.barami.logistix.model.ShipmentCounts;
import com.galroza.barami.logistix.model.ShipmentList;
import com.galroza.barami.logistix.model.UserProfile;
import com.galroza.barami.logistix.data.api.request.AddressQuery;
import com.galroza.barami.logistix.data.api.request.AppKeyPayload;
import com.galroza.barami.logistix.data.api.request.ClientTokenBody;
import com.galroza.barami.logistix.data.api.request.ClientTokenFilter;
import com.galroza.barami.logistix.data.api.request.ClientTokenParams;
import com.galroza.barami.logistix.data.api.request.ClientTokenQuery;
import com.galroza.barami.logistix.data.api.request.DescriptorQuery;
import com.galroza.barami.logistix.data.api.request.LangQuery;
import com.galroza.barami.logistix.data.api.request.LoginPayload;
import com.galroza.barami.logistix.data.api.request.ParcelsQuery;
import com.galroza.barami.logistix.data.api.request.RecipientPayload;
import com.galroza.barami.logistix.data.api.request.RegisterPayload;
import com.galroza.barami.logistix.data.api.request.ShipmentPayload;
import com.galroza.barami.logistix.data.api.request.TokenLangQuery;
import com.loopj.android.http.AsyncHttpClient;

import org.apache.http.entity.StringEntity;

import java.io.UnsupportedEncodingException;

/**
 * Builds each request and pairs it with a handler that turns the JSON reply into callback calls.
 * The stored context supplies error text and is passed to every POST.
 */
public class BaramiApiImpl implements BaramiApi {

    /**
     * Set once by the constructor and read for error text and as the first argument of every
     * ApiClient.post; the GET calls never use it.
     */
    Context context;

    public BaramiApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public AsyncHttpClient getClient() {
        // Returns ApiClient's client rather than one owned by this object, so every BaramiApiImpl
        // hands out the same one.
        return ApiClient.getClient();
    }

    @Override
    public void login(AppKeyPayload payload, Callback<AuthToken> callback) {
        // Because the entity is built first, a throwing constructor skips ApiClient.post and
        // nothing reaches the server.
        try {
            // The "utf-8" encoding here matches the charset in ApiClient's JSON content type.
            StringEntity jsonEntity = new StringEntity(payload.toJson().toString(), "utf-8");
            // The handler gets this service so it can reach the context for error text.
            ApiClient.post(context, "Login", jsonEntity, new LoginHandler(this, callback));
        } catch (UnsupportedEncodingException e) {
            // This path calls onError directly on the caller's thread. No handler exists yet, so
            // onStart and onFinish are never sent for it.
            callback.onError(Utils.getErrorText(ResultCode.UnsupportedEncodingException, context));
        }
    }

    @Override
    public void clientLogin(LoginPayload payload, Callback<UserProfile> callback) {
        // Same shape as login: the payload becomes JSON text, is wrapped as a UTF-8 entity and is
        // posted with the context; only the endpoint, payload type and handler differ.
        try {
            StringEntity jsonEntity = new StringEntity(payload.toJson().toString(), "utf-8");
            ApiClient.post(context, "ClientLogin", jsonEntity, new ClientLoginHandler(this, callback));
        } catch (UnsupportedEncodingException e) {
            // This failure path behaves the same as in login: it is synchronous and sends no
            // onStart or onFinish.
            callback.onError(Utils.getErrorText(ResultCode.UnsupportedEncodingException, context));
        }
    }

    @Override
    public void createUser(RegisterPayload payload, Callback<BlankModel> callback) {
        try {
            StringEntity jsonEntity = new StringEntity(payload.toJson().toString(), "utf-8");
            ApiClient.post(context, "CreateUser", jsonEntity, new CreateUserHandler(this, callback));
        } catch (UnsupportedEncodingException e) {
            // This failure path behaves the same as in login: it is synchronous and sends no
            // onStart or onFinish.
            callback.onError(Utils.getErrorText(ResultCode.UnsupportedEncodingException, context));
        }
    }

    /**
     * The path is the endpoint name, then "?", then the query string unchanged: if toQueryString
     * returned "a=1&b=2", the path handed to ApiClient.get would be "GetTracking?a=1&b=2".
     */
    @Override
    public void getTracking(DescriptorQuery query, Callback<ShipmentList> callback) {
        // toQueryString must not begin with "?", because one is already placed right after the
        // endpoint name.
        ApiClient.get("GetTracking?" + query.toQueryString(), new GetTrackingHandler(this, callback));
    }

    @Override
    public void getTrackingsByStatus(ParcelsQuery query, Callback<ShipmentList> callback) {
        // Uses a handler distinct from getTracking's, even though both deliver a ShipmentList.
        ApiClient.get("GetTrackingsByStatus?" + query.toQueryString(), new GetTrackingsByStatusHandler(this, callback));
    }

    @Override
    public void getBalance(ClientTokenParams params, Callback<AccountSummary> callback) {
        // The query string comes from ClientTokenParams, and ParcelResponseHandler hands the
        // callback an AccountSummary.
        ApiClient.get("GetBalance?" + params.toQueryString(), new ParcelResponseHandler(this, callback));
    }

    @Override
    public void getClientAddresses(ClientTokenQuery query, Callback<RecipientList> callback) {
        // DeliveryResponseHandler delivers the RecipientList; as with every GET here, no context
        // is passed.
        ApiClient.get("GetClientAddresses?" + query.toQueryString(), new DeliveryResponseHandler(this, callback));
    }

    @Override
    public void addUserAddress(RecipientPayload payload, Callback<PlaceholderModel> callback) {
        // Adding an address is a POST with a JSON body while deleting one is a GET, so the two go
        // through different ApiClient helpers.
        try {
            StringEntity jsonEntity = new StringEntity(payload.toJson().toString(), "utf-8");
            ApiClient.post(context, "AddUserAddress", jsonEntity, new AddressResponseHandler(this, callback));
        } catch (UnsupportedEncodingException e) {
            // This failure path behaves the same as in login: it is synchronous and sends no
            // onStart or onFinish.
            callback.onError(Utils.getErrorText(ResultCode.UnsupportedEncodingException, context));
        }
    }

    @Override
    public void getTrackingCounts(ClientTokenFilter filter, Callback<ShipmentCounts> callback) {
        // All parameters come from filter.toQueryString(); ShipmentCounts reaches the callback
        // through GetTrackingCountsHandler.
        ApiClient.get("GetTrackingCounts?" + filter.toQueryString(), new GetTrackingCountsHandler(this, callback));
    }

    @Override
    public void getUsBranches(TokenLangQuery query, Callback<AddressList> callback) {
        // Differs from getBranches only in the endpoint name, which keeps the uppercase US, and in
        // its handler; the same TokenLangQuery serves both.
        ApiClient.get("GetUSBranches?" + query.toQueryString(), new GetUsBranchesHandler(this, callback));
    }

    @Override
    public void getBranches(TokenLangQuery query, Callback<AddressList> callback) {
        ApiClient.get("GetBranches?" + query.toQueryString(), new GetBranchesHandler(this, callback));
    }

    @Override
    public void getCountries(LangQuery query, Callback<CountryList> callback) {
        ApiClient.get("GetCountries?" + query.toQueryString(), new GetCountriesHandler(this, callback));
    }

    /**
     * Both deleteUserAddress and addUserAddress report a PlaceholderModel, but through different
     * handlers.
     */
    @Override
    public void deleteUserAddress(AddressQuery query, Callback<PlaceholderModel> callback) {
        // The deletion goes out as a GET, so its parameters travel in the URL.
        ApiClient.get("DeleteUserAddress?" + query.toQueryString(), new DeleteUserAddressHandler(this, callback));
    }

    /**
     * Unlike the pickup status lookup below, creating a pickup request posts JSON together with
     * the context.
     */
    @Override
    public void createPickupRequest(ShipmentPayload payload, Callback<SpareModel> callback) {
        try {
            StringEntity jsonEntity = new StringEntity(payload.toJson().toString(), "utf-8");
            ApiClient.post(context, "CreatePickupRequest", jsonEntity, new CreatePickupRequestHandler(this, callback));
        } catch (UnsupportedEncodingException e) {
            // This failure path behaves the same as in login: it is synchronous and sends no
            // onStart or onFinish.
            callback.onError(Utils.getErrorText(ResultCode.UnsupportedEncodingException, context));
        }
    }

    @Override
    public void getPickupRequestStatuses(ClientTokenBody body, Callback<RequestList> callback) {
        // ClientTokenBody is turned into a query string here. Nothing is sent as a request body.
        ApiClient.get("GetPickupRequestStatuses?" + body.toQueryString(), new GetPickupRequestStatusesHandler(this, callback));
    }
}
