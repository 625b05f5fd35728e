// Stand-in for the EvriRia ad SDK's device info: the device's name, as the user set it when
// known after init, else its maker and model.
package com.evriria.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class DeviceInfo {

    private static volatile String deviceName;

    private DeviceInfo() {
    }

    public static void init(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            deviceName = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        }
    }

    public static String getDeviceName() {
        String name = deviceName;
        return name != null ? name : Build.MANUFACTURER + " " + Build.MODEL;
    }
}
