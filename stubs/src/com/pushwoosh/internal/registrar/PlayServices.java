// Stand-in for Pushwoosh's Play services check: 0 when the Google Play services package is
// installed, 1 (missing) otherwise.
package com.pushwoosh.internal.registrar;

import android.content.Context;
import android.content.pm.PackageManager;

final class PlayServices {

    private PlayServices() {
    }

    static int getStatus(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
