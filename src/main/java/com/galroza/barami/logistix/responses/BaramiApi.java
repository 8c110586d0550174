/*
 * Declares the app's server calls, one method per endpoint, each taking a request object and a
 * typed Callback instead of returning data. BaramiApiImpl implements it: POST calls serialise
 * their payload with toJson, and GET calls append toQueryString to the endpoint name. Each call
 * gets its own response handler. Results arrive after the method returns, so callers must act on
 * them inside the callback.
 */
package com.galroza.barami.logistix.responses;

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

/**
 * Every call reports through its callback, not a return value: onData when the server's result
 * code is Success, onError with display text otherwise.
 */
public interface BaramiApi {

    /**
     * This is the same instance ApiClient.getClient() returns.
     */
    AsyncHttpClient getClient();

    /**
     * Login, CreateUser, ClientLogin, AddUserAddress and CreatePickupRequest send a JSON body. The
     * other calls put their parameters in the query string.
     */
    void login(AppKeyPayload payload, Callback<AuthToken> callback);

    /**
     * BaramiApiImpl posts this to CreateUser with a CreateUserHandler; the result type is
     * BlankModel.
     */
    void createUser(RegisterPayload payload, Callback<BlankModel> callback);

    /**
     * Posts a LoginPayload to ClientLogin and delivers a UserProfile, unlike login, which posts an
     * AppKeyPayload to Login and yields an AuthToken.
     */
    void clientLogin(LoginPayload payload, Callback<UserProfile> callback);

    /**
     * GetTracking and GetTrackingsByStatus both yield a ShipmentList; they differ in the query
     * type, the endpoint and the handler.
     */
    void getTracking(DescriptorQuery query, Callback<ShipmentList> callback);

    void getTrackingsByStatus(ParcelsQuery query, Callback<ShipmentList> callback);

    /**
     * Sent to GetBalance; the implementation pairs it with ParcelResponseHandler.
     */
    void getBalance(ClientTokenParams params, Callback<AccountSummary> callback);

    void getTrackingCounts(ClientTokenFilter filter, Callback<ShipmentCounts> callback);

    /**
     * GetClientAddresses yields a RecipientList, while addUserAddress and deleteUserAddress both
     * yield a PlaceholderModel.
     */
    void getClientAddresses(ClientTokenQuery query, Callback<RecipientList> callback);

    void addUserAddress(RecipientPayload payload, Callback<PlaceholderModel> callback);

    /**
     * getUsBranches and getBranches take the same TokenLangQuery and yield the same AddressList
     * type; only the endpoint (GetUSBranches or GetBranches) and the handler differ.
     */
    void getUsBranches(TokenLangQuery query, Callback<AddressList> callback);

    void getBranches(TokenLangQuery query, Callback<AddressList> callback);

    void getCountries(LangQuery query, Callback<CountryList> callback);

    /**
     * This is sent as a GET, with the address parameters in the URL.
     */
    void deleteUserAddress(AddressQuery query, Callback<PlaceholderModel> callback);

    /**
     * The only call whose result type is SpareModel; its JSON body goes to CreatePickupRequest.
     */
    void createPickupRequest(ShipmentPayload payload, Callback<SpareModel> callback);

    /**
     * The body object is sent as a query string, not as a request body.
     */
    void getPickupRequestStatuses(ClientTokenBody body, Callback<RequestList> callback);
}
