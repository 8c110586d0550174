/*
 * Static helper shared by the request classes; the private constructor prevents it from being
 * instantiated.
 */
package com.galroza.barami.logistix.data.api.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Joins key and value pairs into a URL-encoded query string with no leading '?'. A null value is
 * sent as an empty one.
 */
final class QueryParams {

    private QueryParams() {
    }

    static String join(Object... keysAndValues) {
        StringBuilder query = new StringBuilder();
        try {
            // Steps two slots at a time, treating even slots as keys and odd slots as values, so
            // the arguments must come in pairs.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                Object value = keysAndValues[i + 1];
                // The '&' is written before every pair except the first, so no trailing separator
                // appears.
                if (i > 0) query.append('&');
                query.append(URLEncoder.encode(String.valueOf(keysAndValues[i]), "UTF-8")).append('=');
                // Both key and value use form encoding: a space becomes '+', and "a&b" becomes
                // "a%26b", so a value cannot break the pair structure.
                if (value != null) query.append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8.
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
