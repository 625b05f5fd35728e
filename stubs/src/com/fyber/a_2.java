// Stand-in for the Fyber SDK's entry point (Fyber is not served), under the name FyberView calls:
// a(appId, activity) = with, b(token) = withSecurityToken, b() = start. No ad service is reached:
// starting only logs.
package com.fyber;

import android.app.Activity;

public class a_2 {

    private final String appId;

    private a_2(String appId) {
        this.appId = appId;
    }

    public static a_2 a(String appId, Activity activity) {
        return new a_2(appId);
    }

    public a_2 b(String securityToken) {
        return this;
    }

    public a_2 b() {
        com.fyber.utils.a_2.log("Fyber started for app " + appId);
        return this;
    }
}
