/*
 * Wraps a raw List of Schedule entries; its field starts as an empty ArrayList, not null.
 */
package com.galroza.barami.logistix.model;

import java.util.ArrayList;
import java.util.List;

public class RequestList {
    List requests = new ArrayList();

    public List getRequests() {
        return requests;
    }

    public void setRequests(List requests) {
        this.requests = requests;
    }
}
