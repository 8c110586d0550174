/*
 * Plain mutable holder reached through BaramiApplication.session. Nothing is set at construction,
 * so every getter returns null until its setter has run. The user is not stored on its own but
 * read through the route.
 */
package com.galroza.barami.logistix;

import com.galroza.barami.logistix.data.api.model.Route;
import com.galroza.barami.logistix.model.UserProfile;

/**
 * What the app keeps while it runs: the app token, the language sent as a header, and the route
 * of the logged-in user.
 */
public class Session {
    /**
     * Null until setToken is called; the token is never cleared here, only replaced.
     */
    private String token;
    private String language;
    private Route route;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * The language set by setLanguage, sent with every request.
     */
    public String getHeaderValue() {
        return language;
    }

    public Route getRoute() {
        return route;
    }

    public void setRoute(Route route) {
        this.route = route;
    }

    /**
     * The logged-in user, or null before login.
     */
    public UserProfile getUser() {
        // Null both when no route is set and when the route holds no user.
        return route == null ? null : route.getUser();
    }
}
