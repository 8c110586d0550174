/*
 * Serializable bean for one parcel: six milestone dates, its size and weights, price, tracking
 * data, receiver names and two payment flags. The Date fields are null until set. The numeric and
 * boolean fields are primitives that start at 0 or false, so an unset value cannot be told apart
 * from a real zero or false. No serialVersionUID is declared, so Java derives one from the class
 * shape.
 */
package com.galroza.barami.logistix.data.api.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One of the client's parcels.
 */
public class Quote implements Serializable {
    /**
     * Date is mutable, and each getter returns the stored instance itself. Changing a returned
     * Date therefore changes this Quote as well.
     */
    private Date doneDate;
    private Date packedDate;
    private Date sentDate;
    private Date transitDate;
    private Date createDate;
    private Date receivedByUnitDate;
    /**
     * height, width and length carry no unit here. ShipmentPayload sends a separate measureType,
     * and this class has no field for one.
     */
    private double height;
    private double width;
    private double length;
    /**
     * weight and volumeWeight are stored separately; nothing here derives one from the other or
     * picks the larger.
     */
    private double weight;
    private double volumeWeight;
    /**
     * Held as a double, so arithmetic on prices follows binary floating-point rounding; for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double shippingPrice;
    private String descriptor;
    private String tracking;
    private String receiverCode;
    private String receiverFirstName;
    private String receiverLastName;
    /**
     * paid and paidInUsa are independent flags, and setting one leaves the other unchanged.
     */
    private boolean paid;
    private boolean paidInUsa;

    public Date getDoneDate() {
        return doneDate;
    }

    public void setDoneDate(Date doneDate) {
        this.doneDate = doneDate;
    }

    public Date getPackedDate() {
        return packedDate;
    }

    public void setPackedDate(Date packedDate) {
        this.packedDate = packedDate;
    }

    public Date getSentDate() {
        return sentDate;
    }

    public void setSentDate(Date sentDate) {
        this.sentDate = sentDate;
    }

    public Date getTransitDate() {
        return transitDate;
    }

    public void setTransitDate(Date transitDate) {
        this.transitDate = transitDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getReceivedByUnitDate() {
        return receivedByUnitDate;
    }

    public void setReceivedByUnitDate(Date receivedByUnitDate) {
        this.receivedByUnitDate = receivedByUnitDate;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getVolumeWeight() {
        return volumeWeight;
    }

    public void setVolumeWeight(double volumeWeight) {
        this.volumeWeight = volumeWeight;
    }

    public double getShippingPrice() {
        return shippingPrice;
    }

    public void setShippingPrice(double shippingPrice) {
        this.shippingPrice = shippingPrice;
    }

    public String getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }

    public String getTracking() {
        return tracking;
    }

    public void setTracking(String tracking) {
        this.tracking = tracking;
    }

    public void setReceiverCode(String receiverCode) {
        this.receiverCode = receiverCode;
    }

    public String getReceiverFirstName() {
        return receiverFirstName;
    }

    public void setReceiverFirstName(String receiverFirstName) {
        this.receiverFirstName = receiverFirstName;
    }

    public String getReceiverLastName() {
        return receiverLastName;
    }

    public void setReceiverLastName(String receiverLastName) {
        this.receiverLastName = receiverLastName;
    }

    /**
     * True when the parcel is paid.
     */
    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setPaidInUsa(boolean paidInUsa) {
        this.paidInUsa = paidInUsa;
    }
}
