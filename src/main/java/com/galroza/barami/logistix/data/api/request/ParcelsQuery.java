/*
 * Builds one page request. status, limitFrom and limitTo default to 0 until set, so a status that
 * was never set asks for status 0, not for all statuses.
 */
package com.galroza.barami.logistix.data.api.request;

/**
 * Query of GetTrackingsByStatus: one page of the client's parcels in a status (-1 for all).
 */
public class ParcelsQuery {
    private final String clientToken;
    private int status;
    private int limitFrom;
    private int limitTo;

    public ParcelsQuery(String clientToken) {
        this.clientToken = clientToken;
    }

    public void setParcelsStatus(int status) {
        this.status = status;
    }

    /**
     * Index of the first parcel sent, counted from 0.
     */
    public void setLimitFrom(int limitFrom) {
        this.limitFrom = limitFrom;
    }

    /**
     * Most parcels sent.
     */
    public void setLimitTo(int limitTo) {
        this.limitTo = limitTo;
    }

    public String toQueryString() {
        // For example, token "t", status -1, limitFrom 20 and limitTo 10 give
        // "clientToken=t&status=-1&limitFrom=20&limitTo=10"; the following page would start at
        // limitFrom 30.
        return QueryParams.join("clientToken", clientToken, "status", status,
                "limitFrom", limitFrom, "limitTo", limitTo);
    }
}
