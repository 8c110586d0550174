/*
 * Immutable pair of a label and a status id, both fixed by the constructor.
 */
package com.galroza.barami.logistix.data.api.model;

/**
 * A status filter entry: the text shown and the status id it stands for.
 */
public class Stamp {
    private final String label;
    /**
     * A long, while ParcelsQuery takes its status as an int, so the value must be narrowed to an
     * int to pass it there.
     */
    private final long status;

    public Stamp(String label, long status) {
        this.label = label;
        this.status = status;
    }

    public String getLabel() {
        return label;
    }

    public long getStatus() {
        return status;
    }
}
