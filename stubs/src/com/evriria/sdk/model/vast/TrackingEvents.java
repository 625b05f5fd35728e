// Stand-in for the EvriRia ad SDK's list of VAST tracking events.
package com.evriria.sdk.model.vast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TrackingEvents implements Iterable<TrackingEvent> {

    private final List<TrackingEvent> events = new ArrayList<>();

    public TrackingEvents(List<TrackingEvent> events) {
        this.events.addAll(events);
    }

    @Override
    public Iterator<TrackingEvent> iterator() {
        return events.iterator();
    }
}
