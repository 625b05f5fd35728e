// Stand-in for Pushwoosh's GCMRegistrationService. No push service is reached, so a register or
// unregister request is answered with the matching error broadcast to the app's registration
// receiver (<package>.com.pushwoosh.REGISTER_BROAD_CAST_ACTION).
package com.pushwoosh;

import android.app.IntentService;
import android.content.Intent;

public class GCMRegistrationService extends IntentService {

    public GCMRegistrationService() {
        super("GCMRegistrationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String event = "com.pushwoosh.gcm.intent.UNREGISTER".equals(intent.getAction())
                ? "UNREGISTER_ERROR_EVENT" : "REGISTER_ERROR_EVENT";
        Intent result = new Intent(getPackageName() + ".com.pushwoosh.REGISTER_BROAD_CAST_ACTION");
        result.setPackage(getPackageName());
        result.putExtra(event, "push service not available");
        sendBroadcast(result);
    }
}
