// Stand-in for InMobi 6.x's native ad. No ad service is served, so a load always ends in
// onAdLoadFailed (on the caller's thread's looper) and there is no ad content.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;

public class InMobiNative {

    public interface NativeAdListener {
        void onAdLoadSucceeded(InMobiNative ad);

        void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status);

        void onAdDismissed(InMobiNative ad);

        void onAdDisplayed(InMobiNative ad);

        void onUserLeftApplication(InMobiNative ad);
    }

    private final long placementId;
    private final NativeAdListener listener;

    public InMobiNative(Context context, long placementId, NativeAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        // Always fails here; InMobi requests an ad.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoadFailed(InMobiNative.this,
                        new InMobiAdRequestStatus("No fill for placement " + placementId));
            }
        });
    }

    public Object getAdContent() {
        return null;
    }
}
