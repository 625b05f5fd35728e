/*
 * Runs a Retrofit call synchronously on the calling thread and stores the token header from the
 * response if one is present. It then passes the response to the callback, and any exception goes
 * to onFailure instead.
 */
package com.cytaren.vx.tasks;

import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.model.read.ProtocolHeaders;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Executes a request, saves any token found in the response headers locally
 * and hands the result over to the callback.
 */
public final class TokenRefresher<T> implements Runnable {

    private static final Logger LOG = LoggerFactory.getLogger(TokenRefresher.class);

    private final PreferenceStore prefs;
    private final Call<T> request;
    private final Callback<T> callback;

    public TokenRefresher(
            final PreferenceStore prefs,
            final Call<T> request,
            final Callback<T> callback) {
        this.prefs = prefs;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Response<T> response = request.execute();
            // A missing header yields null from get, so the stored token is left as it was rather
            // than cleared.
            String token = (response != null)
                    ? response.headers().get(ProtocolHeaders.TOKEN.toString())
                    : null;

            LOG.info("Received next token: {} in response {}", token != null ? "present" : "none", response);

            // The token is saved before onResponse, so the callback can already read the new token
            // from the store.
            if (token != null) {
                prefs.setUserToken(token);
            }

            callback.onResponse(request, response);
        } catch (Exception throwable) {
            // Because onResponse runs inside the try, an exception thrown by the callback itself
            // also reaches onFailure.
            callback.onFailure(request, throwable);
        }
    }
}
