/*
 * Declares the tracker contract: init once with a conversion callback, forward resume and pause,
 * and send plain or timed events with key/value string params.
 */
package com.cytaren.vx.common.analytics;

/**
 * Common Abstractions for Analytics SDKs
 */
public interface AnalyticsTracker {

    void init(ConversionListener listener);

    void resume();

    void pause();

    void track(EventType eventType, String... params);

    void startTimed(EventType eventType, String... params);

    void endTimed(EventType eventType, String... params);

    interface ConversionListener {
        void onConversionData(String id, String status);
    }

}
