/*
 * Stand-in for the shrunk HTTP client's JSON handler: turns android-async-http's callbacks into the
 * shrunk names that the app's handlers override. Each does nothing unless overridden.
 */
package com.a.a.a;

import org.apache.http.Header;
import org.json.JSONObject;

public class j extends g {

    /** On start. */
    public void b() {
    }

    /** On finish. */
    public void a() {
    }

    /** On success. */
    public void a(int statusCode, Header[] headers, JSONObject response) {
    }

    /** On failure, a failed connection too (response is null then). */
    public void a(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
    }

    @Override
    public void onStart() {
        b();
    }

    @Override
    public void onFinish() {
        a();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        a(statusCode, headers, response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
        a(statusCode, headers, throwable, response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        a(statusCode, headers, throwable, null);
    }
}
