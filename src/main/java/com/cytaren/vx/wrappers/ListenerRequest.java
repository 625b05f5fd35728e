package com.cytaren.vx.wrappers;

import com.cytaren.vx.error.ServerErrorCode;

import retrofit2.Call;

public final class ListenerRequest<T> {

    private final Call<T> request;
    private final ServerErrorCode listener;

    public ListenerRequest(Call<T> request, ServerErrorCode listener) {
        this.request = request;
        this.listener = listener;
    }

    public ServerErrorCode getListener() {
        return listener;
    }

    /**
     * Unlike RequestPair, a null request gives empty strings here instead of an exception.
     */
    public String getRequestId() {
        return (request != null) ? request.request().url().toString() : "";
    }

    public String getRequestMessage() {
        return (request != null) ? request.request().method() : "";
    }
}
