/*
 * Stand-in for the shrunk copy of an async HTTP client that the app was built with, which can't be
 * had: it hands each call on to the served android-async-http client.
 */
package com.a.a.a;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import org.apache.http.HttpEntity;

public class a_2 {

    private final AsyncHttpClient client = new AsyncHttpClient();
    private boolean loading;

    /** Sends a GET. */
    public void a(String url, g handler) {
        client.get(url, handler);
    }

    /** Sends a POST with the given body. */
    public void a(Context context, String url, HttpEntity entity, String contentType, g handler) {
        client.post(context, url, entity, contentType, handler);
    }

    /** Adds a header sent with every request. */
    public void a(String name, String value) {
        client.addHeader(name, value);
    }

    /** Cancels the requests under way. */
    public void cancel(boolean mayInterruptIfRunning) {
        client.cancelAllRequests(mayInterruptIfRunning);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
