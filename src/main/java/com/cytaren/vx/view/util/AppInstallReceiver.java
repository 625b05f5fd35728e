/*
 * Reports app installs and removals on the device to the session API, keyed by the stored
 * advertising ID. Each broadcast first injects the receiver's fields, then skips reporting when no
 * advertising ID is stored. For an added package, it also looks up the installer package name
 * before reporting.
 */
package com.cytaren.vx.view.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.session.SessionApi;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppInstallReceiver extends BroadcastReceiver {

    private static final Logger log = LoggerFactory.getLogger(AppInstallReceiver.class);

    @Inject SessionApi session;
    @Inject PreferenceStore preferences;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Injection runs on each broadcast, before the preferences field is first read.
        AppInjector.INSTANCE.getComponent().inject(this);

        String advertisingId = preferences.getAdvertisingId();

        if(TextUtils.isEmpty(advertisingId))
            log.info("Advertising ID is not available - skipping app add/remove report");
        else {
            String action = intent.getAction();
            // The package name is the scheme-specific part of the intent data, for example
            // "com.example.app" for a "package:com.example.app" URI.
            log.info("{} received for package {}", action, intent.getData().getEncodedSchemeSpecificPart());

            if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
                // Errors while looking up the installer or reporting are logged, not thrown, so
                // onReceive still returns normally.
                try {
                    String packageName = intent.getData().getEncodedSchemeSpecificPart();
                    PackageManager packageManager = context.getPackageManager();
                    String sourceName = packageManager.getInstallerPackageName(packageName);

                    session.reportPackageAdded(advertisingId, packageName, sourceName);
                } catch (Exception e) {
                    log.error("Error", e);
                }

            } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
                // Any action other than added or removed passes through without a report.
                session.reportPackageRemoved(advertisingId, intent.getData().getEncodedSchemeSpecificPart());

            }
        }
    }
}
