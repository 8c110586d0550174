/*
 * Pairs the logged-in UserProfile with its AccountSummary. Session reads the user from here, so a
 * Route with a null user makes Session.getUser return null.
 */
package com.galroza.barami.logistix.data.api.model;

import com.galroza.barami.logistix.model.AccountSummary;
import com.galroza.barami.logistix.model.UserProfile;

/**
 * The logged-in user and the account summary loaded for it.
 */
public class Route {
    private UserProfile user;
    private AccountSummary accountSummary;

    public UserProfile getUser() {
        return user;
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }

    /**
     * The user's code.
     */
    public String getUserCode() {
        // Requires a user to be set. With none set, this throws NullPointerException instead of
        // returning null.
        return user.getUserCode();
    }

    public AccountSummary getAccountSummary() {
        return accountSummary;
    }

    public void setAccountSummary(AccountSummary accountSummary) {
        this.accountSummary = accountSummary;
    }
}
