/*
 * Immutable Option whose label and id are fixed by the constructor and never change afterwards.
 */
package com.galroza.barami.logistix.data.api.model;

/**
 * A fixed spinner row with a label and an id.
 */
public class Item implements Option {
    private final String label;
    private final int id;

    public Item(String label, int id) {
        this.label = label;
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
