/*
 * Pairs a Retrofit call with a server error code and reads the call's URL and HTTP method to
 * identify it. Both getters return empty strings when no call was given.
 */
package com.cytaren.vx.wrappers;

import com.cytaren.vx.error.ServerErrorCode;

import retrofit2.Call;

public final class ListenerRequest<T> {

    private final Call<T> request;
    private final ServerErrorCode errorCode;

    public ListenerRequest(Call<T> request, ServerErrorCode errorCode) {
        this.request = request;
        this.errorCode = errorCode;
    }

    public ServerErrorCode getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return (request != null) ? request.request().url().toString() : "";
    }

    public String getRequestMessage() {
        return (request != null) ? request.request().method() : "";
    }
}
