/*
 * Stand-in for the shrunk HTTP client's response handler type: the served android-async-http
 * JSON handler.
 */
package com.a.a.a;

import com.loopj.android.http.JsonHttpResponseHandler;

public class g extends JsonHttpResponseHandler {
}
