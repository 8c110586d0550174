/*
 * Immutable holder of a client token, turned into a single query pair.
 */
package com.galroza.barami.logistix.data.api.request;

/**
 * Query of GetClientAddresses: the logged-in client's token.
 */
public class ClientTokenQuery {
    private final String clientToken;

    public ClientTokenQuery(String clientToken) {
        this.clientToken = clientToken;
    }

    public String toQueryString() {
        // Encoded through QueryParams, so any '&' or '=' inside the token is escaped.
        return QueryParams.join("clientToken", clientToken);
    }
}
