package com.cytaren.vx.tasks;

import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.model.impl.DeviceImpl;
import com.cytaren.vx.model.impl.DeviceInfoImpl;
import com.cytaren.vx.service.VxService;

import retrofit2.Call;
import retrofit2.Response;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reports the device to the server and stores the user ID and token that
 * the server returns, then notifies the {@link RegistrationListener}.
 */
public final class DeviceRegistrar implements Runnable {

    private static final Logger LOG = LoggerFactory.getLogger(DeviceRegistrar.class);

    private RegistrationListener listener;
    private boolean finished;
    private final AppEnvironment deviceInfo;
    private final PreferenceStore prefs;
    private final VxService service;
    private final DeviceImpl device;

    public DeviceRegistrar(
            RegistrationListener listener,
            AppEnvironment deviceInfo,
            PreferenceStore prefs,
            VxService service,
            DeviceImpl device) {
        this.listener = listener;
        this.deviceInfo = deviceInfo;
        this.prefs = prefs;
        this.service = service;
        this.device = device;
    }

    /**
     * @param listener the new listener to replace the existing one
     */
    public void setListener(final RegistrationListener listener) {
        // The listener is swapped on the main thread, the same place
        // deliverResult reads it, so a swap and a delivery run one after the other.
        deviceInfo.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                DeviceRegistrar.this.listener = listener;
            }
        });
    }

    /**
     * The flag is written on the main thread and is not volatile, so other threads may see
     * the update late.
     */
    public boolean isFinished() {
        return finished;
    }

    /**
     * Success stores the user ID first, then the token only if it is non-empty; the listener gets
     * exactly one callback.
     */
    private void deliverResult(final RegistrationResult result) {
        deviceInfo.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (result.error != null) {
                    listener.onError();
                } else {
                    prefs.setUserId(result.userId);
                    if (StringUtils.isEmpty(result.token)) {
                        listener.onNoToken();
                    } else {
                        prefs.setUserToken(result.token);
                        listener.onTokenSaved();
                    }
                }

                // Set after the callback, so isFinished is true only once the listener has been
                // told; it stays false until the main thread runs this.
                finished = true;
            }
        });
    }

    @Override
    public void run() {
        String currentAdvertisingIdentifier = deviceInfo.getAdvertisingId();
        // The stored user ID is sent with the report so the server can tie the device to it.
        long userId = prefs.getUserId();

        prefs.setAdvertisingId(currentAdvertisingIdentifier);
        device.setAdvertisingId(currentAdvertisingIdentifier);

        RegistrationResult result = new RegistrationResult();

        try {
            Call<DeviceInfoImpl> call = service.reportDevice(userId, device);
            Response<DeviceInfoImpl> response = call.execute();

            // A non-2xx status is turned into an exception so that it takes the same error path as
            // network failures.
            if (!response.isSuccessful()) {
                throw new Exception(String.format(
                        Locale.getDefault(),
                        "%s failed with code %d",
                        call.request().toString(),
                        response.code()
                ));
            }

            // A null body throws NullPointerException here, which the catch records as an error.
            DeviceInfoImpl received = response.body();
            result.userId = received.getUserId();
            result.token = received.getToken();
        } catch (Exception ex) {
            LOG.error("Error", ex);
            result.error = ex;
        }

        // Called on every path, so the listener is always notified once per run.
        deliverResult(result);
    }

    private static final class RegistrationResult {

        long userId;
        String token;
        Throwable error;
    }

    public interface RegistrationListener {

        void onTokenSaved();
        void onNoToken();
        void onError();
    }
}
