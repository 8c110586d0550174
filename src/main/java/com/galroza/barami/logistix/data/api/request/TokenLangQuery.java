/*
 * Holds an app token and a language code and renders them as query parameters, token before lang,
 * through QueryParams.join; BaramiApiImpl appends the result to GetBranches and GetUSBranches.
 */
package com.galroza.barami.logistix.data.api.request;

/**
 * Query of GetBranches and GetUSBranches: the app token and the language ("ka" or "en").
 */
public class TokenLangQuery {
    private final String token;
    private final String lang;

    public TokenLangQuery(String token, String lang) {
        this.token = token;
        this.lang = lang;
    }

    public String toQueryString() {
        return QueryParams.join("token", token, "lang", lang);
    }
}
