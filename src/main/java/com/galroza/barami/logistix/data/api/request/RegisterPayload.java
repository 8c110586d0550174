/*
 * Builds the JSON body that creates a user. The token is fixed at construction, and the eleven
 * other fields are set one by one. Every field is a String, so any field left unset is omitted
 * from the body instead of being sent as null.
 */
package com.galroza.barami.logistix.data.api.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of CreateUser: the app token and the new user's details.
 */
public class RegisterPayload {
    private final String token;
    private String userName;
    private String password;
    private String firstName;
    private String lastName;
    private String lastNameLatin;
    private String email;
    private String mobile;
    private String passportId;
    private String country;
    private String userType;
    private String activationCode;

    public RegisterPayload(String token) {
        this.token = token;
    }

    /**
     * The setter's name uses a lower-case n, but it fills userName, which is sent under the key
     * "userName".
     */
    public void setUsername(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * First and last name, separated by one space.
     */
    public String getFullName() {
        // String concatenation turns a missing part into the text "null": first name "Ana" with no
        // last name gives "Ana null".
        return firstName + " " + lastName;
    }

    /**
     * The full name in Latin letters.
     */
    public void setLastNameLatin(String lastNameLatin) {
        this.lastNameLatin = lastNameLatin;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassportId(String passportId) {
        this.passportId = passportId;
    }

    /**
     * The country's id, as a decimal string.
     */
    public void setCountry(String country) {
        // Kept as a String, while RecipientPayload takes an int countryId. An int id of 3 must be
        // passed here as "3", for example through String.valueOf.
        this.country = country;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public JSONObject toJson() {
        try {
            // Only the fields that were set appear; a payload with just the token and user name
            // yields two keys.
            return new JSONObject()
                    .put("token", token)
                    .put("userName", userName)
                    .put("password", password)
                    .put("firstName", firstName)
                    .put("lastName", lastName)
                    .put("lastNameLatin", lastNameLatin)
                    .put("email", email)
                    .put("mobile", mobile)
                    .put("passportId", passportId)
                    .put("country", country)
                    .put("userType", userType)
                    .put("activationCode", activationCode);
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so toJson needs no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
