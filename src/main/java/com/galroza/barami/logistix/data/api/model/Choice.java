package com.galroza.barami.logistix.data.api.model;

/**
 * A country: its id and translated name, as a spinner row.
 */
public class Choice implements Option {
    private String note;
    private int quantity;
    private String label;
    private String code;

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
