package com.cytaren.vx.session;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.error.ServerErrorCode;
import com.cytaren.vx.wrappers.ListenerRequest;
import com.cytaren.vx.wrappers.RequestPair;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a successful body to onSuccess. A non-2xx answer is read as a ServerErrorCode and posted as
 * ListenerRequest; a failed call is posted as RequestPair, so it can be sent again.
 */
abstract class ResponseCallback<T> implements Callback<T> {

    private static final Logger LOG = LoggerFactory.getLogger(ResponseCallback.class);

    private final EventPublisher eventPublisher;
    private final ObjectMapper mapper;

    ResponseCallback(EventPublisher eventPublisher, ObjectMapper mapper) {
        this.eventPublisher = eventPublisher;
        this.mapper = mapper;
    }

    abstract void onSuccess(T body);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            LOG.error("{} failed with code {}", call.request(), response);
            ServerErrorCode code;
            try {
                code = mapper.readValue(response.errorBody().string(), ServerErrorCode.class);
            } catch (IOException e) {
                code = ServerErrorCode.INTERNAL_SERVER_ERROR;
            }
            eventPublisher.post(new ListenerRequest<>(call, code));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LOG.error("{} failed", call.request(), t);
        eventPublisher.post(new RequestPair<>(call, this));
    }
}
