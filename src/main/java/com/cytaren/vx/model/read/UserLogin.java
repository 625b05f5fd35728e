package com.cytaren.vx.model.read;

import java.net.InetAddress;
import java.util.Date;

/**
 * User login
 *
 */
public interface UserLogin {
    /**
     * Get username
     *
     * @return username
     */
    public String getUsername();

    /**
     * Get IP
     *
     * @return IP
     */
    public String getIp();

    /**
     * Get login date
     *
     * @return login date
     */
    public Date getDate();

    /**
     * Check if user just signed up
     *
     * @return user just signed up
     */
    public boolean isSignUp();

    /**
     * Get InetAddress
     *
     * @return InetAddress
     */
    public InetAddress getInetAddress();

    /**
     * Get user latitude
     *
     * @return user latitude
     */
    public double getLat();

    /**
     * Get user longitude
     *
     * @return user longitude
     */
    public double getLon();

    /**
     * Get Ad ID
     *
     * @return Ad ID
     */
    public String getAdvertisingId();
}
