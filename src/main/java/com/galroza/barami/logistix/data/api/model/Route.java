package com.galroza.barami.logistix.data.api.model;

import com.galroza.barami.logistix.model.AccountSummary;
import com.galroza.barami.logistix.model.UserProfile;

/**
 * The logged-in user (origin) and the account summary loaded for it (destination).
 */
public class Route {
    private UserProfile origin;
    private AccountSummary destination;

    public UserProfile getOrigin() {
        return origin;
    }

    public void setOrigin(UserProfile origin) {
        this.origin = origin;
    }

    /**
     * The user's code.
     */
    public String getOriginCode() {
        return origin.getUserCode();
    }

    public AccountSummary getDestination() {
        return destination;
    }

    public void setDestination(AccountSummary destination) {
        this.destination = destination;
    }
}
