// Stand-in for Pushwoosh's Play services check: SUCCESS when the Google Play services package is
// installed, SERVICE_MISSING otherwise.
package com.pushwoosh.internal.registrar;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;

final class PlayServices {

    private PlayServices() {
    }

    static int getStatus(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }
}
