package com.cytaren.vx.model.read;

import java.math.BigDecimal;

/**
 * ExchangeRate contract
 *
 */
public interface ExchangeRate {
    /**
     * Get ExchangeRate ID
     *
     * @return ExchangeRate ID
     */
    public long getId();

    /**
     * Get exchange currency code
     *
     * @return exchange currency code
     */
    public String getCurrencyCode();

    /**
     * Get exchange rate conversion value
     *
     * @return exchange rate conversion value
     */
    public BigDecimal getRate();
}
