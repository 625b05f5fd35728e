package com.cytaren.vx.model.util;

/**
 * A latitude/longitude pair. When sent as a query parameter it goes out through toString(), as
 * "latitude,longitude"; in JSON bodies JacksonLocation writes it as an object.
 */
public final class Location {

    private final double latitude;

    private final double longitude;

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
