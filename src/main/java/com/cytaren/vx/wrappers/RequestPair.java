/*
 * Keeps a Retrofit call with its callback and reads the call's URL and HTTP method to identify it.
 * Unlike ListenerRequest, these getters assume the call is non-null.
 */
package com.cytaren.vx.wrappers;

import retrofit2.Call;
import retrofit2.Callback;

public class RequestPair<T> {

    private final Call<T> request;
    private final Callback<T> callback;

    public RequestPair(Call<T> request, Callback<T> callback) {
        this.request = request;
        this.callback = callback;
    }

    public final String getRequestId() {
        return request.request().url().toString();
    }

    public final String getRequestMessage() {
        return request.request().method();
    }

    public final Call<T> getRequest() {
        return request;
    }

    public final Callback<T> getCallback() {
        return callback;
    }
}
