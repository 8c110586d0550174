/*
 * Holds a user's profile as ResponseParser.parseUserProfile fills it from the Data object; only
 * user name, blocked flag, user code and client token can be read back.
 */
package com.galroza.barami.logistix.model;

public class UserProfile {
    private String userName;
    private String fullName;
    private String email;
    /**
     * True only when the reply's blocked value is exactly 1; 0, 2 or any other integer give false.
     */
    private boolean blocked;
    /**
     * Stores the raw integer from userType; nothing here maps it to named kinds.
     */
    private int userType;
    private String activation;
    private String userCode;
    private String clientToken;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setActivation(String activation) {
        this.activation = activation;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }
}
