/*
 * Immutable holder of a client token, turned into a single query pair.
 */
package com.galroza.barami.logistix.data.api.request;

/**
 * Query of GetBalance: the logged-in client's token.
 */
public class ClientTokenParams {
    private final String clientToken;

    public ClientTokenParams(String clientToken) {
        this.clientToken = clientToken;
    }

    public String toQueryString() {
        // A null token yields "clientToken=" with an empty value rather than leaving the key out.
        return QueryParams.join("clientToken", clientToken);
    }
}
