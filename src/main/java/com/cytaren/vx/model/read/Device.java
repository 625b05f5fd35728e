package com.cytaren.vx.model.read;

/**
 * Device info contract
 *
 */
public interface Device {
    /**
     * Get device ID
     *
     * @return device ID
     */
    public String getDeviceId();

    /**
     * Get carrier code
     *
     * @return carrier code
     */
    public String getCarrier();

    /**
     * Get country ISO code
     *
     * @return country ISO code
     */
    public String getCountryIsoCode();

    /**
     * Get AppsFlyerId
     *
     * @return AppsFlyerId
     */
    public String getAppsFlyerId();

    /**
     * Get advertising ID
     *
     * @return advertising ID
     */
    public String getAdvertisingId();

    /**
     * Get PushWooshId
     *
     * @return PushWooshId
     */
    public String getPushWooshId();

    /**
     * Get language code
     *
     * @return language code
     */
    public String getLanguageCode();

    /**
     * Get model name
     *
     * @return model name
     */
    public String getModelName();

    /**
     * Get store code
     *
     * @return store code
     */
    public String getStoreCode();

    /**
     * Get OS version
     *
     * @return OS version
     */
    public int getOsVersion();

    /**
     * Get app version
     *
     * @return app version
     */
    public int getAppVersion();

    /**
     * Get free memory amount
     *
     * @return free memory amount
     */
    public int getFreeMemory();

    /**
     * Get total memory amount
     *
     * @return total memory amount
     */
    public int getTotalMemory();

    /**
     * Get free storage amount
     *
     * @return free storage amount
     */
    public int getFreeStorage();

    /**
     * Get Firebase ID
     *
     * @return Firebase ID
     */
    public String getFirebaseId();

    /**
     * Check if notifications enabled
     *
     * @return notifications enabled
     */
    public boolean isNotificationEnabled();

    /**
     * Check if accessibility mode enabled
     *
     * @return accessibility mode enabled
     */
    public boolean isAccessibilityEnabled();

    /**
     * Check if Wi-Fi connection used
     *
     * @return Wi-Fi connection used
     */
    public boolean isWifiConnection();

    /**
     * Get latitude value
     *
     * @return latitude value
     */
    public double getLat();

    /**
     * Get longitude value
     *
     * @return longitude value
     */
    public double getLon();

    /**
     * Get RX network traffic
     *
     * @return RX network traffic
     */
    public long getRxNetworkTraffic();

    /**
     * Get TX network traffic
     *
     * @return TX network traffic
     */
    public long getTxNetworkTraffic();

    /**
     * Get attribution provider name
     *
     * @return attribution provider name
     */
    public String getAttribution();
}
