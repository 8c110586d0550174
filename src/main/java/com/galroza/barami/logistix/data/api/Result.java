package com.galroza.barami.logistix.data.api;

import com.galroza.barami.logistix.responses.ResultCode;

/**
 * A parsed response: its status code and, on success, its data.
 */
public class Result<T> {
    private ResultCode payload;
    private T data;

    public ResultCode getPayload() {
        return payload;
    }

    public void setPayload(ResultCode payload) {
        this.payload = payload;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
