/*
 * Immutable holder of a client token, turned into a single query pair.
 */
package com.galroza.barami.logistix.data.api.request;

/**
 * Query of GetTrackingCounts: the logged-in client's token.
 */
public class ClientTokenFilter {
    private final String clientToken;

    public ClientTokenFilter(String clientToken) {
        this.clientToken = clientToken;
    }

    public String toQueryString() {
        // The token is URL-encoded, so "a b" is sent as "clientToken=a+b".
        return QueryParams.join("clientToken", clientToken);
    }
}
