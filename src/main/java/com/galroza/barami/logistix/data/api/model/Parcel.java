package com.galroza.barami.logistix.data.api.model;

/**
 * A branch or address of the company, as a spinner row: its label is the branch's name and its id
 * the branch id.
 */
public class Parcel implements Option {
    private String name;
    private String description;
    private String color;
    private String category;
    private String barcode;
    private String brand;
    private String weightUnit;
    private String createdAt;
    private String status;
    private String imageUrl;
    private String currency;
    private String length;
    private String width;
    private String origin;
    private String size;
    private String material;
    private String price;
    private String updatedAt;
    private String id;
    private String title;
    private String quantity;
    private String height;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    /**
     * The branch id, as text.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The branch's name.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * The branch id; the id text must be an integer.
     */
    @Override
    public int getQuantity() {
        return Integer.parseInt(createdAt);
    }

    @Override
    public String getLabel() {
        return quantity;
    }
}
