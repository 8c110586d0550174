/*
 * Wraps a raw List that ResponseParser.parseCountryList fills with one Choice per Data array
 * element.
 */
package com.galroza.barami.logistix.model;

import java.util.List;

public class CountryList {
    private List countries;

    public List getCountries() {
        return countries;
    }

    public void setCountries(List countries) {
        this.countries = countries;
    }
}
