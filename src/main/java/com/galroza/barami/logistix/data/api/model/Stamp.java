package com.galroza.barami.logistix.data.api.model;

/**
 * A status filter entry: the text shown and the status id it stands for.
 */
public class Stamp {
    private final String value;
    private final long timestamp;

    public Stamp(String value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }

    public String getValue() {
        return value;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
