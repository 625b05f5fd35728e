// Stand-in for Pushwoosh's manifest settings reader: the app id (meta-data PW_APPID) and the sender
// id (meta-data PW_PROJECT_ID); null when not set.
package com.pushwoosh.internal.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class PushSettings {

    private PushSettings() {
    }

    public static String getAppId(Context context) {
        return metaData(context, "PW_APPID");
    }

    public static String getSenderId(Context context) {
        return metaData(context, "PW_PROJECT_ID");
    }

    private static String metaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData != null ? metaData.get(key) : null;
            return value != null ? String.valueOf(value) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
