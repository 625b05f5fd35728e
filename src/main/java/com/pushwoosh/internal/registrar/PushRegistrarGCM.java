/*
 * Checks that the device and app are set up for Google Cloud Messaging, and starts or stops
 * registration through GCMRegistrationService. checkSetup runs its checks in order: app and sender
 * IDs present, Google Play Services available, then checkManifest. checkManifest confirms the
 * package defines its C2D_MESSAGE permission and that every receiver for the RECEIVE action is
 * guarded by the SEND permission. Each failed check throws, which stops the rest. register and
 * unregister only send an action to the service and return.
 */
package com.pushwoosh.internal.registrar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.pushwoosh.GCMRegistrationService;
import com.pushwoosh.internal.utils.GeneralUtils;
import com.pushwoosh.internal.utils.PWLog;
import com.pushwoosh.internal.utils.PushSettings;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PushRegistrarGCM implements PushRegistrar {

    /**
     * The context is not kept; every method takes its own.
     */
    public PushRegistrarGCM(Context context) {
    }

    /**
     * Takes the receivers in this package that handle the action and throws unless each one is
     * named in expectedReceivers. For example, with receiver A guarded by SEND and receiver B
     * unguarded, the call throws naming B if B also handles RECEIVE, and passes if only A does.
     */
    private static void checkReceivers(Context context, Set<String> expectedReceivers, String action) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        Intent intent = new Intent(action);
        // Limiting the intent to this package keeps other apps' receivers out of the check.
        intent.setPackage(packageName);

        List<ResolveInfo> receivers = pm
                .queryBroadcastReceivers(intent, PackageManager.GET_INTENT_FILTERS);

        // An empty result means nothing in the manifest handles the action, which is treated as a
        // setup error.
        if (receivers.isEmpty()) {
            throw new IllegalStateException("No receivers for action " + action);
        }

        if (PWLog.isLoggable("PushRegistrarGCM", Log.VERBOSE))
            PWLog.noise("PushRegistrarGCM", "Found " + receivers.size() + " receivers for action " + action);

        for (ResolveInfo receiver : receivers) {
            String className = receiver.activityInfo.name;
            if (!expectedReceivers.contains(className)) {
                throw new IllegalStateException("Receiver " + className
                        + " is not set with permission "
                        + "com.google.android.c2dm.permission.SEND");
            }
        }
    }

    public static void checkManifest(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        String permissionName = packageName + ".permission.C2D_MESSAGE";

        try {
            pm.getPermissionInfo(permissionName, PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Application does not define permission "
                    + permissionName);
        }

        PackageInfo receiversInfo;
        try {
            // GET_RECEIVERS is needed to fill receiversInfo.receivers. Without it the array is
            // null and the next check throws.
            receiversInfo = pm.getPackageInfo(packageName, PackageManager.GET_RECEIVERS);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Could not get receivers for package "
                    + packageName);
        }
        ActivityInfo[] receivers = receiversInfo.receivers;
        if (receivers == null || receivers.length == 0) {
            throw new IllegalStateException("No receiver for package " + packageName);
        }
        if (PWLog.isLoggable("PushRegistrarGCM", Log.VERBOSE))
            PWLog.noise("PushRegistrarGCM", "number of receivers for " + packageName + ": " + receivers.length);
        Set<String> allowedReceivers = new HashSet<String>();
        for (ActivityInfo receiver : receivers) {
            // Only receivers whose required permission equals SEND are collected. Their class
            // names are what checkReceivers compares against.
            if ("com.google.android.c2dm.permission.SEND".equals(receiver.permission)) {
                allowedReceivers.add(receiver.name);
            }
        }
        if (allowedReceivers.isEmpty()) {
            throw new IllegalStateException("No receiver allowed to receive "
                    + "com.google.android.c2dm.permission.SEND");
        }
        checkReceivers(context, allowedReceivers, "com.google.android.c2dm.intent.RECEIVE");
    }

    private static boolean isDeviceSupported(Context context) {
        final int playServicesStatus = PlayServices.getStatus(context);

        // Any status other than SUCCESS counts as unsupported, and checkSetup then throws.
        if (playServicesStatus != ConnectionResult.SUCCESS) {
            PWLog.info("PushRegistrarGCM", "This device is not supported.");
            return false;
        }

        return true;
    }

    @Override
    public void checkSetup(Context context) {
        final String appId = PushSettings.getAppId(context);
        final String senderId = PushSettings.getSenderId(context);
        // Both IDs are checked before the device and the manifest, so a missing ID is reported
        // first.
        GeneralUtils.checkNotNullOrEmpty(appId, "mAppId");
        GeneralUtils.checkNotNullOrEmpty(senderId, "mSenderId");

        if (!isDeviceSupported(context))
            throw new UnsupportedOperationException("Google Play Services framework is missing or out of date");

        checkManifest(context);
    }

    @Override
    public void register(Context context) {
        Intent intent = new Intent(context, GCMRegistrationService.class);
        // The action string tells GCMRegistrationService which operation to run. unregister
        // differs only in this action.
        intent.setAction("com.pushwoosh.gcm.intent.REGISTER");
        context.startService(intent);
    }

    @Override
    public void unregister(Context context) {
        Intent intent = new Intent(context, GCMRegistrationService.class);
        intent.setAction("com.pushwoosh.gcm.intent.UNREGISTER");
        context.startService(intent);
    }
}
