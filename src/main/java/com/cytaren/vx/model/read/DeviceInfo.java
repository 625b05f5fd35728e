package com.cytaren.vx.model.read;

/**
 * Device info contract
 *
 */
public interface DeviceInfo {
    /**
     * Get user ID
     *
     * @return user ID
     */
    public long getUserId();

    /**
     * Get token
     *
     * @return token
     */
    public String getToken();
}
