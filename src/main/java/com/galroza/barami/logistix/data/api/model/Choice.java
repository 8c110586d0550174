/*
 * Spinner row whose id comes from setId and whose label comes from setName. The other fields are
 * stored through setters alone. id starts at 0 and the label starts null until they are set.
 */
package com.galroza.barami.logistix.data.api.model;

/**
 * A country: its id and translated name, as a spinner row.
 */
public class Choice implements Option {
    private String countrySub;
    private int id;
    private String name;
    private String country;

    public void setCountrySub(String countrySub) {
        this.countrySub = countrySub;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the name given to setName unchanged.
     */
    @Override
    public String getLabel() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
