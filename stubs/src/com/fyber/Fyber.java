// Stand-in for the Fyber SDK's entry point (Fyber is not served). No ad service is reached:
// starting only logs.
package com.fyber;

import android.app.Activity;

import com.fyber.utils.FyberLogger;

public class Fyber {

    private final String appId;

    private Fyber(String appId) {
        this.appId = appId;
    }

    public static Fyber with(String appId, Activity activity) {
        return new Fyber(appId);
    }

    public Fyber withSecurityToken(String securityToken) {
        // Ignores the token, which Fyber keeps.
        return this;
    }

    public Fyber start() {
        FyberLogger.log("Fyber started for app " + appId);
        return this;
    }
}
