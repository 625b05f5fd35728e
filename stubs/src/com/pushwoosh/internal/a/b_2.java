// Stand-in for Pushwoosh's Play services check, under the name e_2 calls: 0 when the Google Play
// services package is installed, 1 (missing) otherwise.
package com.pushwoosh.internal.a;

import android.content.Context;
import android.content.pm.PackageManager;

final class b_2 {

    private b_2() {
    }

    static int a(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
