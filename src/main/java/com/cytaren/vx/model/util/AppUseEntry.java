package com.cytaren.vx.model.util;

/**
 * Usage of one app: the time it was used (ms) and how many times. JacksonAppUseEntry maps it to
 * and from JSON.
 */
public final class AppUseEntry {

    private final long time;

    private final long count;

    public AppUseEntry(long time, long count) {
        this.time = time;
        this.count = count;
    }

    public long getTime() {
        return time;
    }

    public long getCount() {
        return count;
    }
}
