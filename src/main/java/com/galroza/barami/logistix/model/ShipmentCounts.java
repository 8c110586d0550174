/*
 * Holds shipment counts per stage, read by ResponseParser.parseShipmentCounts from the first Data
 * array element, plus their derived total.
 */
package com.galroza.barami.logistix.model;

public class ShipmentCounts {
    private int branch;
    private int created;
    private int done;
    private int packed;
    private int sent;
    private int transit;

    public int getBranch() {
        return branch;
    }

    public void setBranch(int branch) {
        this.branch = branch;
    }

    public int getCreated() {
        return created;
    }

    public void setCreated(int created) {
        this.created = created;
    }

    public int getDone() {
        return done;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public int getPacked() {
        return packed;
    }

    public void setPacked(int packed) {
        this.packed = packed;
    }

    public int getSent() {
        return sent;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }

    public int getTransit() {
        return transit;
    }

    public void setTransit(int transit) {
        this.transit = transit;
    }

    /**
     * Adds the six counts in int arithmetic, e.g. branch 2, created 1, done 5, packed 0, sent 3
     * and transit 4 give 15; a sum past Integer.MAX_VALUE wraps negative.
     */
    public int getTotal() {
        return branch + created + done + packed + sent + transit;
    }
}
