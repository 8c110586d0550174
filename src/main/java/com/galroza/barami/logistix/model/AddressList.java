/*
 * Wraps a raw List that ResponseParser.parseAddressList fills with one Parcel per Data array
 * element.
 */
package com.galroza.barami.logistix.model;

import java.util.List;

public class AddressList {
    private List addresses;

    public List getAddresses() {
        return addresses;
    }

    public void setAddresses(List addresses) {
        this.addresses = addresses;
    }
}
