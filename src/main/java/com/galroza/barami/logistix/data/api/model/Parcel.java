/*
 * Bean for a company branch address. Its Option behaviour reads only branchId and unitName. Every
 * field is a String set one by one. getId parses branchId each time it is called, so a row's id is
 * only as valid as the text last passed to setBranchId.
 */
package com.galroza.barami.logistix.data.api.model;

/**
 * A branch or address of the company, as a spinner row: its label is the branch's name and its id
 * the branch id.
 */
public class Parcel implements Option {
    private String address1;
    private String address2;
    private String country;
    private String state;
    private String city;
    /**
     * Text rather than a number, so leading zeros in the code are kept.
     */
    private String zipCode;
    private String accountNumber;
    /**
     * Held as text and turned into a number only in getId. That int is the form
     * RecipientPayload.setBranchId takes.
     */
    private String branchId;
    private String addressId;
    private String countrySub;
    private String countryId;
    /**
     * The air, land and ocean function values are each kept as text, not as booleans.
     */
    private String functionAir;
    private String functionLand;
    private String functionOcean;
    private String langAbbr;
    private String regCompanyId;
    private String regCompanyName;
    private String stateSub;
    private String tel1;
    private String tel2;
    private String unitName;
    private String workHours;

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * The branch id, as text.
     */
    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCountrySub(String countrySub) {
        this.countrySub = countrySub;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setFunctionAir(String functionAir) {
        this.functionAir = functionAir;
    }

    public void setFunctionLand(String functionLand) {
        this.functionLand = functionLand;
    }

    public void setFunctionOcean(String functionOcean) {
        this.functionOcean = functionOcean;
    }

    public void setLangAbbr(String langAbbr) {
        this.langAbbr = langAbbr;
    }

    public void setRegCompanyId(String regCompanyId) {
        this.regCompanyId = regCompanyId;
    }

    public void setRegCompanyName(String regCompanyName) {
        this.regCompanyName = regCompanyName;
    }

    public void setStateSub(String stateSub) {
        this.stateSub = stateSub;
    }

    public String getTel1() {
        return tel1;
    }

    public void setTel1(String tel1) {
        this.tel1 = tel1;
    }

    public void setTel2(String tel2) {
        this.tel2 = tel2;
    }

    /**
     * The branch's name.
     */
    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    /**
     * The branch id; the id text must be an integer.
     */
    @Override
    public int getId() {
        // Parses afresh on every call with no caching. "12" gives 12 and "-3" gives -3. null, "",
        // "12a" and a value beyond int range such as "3000000000" each throw
        // NumberFormatException.
        return Integer.parseInt(branchId);
    }

    @Override
    public String getLabel() {
        // Returns null until setUnitName has been called.
        return unitName;
    }
}
