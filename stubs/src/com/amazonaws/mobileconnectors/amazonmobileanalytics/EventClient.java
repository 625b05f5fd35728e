// Stand-in for Amazon Mobile Analytics' EventClient: records events in memory; submitting
// hands them to no service (no network work), it only empties the queue.
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import java.util.ArrayList;
import java.util.List;

public class EventClient {

    private final SessionClient sessionClient;
    private final List<AnalyticsEvent> recorded = new ArrayList<>();

    EventClient(SessionClient sessionClient) {
        this.sessionClient = sessionClient;
    }

    public AnalyticsEvent createEvent(String eventType) {
        return new AnalyticsEvent(eventType);
    }

    public synchronized void recordEvent(AnalyticsEvent event) {
        event.addAttribute("session", sessionClient.isActive() ? "active" : "paused");
        recorded.add(event);
    }

    public synchronized void submitEvents() {
        recorded.clear();
    }
}
