// Stand-in for Amazon Mobile Analytics' SessionClient: tracks whether the session is running.
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

public class SessionClient {

    private boolean active;

    public synchronized void resumeSession() {
        active = true;
    }

    public synchronized void pauseSession() {
        active = false;
    }

    synchronized boolean isActive() {
        return active;
    }
}
