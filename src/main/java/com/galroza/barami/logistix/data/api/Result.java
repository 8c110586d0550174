/*
 * Generic holder that pairs a ResultCode with data of type T. Both fields start null and are
 * filled through setters, so data stays null whenever no setter supplies it.
 */
package com.galroza.barami.logistix.data.api;

import com.galroza.barami.logistix.responses.ResultCode;

/**
 * A parsed response: its status code and, on success, its data.
 */
public class Result<T> {
    private ResultCode code;
    private T data;

    public ResultCode getCode() {
        return code;
    }

    public void setCode(ResultCode code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
