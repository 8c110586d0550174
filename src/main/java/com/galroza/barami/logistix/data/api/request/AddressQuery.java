/*
 * Immutable query builder. toQueryString encodes both fields through QueryParams; for example, 7
 * and "t1" give "addressId=7&clientToken=t1".
 */
package com.galroza.barami.logistix.data.api.request;

/**
 * Query of DeleteUserAddress: the address id and the client token of its owner.
 */
public class AddressQuery {
    private final int addressId;
    private final String clientToken;

    public AddressQuery(int addressId, String clientToken) {
        this.addressId = addressId;
        this.clientToken = clientToken;
    }

    public String toQueryString() {
        // A null token still produces the key, with an empty value: "clientToken=".
        return QueryParams.join("addressId", addressId, "clientToken", clientToken);
    }
}
