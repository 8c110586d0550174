/*
 * Builds the JSON body for a pickup request. The client token is fixed at construction, and the
 * rest is filled by setters before toJson is called. Sender strings left null are dropped from the
 * body, but every number is always sent, with 0 for any int or double that was never set. An unset
 * addressId, measureType or weightType therefore goes out as 0, which is outside the 1 or 2 that
 * the unit setters expect.
 */
package com.galroza.barami.logistix.data.api.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of CreatePickupRequest: the client token, where the parcel is picked up, the address it goes
 * to, and the parcel itself.
 */
public class ShipmentPayload {
    private final String clientToken;
    /**
     * An int, while Details keeps its id as a String, so an id from Details must be parsed before
     * it is passed to setAddressId.
     */
    private int addressId;
    private int cargoType;
    private String senderFirstName;
    private String senderLastName;
    private String senderTel;
    private String senderCountryIso;
    private String senderState;
    private String senderCity;
    private String senderZipCode;
    private String senderAddress;
    private String additionalDescription;
    /**
     * length, width and height all share the unit chosen by measureType, and no conversion is done
     * here.
     */
    private double length;
    private double width;
    private double height;
    private int measureType;
    /**
     * Expressed in the unit chosen by weightType; no conversion is done here.
     */
    private double weight;
    private int weightType;
    /**
     * Sent as a plain double, with no currency field of its own.
     */
    private double declaredValue;

    public ShipmentPayload(String clientToken) {
        this.clientToken = clientToken;
    }

    /**
     * The id of one of the client's addresses, the one the parcel goes to.
     */
    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setCargoType(int cargoType) {
        this.cargoType = cargoType;
    }

    public void setSenderFirstName(String senderFirstName) {
        this.senderFirstName = senderFirstName;
    }

    public void setSenderLastName(String senderLastName) {
        this.senderLastName = senderLastName;
    }

    public void setSenderTel(String senderTel) {
        this.senderTel = senderTel;
    }

    /**
     * Sent exactly as given; nothing here checks its format or case.
     */
    public void setSenderCountryIso(String senderCountryIso) {
        this.senderCountryIso = senderCountryIso;
    }

    public void setSenderState(String senderState) {
        this.senderState = senderState;
    }

    public void setSenderCity(String senderCity) {
        this.senderCity = senderCity;
    }

    public void setSenderZipCode(String senderZipCode) {
        this.senderZipCode = senderZipCode;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    /**
     * Left out of the body when null, like the sender strings.
     */
    public void setAdditionalDescription(String additionalDescription) {
        this.additionalDescription = additionalDescription;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    /**
     * The size unit's id: 1 or 2, in the order of the sUnits array.
     */
    public void setMeasureType(int measureType) {
        this.measureType = measureType;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * The weight unit's id: 1 or 2, in the order of the wUnits array.
     */
    public void setWeightType(int weightType) {
        this.weightType = weightType;
    }

    public void setDeclaredValue(double declaredValue) {
        this.declaredValue = declaredValue;
    }

    public JSONObject toJson() {
        try {
            // For example, with token "t", addressId 4 and length 30.5 set, the body holds those
            // three values together with cargoType, width, height, measureType, weight, weightType
            // and declaredValue, all of which are 0, and no sender or description keys.
            return new JSONObject()
                    .put("clientToken", clientToken)
                    .put("addressId", addressId)
                    .put("cargoType", cargoType)
                    .put("senderFirstName", senderFirstName)
                    .put("senderLastName", senderLastName)
                    .put("senderTel", senderTel)
                    .put("senderCountryIso", senderCountryIso)
                    .put("senderState", senderState)
                    .put("senderCity", senderCity)
                    .put("senderZipCode", senderZipCode)
                    .put("senderAddress", senderAddress)
                    .put("additionalDescription", additionalDescription)
                    .put("length", length)
                    .put("width", width)
                    .put("height", height)
                    .put("measureType", measureType)
                    .put("weight", weight)
                    .put("weightType", weightType)
                    .put("declaredValue", declaredValue);
        } catch (JSONException e) {
            // Only a NaN or infinite number gets here.
            throw new IllegalStateException(e);
        }
    }
}
