/*
 * Maps the numeric status codes in server replies to named results. getCode gives the number for a
 * constant, and fromCode looks up the constant for a number.
 */
package com.galroza.barami.logistix.responses;

public enum ResultCode {
    Success(0),
    Error(1),
    UsernamePasswordError(2),
    NoAddresses(3),
    UserExists(4),
    TokenError(5),
    TrackingNotFound(6),
    AddressInsertError(7),
    BalanceError(8),
    TrackingCountError(9),
    GetTrackingsError(10),
    CreatePickupRequestError(11),
    DeleteAddressError(12),
    AppSessionError(13),
    CargoTypesError(14),
    ApplicationSessionError(15),
    ParametersError(16),
    PostSupportOnly(17),
    JSONException(100),
    UnsupportedEncodingException(101),

    /**
     * NO_INTERNET carries 18 but is declared last, so its ordinal (20) differs from its code.
     * Compare or store getCode(), not ordinal().
     */
    NO_INTERNET(18);

    private final int code;

    private ResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Scans the constants in declaration order and returns the one with a matching code. For
     * example, 100 gives JSONException, while an unknown number such as 19 gives null, so callers
     * must handle null.
     */
    public static ResultCode fromCode(int code) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].code == code) {
                return values()[i];
            }
        }
        return null;
    }
}
