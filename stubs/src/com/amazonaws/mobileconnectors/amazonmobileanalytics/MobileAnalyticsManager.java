// Stand-in for Amazon Mobile Analytics' MobileAnalyticsManager (aws-android-sdk-mobileanalytics is not served).
// One manager per process, as the app expects; it does no network work.
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import android.content.Context;

public class MobileAnalyticsManager {

    private static MobileAnalyticsManager instance;

    private final SessionClient sessionClient = new SessionClient();
    private final EventClient eventClient = new EventClient(sessionClient);

    private MobileAnalyticsManager() {
    }

    /**
     * appId and identityPoolId are ignored in this stub, unlike the Mobile Analytics SDK, which
     * uses them to reach the service.
     */
    public static synchronized MobileAnalyticsManager getOrCreateInstance(Context context, String appId,
                                                                         String identityPoolId) {
        if (instance == null) {
            instance = new MobileAnalyticsManager();
        }
        return instance;
    }

    public SessionClient getSessionClient() {
        return sessionClient;
    }

    public EventClient getEventClient() {
        return eventClient;
    }
}
