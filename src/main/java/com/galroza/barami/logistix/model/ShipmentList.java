/*
 * Wraps a raw List that ResponseParser.parseShipmentList fills with one Quote per Data array
 * element.
 */
package com.galroza.barami.logistix.model;

import java.util.List;

public class ShipmentList {
    private List shipments;

    public List getShipments() {
        return shipments;
    }

    public void setShipments(List shipments) {
        this.shipments = shipments;
    }
}
