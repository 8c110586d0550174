package com.galroza.barami.logistix.responses;

import android.content.Context;

import com.galroza.barami.logistix.BaramiApplication;

import org.apache.http.HttpEntity;

/**
 * All requests go through this one static client, shared by every caller, so headers set here
 * apply to the client every endpoint uses.
 */
public class ApiClient {

    // The setting "api.url" points the app at another server, such as the stand-in in stubs/.
    private static final String BASE_URL = System.getProperty("api.url", "https://api.logistics.example/api/");

    private static com.a.a.a.a_2 client = new com.a.a.a.a_2();

    public static com.a.a.a.a_2 getClient() {
        return client;
    }

    /**
     * Headers are added just before dispatch so each request carries the session value current at
     * send time.
     */
    public static void get(String url, com.a.a.a.g responseHandler) {
        url = getAbsoluteUrl(url);
        addHeaders();
        client.a(url, responseHandler);
    }

    public static void post(Context context, String url, HttpEntity entity, com.a.a.a.g responseHandler) {
        url = getAbsoluteUrl(url);
        addHeaders();

        client.a(context, url, entity, "application/json; charset=utf-8", responseHandler);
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
            client.a("Headers", value);
    }
}
