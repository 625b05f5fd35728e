package com.cytaren.vx.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.error.ServerErrorCode;
import com.cytaren.vx.model.impl.UserImpl;
import com.cytaren.vx.model.util.VxObjectMapper;
import com.cytaren.vx.wrappers.ListenerRequest;
import com.cytaren.vx.wrappers.RequestPair;
import com.cytaren.vx.wrappers.UserHolder;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class ResponseCallbackTest {

    private final ObjectMapper mapper = new VxObjectMapper();
    private final List<Object> posted = new ArrayList<>();
    /**
     * Records every posted event so each test can check what the callback sent.
     */
    private final EventPublisher bus = new EventPublisher() {
        @Override public void register(Object subscriber) { }
        @Override public void unregister(Object subscriber) { }
        @Override public boolean isRegistered(Object subscriber) { return false; }
        @Override public void post(Object event) { posted.add(event); }
    };
    /**
     * Wraps the body in a UserHolder, which successHandsBodyOn reads back.
     */
    private final ResponseCallback<UserImpl> callback = new ResponseCallback<UserImpl>(bus, mapper) {
        @Override
        void onSuccess(UserImpl body) {
            bus.post(new UserHolder(body));
        }
    };
    private final Call<UserImpl> call = new FakeCall();

    @Test
    public void successHandsBodyOn() {
        UserImpl user = new UserImpl();
        callback.onResponse(call, Response.success(user));

        assertSame(user, ((UserHolder) posted.get(0)).getValue());
    }

    @Test
    public void serverErrorIsPostedAsItsCode() {
        callback.onResponse(call, Response.<UserImpl>error(403,
                ResponseBody.create(MediaType.parse("application/json"), "\"ACCESS_FORBIDDEN\"")));

        assertEquals(ServerErrorCode.ACCESS_FORBIDDEN, ((ListenerRequest<?>) posted.get(0)).getErrorCode());
    }

    @Test
    public void unreadableErrorIsInternalServerError() {
        callback.onResponse(call, Response.<UserImpl>error(500,
                ResponseBody.create(MediaType.parse("text/html"), "<html>oops</html>")));

        assertEquals(ServerErrorCode.INTERNAL_SERVER_ERROR, ((ListenerRequest<?>) posted.get(0)).getErrorCode());
    }

    @Test
    public void failureIsPostedForRetry() {
        callback.onFailure(call, new IOException("offline"));

        // A transport failure posts the call and its callback together, so the same request can be
        // sent again.
        RequestPair<?> pair = (RequestPair<?>) posted.get(0);
        assertSame(call, pair.getRequest());
        assertSame(callback, pair.getCallback());
    }

    /** A call that is never sent; retrofit2.Platform cannot start on a plain JVM with android classes. */
    private static final class FakeCall implements Call<UserImpl> {
        /**
         * None of these tests sends the call, so sending throws.
         */
        @Override public Response<UserImpl> execute() { throw new UnsupportedOperationException(); }
        @Override public void enqueue(Callback<UserImpl> callback) { throw new UnsupportedOperationException(); }
        @Override public boolean isExecuted() { return true; }
        @Override public void cancel() { }
        @Override public boolean isCanceled() { return false; }
        @Override public Call<UserImpl> clone() { return new FakeCall(); }
        @Override public Request request() { return new Request.Builder().url("https://rewards.example/v1/user").build(); }
    }
}
