/*
 * Builds the JSON body that adds a recipient address. The client token is fixed at construction,
 * and the other fields are set one by one before toJson is called. String fields left unset are
 * left out of the body, while countryId and branchId are ints that default to 0 and are always
 * sent.
 */
package com.galroza.barami.logistix.data.api.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of AddUserAddress: the client token and the recipient address to add.
 */
public class RecipientPayload {
    private final String clientToken;
    private String firstName;
    private String lastName;
    private String personalId;
    /**
     * An int here, whereas RegisterPayload sends its country id as a decimal string.
     */
    private int countryId;
    /**
     * Parcel.getId gives the int that this field takes.
     */
    private int branchId;
    private String state;
    private String city;
    private String postalCode;
    private String address;
    /**
     * mobile1 and mobile2 go under separate keys, and either is left out when it is unset.
     */
    private String mobile1;
    private String mobile2;
    private String email;

    public RecipientPayload(String clientToken) {
        this.clientToken = clientToken;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPersonalId(String personalId) {
        this.personalId = personalId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    /**
     * The id of the branch the parcels are handed over at.
     */
    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public JSONObject toJson() {
        try {
            // For example, with only the token "t", first name "Ana" and country 3 set, the body
            // is {"clientToken":"t","firstName":"Ana","countryId":3,"branchId":0}, because null
            // strings are dropped while ints are kept.
            return new JSONObject()
                    .put("clientToken", clientToken)
                    .put("firstName", firstName)
                    .put("lastName", lastName)
                    .put("personalId", personalId)
                    .put("countryId", countryId)
                    .put("branchId", branchId)
                    .put("state", state)
                    .put("city", city)
                    .put("postalCode", postalCode)
                    .put("address", address)
                    .put("mobile1", mobile1)
                    .put("mobile2", mobile2)
                    .put("email", email);
        } catch (JSONException e) {
            // Rethrown unchecked; with literal keys and int or String values, put has nothing to
            // reject.
            throw new IllegalStateException(e);
        }
    }
}
