/*
 * Shared by Item, Choice and Parcel, so any of them can be used wherever an Option is expected.
 */
package com.galroza.barami.logistix.data.api.model;

/**
 * A spinner row: getId is the id the row reports, getLabel the text it shows.
 */
public interface Option {
    int getId();

    String getLabel();
}
