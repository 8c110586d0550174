/*
 * Wraps a raw List that ResponseParser.parseRecipientList fills with one Details per Data array
 * element.
 */
package com.galroza.barami.logistix.model;

import java.util.List;

public class RecipientList {
    private List recipients;

    public List getRecipients() {
        return recipients;
    }

    public void setRecipients(List recipients) {
        this.recipients = recipients;
    }
}
