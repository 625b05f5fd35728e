package com.cytaren.vx.model.read;

/**
 * Country contract
 *
 */
public interface Country {
    /**
     * Get country ID
     *
     * @return country ID
     */
    public long getId();

    /**
     * Get country name
     *
     * @return country name
     */
    public String getName();

    /**
     * Get country ISO code
     *
     * @return country ISO code
     */
    public String getCountryCode();

    /**
     * Get currency code used in country
     *
     * @return currency code used in country
     */
    public String getCurrencyCode();

    /**
     * Get dialing telephone prefix used in country
     *
     * @return dialing telephone prefix used in country
     */
    public String getDialingPrefix();
}
