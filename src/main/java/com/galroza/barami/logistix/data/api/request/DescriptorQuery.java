/*
 * Query builder with a fixed token. The descriptor can be set through the second constructor or
 * later through setDescriptor.
 */
package com.galroza.barami.logistix.data.api.request;

/**
 * Query of GetTracking: the app token and the text searched for in tracking numbers.
 */
public class DescriptorQuery {
    private final String token;
    private String descriptor;

    public DescriptorQuery(String token) {
        this.token = token;
    }

    public DescriptorQuery(String token, String descriptor) {
        this.token = token;
        this.descriptor = descriptor;
    }

    public void setDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }

    public String toQueryString() {
        // The descriptor is URL-encoded, so "AB 12" is sent as "descriptor=AB+12". A descriptor
        // that was never set still sends the key, as "descriptor=".
        return QueryParams.join("token", token, "descriptor", descriptor);
    }
}
