/*
 * Collects a snapshot of a device as a mutable bean: its identifiers, language, carrier, country
 * and store codes, attribution, memory and storage readings, network traffic counts, location,
 * three on/off settings, and app and OS versions. Jackson can read it from JSON and skips unknown
 * properties. Identity rests on the advertising id alone. equals and hashCode ignore every other
 * field, so two snapshots with the same advertising id are equal even when all their readings
 * differ. toString prints most fields but omits the attribution, one identifier and the memory and
 * storage readings.
 */
package com.cytaren.vx.model.impl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.cytaren.vx.model.read.Device;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class DeviceImpl implements Device {

    /**
     * This flag and the notification and wifi flags read false until their setters are called.
     */
    private boolean accessibilityEnabled;

    private String advertisingId;

    private int appVersion;

    private String appsFlyerId;

    private String attribution;

    private String carrier;

    private String countryIsoCode;

    private String deviceId;

    private String firebaseId;

    /**
     * Memory and storage readings are plain ints with no conversion in this class; each reads 0
     * until set, and toString prints none of them.
     */
    private int freeMemory;

    private int freeStorage;

    private String languageCode;

    /**
     * Latitude and longitude read 0.0 until setLocation writes both together.
     */
    private double lat;

    private double lon;

    private String modelName;

    private boolean notificationEnabled;

    private int osVersion;

    private String pushWooshId;

    /**
     * Received and transmitted traffic are held as long, unlike the int memory readings, and each
     * reads 0 until set.
     */
    private long rxNetworkTraffic;

    private String storeCode;

    private int totalMemory;

    private long txNetworkTraffic;

    private boolean wifiConnection;

    @Override
    public String getAdvertisingId() {
        return advertisingId;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String getFirebaseId() {
        return firebaseId;
    }

    public void setFirebaseId(String firebaseId) {
        this.firebaseId = firebaseId;
    }

    @Override
    public String getAppsFlyerId() {
        return appsFlyerId;
    }

    public void setAppsFlyerId(String appsFlyerId) {
        this.appsFlyerId = appsFlyerId;
    }

    @Override
    public String getPushWooshId() {
        return pushWooshId;
    }

    public void setPushWooshId(String pushWooshId) {
        this.pushWooshId = pushWooshId;
    }

    @Override
    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    @Override
    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    @Override
    public int getOsVersion() {
        return osVersion;
    }

    @Override
    public String getCountryIsoCode() {
        return countryIsoCode;
    }

    @Override
    public long getRxNetworkTraffic() {
        return rxNetworkTraffic;
    }

    @Override
    public long getTxNetworkTraffic() {
        return txNetworkTraffic;
    }

    public void setCountryIsoCode(String countryIsoCode) {
        this.countryIsoCode = countryIsoCode;
    }

    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
    }

    @Override
    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    @Override
    public String getAttribution() {
        return attribution;
    }

    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }

    public void setRxNetworkTraffic(long rxNetworkTraffic) {
        this.rxNetworkTraffic = rxNetworkTraffic;
    }

    public void setTxNetworkTraffic(long txNetworkTraffic) {
        this.txNetworkTraffic = txNetworkTraffic;
    }

    @Override
    public int getTotalMemory() {
        return totalMemory;
    }

    public void setTotalMemory(int totalMemory) {
        this.totalMemory = totalMemory;
    }

    @Override
    public int getFreeMemory() {
        return freeMemory;
    }

    public void setFreeMemory(int freeMemory) {
        this.freeMemory = freeMemory;
    }

    @Override
    public int getFreeStorage() {
        return freeStorage;
    }

    public void setFreeStorage(int freeStorage) {
        this.freeStorage = freeStorage;
    }

    @Override
    public double getLat() {
        return lat;
    }

    @Override
    public double getLon() {
        return lon;
    }

    /**
     * Writing both coordinates in one call keeps a new latitude from being paired with a longitude
     * left over from an earlier call.
     */
    public void setLocation(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public boolean isAccessibilityEnabled() {
        return accessibilityEnabled;
    }

    public void setAccessibilityEnabled(boolean accessibilityEnabled) {
        this.accessibilityEnabled = accessibilityEnabled;
    }

    @Override
    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    @Override
    public boolean isWifiConnection() {
        return wifiConnection;
    }

    public void setWifiConnection(boolean wifiConnection) {
        this.wifiConnection = wifiConnection;
    }

    @Override
    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeviceImpl device = (DeviceImpl) o;

        // Only the advertising id is compared; two devices whose advertising ids are both null are
        // equal.
        return new EqualsBuilder()
                .append(advertisingId, device.advertisingId)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes only the advertising id, matching equals; changing it while the device sits in a
        // hash set or map leaves the device under its old hash.
        return new HashCodeBuilder(17, 37)
                .append(advertisingId)
                .toHashCode();
    }

    @Override
    public String toString() {
        // The three booleans appear under the shorter labels accessibility, notifications and wifi
        // rather than their field names.
        return new ToStringBuilder(this)
                .append("advertisingId", advertisingId)
                .append("deviceId", deviceId)
                .append("modelName", modelName)
                .append("languageCode", languageCode)
                .append("carrier", carrier)
                .append("osVersion", osVersion)
                .append("countryIsoCode", countryIsoCode)
                .append("storeCode", storeCode)
                .append("rxNetworkTraffic", rxNetworkTraffic)
                .append("txNetworkTraffic", txNetworkTraffic)
                .append("appsFlyerId", appsFlyerId)
                .append("pushWooshId", pushWooshId)
                .append("lat", lat)
                .append("lon", lon)
                .append("accessibility", accessibilityEnabled)
                .append("notifications", notificationEnabled)
                .append("wifi", wifiConnection)
                .append("appVersion", appVersion)
                .toString();
    }

}
