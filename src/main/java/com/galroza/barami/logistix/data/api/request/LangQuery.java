/*
 * Immutable single-pair query; "en" gives "lang=en", and a null language gives "lang=".
 */
package com.galroza.barami.logistix.data.api.request;

/**
 * Query of GetCountries: the language the names come in ("ka" or "en").
 */
public class LangQuery {
    private final String lang;

    public LangQuery(String lang) {
        this.lang = lang;
    }

    public String toQueryString() {
        return QueryParams.join("lang", lang);
    }
}
