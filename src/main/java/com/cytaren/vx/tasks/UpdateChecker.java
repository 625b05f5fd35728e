/*
 * Fetches the minimum required app version from the version service on the calling thread. When
 * that minimum is above the installed version code, it hands the download URL to the listener on
 * the main thread. The listener field is read and replaced only on the main thread, so a swap and
 * a notification do not interleave. isFinished turns true only after a notification has run, so it
 * stays false when no update is needed or when the check fails.
 */
package com.cytaren.vx.tasks;

import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.version.service.CheckVersionResponse;
import com.cytaren.vx.version.service.VxVersionService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class UpdateChecker implements Runnable {

    private static final Logger LOG = LoggerFactory.getLogger(UpdateChecker.class);

    private UpdateListener listener;
    private boolean finished;
    private final AppEnvironment deviceInfo;
    private final VxVersionService versionService;

    public UpdateChecker(final UpdateListener listener, final AppEnvironment deviceInfo,
                         final VxVersionService versionService) {
        this.listener = listener;
        this.deviceInfo = deviceInfo;
        this.versionService = versionService;
    }

    public void setListener(final UpdateListener listener) {
        deviceInfo.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                UpdateChecker.this.listener = listener;
            }
        });
    }

    @Override
    public void run() {
        int version = deviceInfo.getAppVersionCode();

        try {
            // A null body makes getMinimumVersion throw, which lands in the catch just like a
            // network failure.
            CheckVersionResponse response = versionService
                    .versionCheck("versionCheck", "com.openmobileww.earnback", "nine_apps")
                    .execute()
                    .body();

            LOG.debug("curenrt version {}", version);

            // The test is strictly greater, so a minimum equal to the installed code, for example
            // 12 against 12, triggers nothing.
            if (response.getMinimumVersion() > version) {
                notifyUpdate(response);
            }

        } catch (Exception ex) {
            LOG.debug("Exception while upgrading {}", ex );
        }
    }

    private void notifyUpdate(final CheckVersionResponse response) {
        deviceInfo.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // An empty or null URL skips the callback but still marks the task finished.
                if (!StringUtils.isEmpty(response.getDownloadUrl())) {
                    listener.onUpdateAvailable(response.getDownloadUrl());
                }

                finished = true;
            }
        });
    }

    public boolean isFinished() {
        return finished;
    }

    public interface UpdateListener {
        void onUpdateAvailable(String downloadReference);
    }
}
