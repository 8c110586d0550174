/*
 * Immutable holder of a client token, which toQueryString turns into a single query pair.
 */
package com.galroza.barami.logistix.data.api.request;

/**
 * Query of GetPickupRequestStatuses: the logged-in client's token.
 */
public class ClientTokenBody {
    private final String clientToken;

    public ClientTokenBody(String clientToken) {
        this.clientToken = clientToken;
    }

    public String toQueryString() {
        // A token "ab" gives "clientToken=ab", and a null token gives "clientToken=".
        return QueryParams.join("clientToken", clientToken);
    }
}
