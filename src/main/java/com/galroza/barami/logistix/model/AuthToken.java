/*
 * Holds the token string taken from the Data object's Token key.
 */
package com.galroza.barami.logistix.model;

public class AuthToken {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
