/*
 * Bean for a pickup request: when it was made and when it was answered, its description, the
 * tracking number assigned to it, and its status as both a number and a name.
 */
package com.galroza.barami.logistix.data.api.model;

import java.util.Date;

/**
 * A pickup request and its status.
 */
public class Schedule {
    /**
     * Both dates are null until set, and the getters return the stored Date objects themselves.
     */
    private Date adminResponseDate;
    private Date createDate;
    private String description;
    /**
     * Null until set, for example while no tracking number has been assigned.
     */
    private String assignedTracking;
    /**
     * Starts at 0 until set. statusName is set separately, so nothing here keeps the number and
     * the name in step.
     */
    private int processStatus;
    private String statusName;

    public Date getAdminResponseDate() {
        return adminResponseDate;
    }

    public void setAdminResponseDate(Date adminResponseDate) {
        this.adminResponseDate = adminResponseDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAssignedTracking() {
        return assignedTracking;
    }

    public void setAssignedTracking(String assignedTracking) {
        this.assignedTracking = assignedTracking;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
