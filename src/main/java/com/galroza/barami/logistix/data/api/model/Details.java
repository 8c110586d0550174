/*
 * Serializable bean for one recipient address: names, personal id, postal parts, contact details
 * and the owning user's code. Every field is a String, the id included, and starts null until its
 * setter runs. The class declares no serialVersionUID, so Java derives one from the class shape,
 * and adding or removing a field changes it.
 */
package com.galroza.barami.logistix.data.api.model;

import java.io.Serializable;

/**
 * One of the client's addresses (a recipient).
 */
public class Details implements Serializable {
    private String firstName;
    private String lastName;
    /**
     * Kept as text, so any leading zeros in the personal id are preserved.
     */
    private String personalId;
    private String addressLine;
    private String city;
    private String contactName;
    private String country;
    /**
     * Held as a String, whereas AddressQuery and ShipmentPayload take an address id as an int. An
     * id from here must be parsed before it goes into either of them.
     */
    private String id;
    /**
     * Kept as text rather than as a boolean.
     */
    private String defaultAddress;
    private String mail;
    private String state;
    /**
     * tel1 and tel2 are independent, and either may be null when it is not set.
     */
    private String tel1;
    private String tel2;
    private String unit;
    private String unitAddress;
    /**
     * A String, the same form in which Route.getUserCode gives the logged-in user's code.
     */
    private String userCode;
    /**
     * Text rather than a number, so leading zeros in the code are kept.
     */
    private String zipCode;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPersonalId() {
        return personalId;
    }

    public void setPersonalId(String personalId) {
        this.personalId = personalId;
    }

    public String getAddressLine() {
        return addressLine;
    }

    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTel1() {
        return tel1;
    }

    public void setTel1(String tel1) {
        this.tel1 = tel1;
    }

    public String getTel2() {
        return tel2;
    }

    public void setTel2(String tel2) {
        this.tel2 = tel2;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitAddress() {
        return unitAddress;
    }

    public void setUnitAddress(String unitAddress) {
        this.unitAddress = unitAddress;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
