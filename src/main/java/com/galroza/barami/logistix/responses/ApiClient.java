package com.galroza.barami.logistix.responses;

import android.content.Context;

import com.galroza.barami.logistix.BaramiApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.HttpEntity;

/**
 * All requests go through this one static client, shared by every caller, so headers set here
 * apply to the client every endpoint uses.
 */
public class ApiClient {

    // The setting "api.url" points the app at another server, such as the stand-in in stubs/.
    private static final String BASE_URL = System.getProperty("api.url", "https://api.logistics.example/api/");

    private static AsyncHttpClient client = new AsyncHttpClient();

    public static AsyncHttpClient getClient() {
        return client;
    }

    /**
     * Headers are added just before dispatch so each request carries the session value current at
     * send time.
     */
    public static void get(String url, ResponseHandlerInterface responseHandler) {
        url = getAbsoluteUrl(url);
        addHeaders();
        client.get(url, responseHandler);
    }

    public static void post(Context context, String url, HttpEntity entity, ResponseHandlerInterface responseHandler) {
        url = getAbsoluteUrl(url);
        addHeaders();

        client.post(context, url, entity, "application/json; charset=utf-8", responseHandler);
    }

    /**
     * No separator is inserted. BASE_URL already ends in "/", so "GetCountries?lang=en" is
     * appended as is, and a leading "/" would give "//".
     */
    private static String getAbsoluteUrl(String relativeUrl) {
        return BASE_URL + relativeUrl;
    }

    // Sends the session's header value, if there is one, with every request
    private static void addHeaders() {
        // BaramiApplication.session must be set before the first request, or this line throws
        // NullPointerException.
        String value = BaramiApplication.session.getHeaderValue();
        if (value != null)
            client.addHeader("Headers", value);
    }
}
