/*
 * Generic listener for one request; T is the type of the data handed to onData on success.
 */
package com.galroza.barami.logistix.data.api;

/**
 * Hears how one request goes: onStart, then onData or onError, then onFinish.
 */
public interface Callback<T> {
    void onStart();

    void onFinish();

    void onData(T data);

    void onError(String message);
}
