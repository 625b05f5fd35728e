package com.cytaren.vx.model.read;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

/**
 * Info about TransferTo destination MSISDN
 *
 */
public interface TransferToMsisdnInfo {
    /**
     * Get MSISDN country
     *
     * @return MSISDN country
     */
    public String getCountry();

    /**
     * Get MSISDN country ID
     *
     * @return MSISDN country ID
     */
    public int getCountryId();

    /**
     * Get MSISDN operator
     *
     * @return MSISDN operator
     */
    public String getOperator();

    /**
     * Get MSISDN operator ID
     *
     * @return MSISDN operator ID
     */
    public int getOperatorId();

    /**
     * Get MSISDN destination currency
     *
     * @return MSISDN destination currency
     */
    public Currency getDestinationCurrency();

    /**
     * Get MSISDN destination phone number
     *
     * @return MSISDN destination phone number
     */
    public String getDestinationMsisdn();

    /**
     * Get products list for MSISDN
     *
     * @return products list for MSISDN
     */
    public List<String> getProductList();

    /**
     * Get retail prices list for MSISDN products
     *
     * @return retail prices list for MSISDN products
     */
    public List<BigDecimal> getRetailPriceList();

    /**
     * Set MSISDN country
     *
     * @param country MSISDN country
     */
    public void setCountry(String country);

    /**
     * Set MSISDN country ID
     *
     * @param countryId MSISDN country ID
     */
    public void setCountryId(int countryId);

    /**
     * Set MSISDN operator
     *
     * @param operator MSISDN operator
     */
    public void setOperator(String operator);

    /**
     * Set MSISDN operator ID
     *
     * @param operatorId MSISDN operator ID
     */
    public void setOperatorId(int operatorId);

    /**
     * Set MSISDN destination phone number
     *
     * @param destinationMsisdn MSISDN destination phone number
     */
    public void setDestinationMsisdn(String destinationMsisdn);

    /**
     * Set MSISDN destination currency
     *
     * @param destinationCurrency MSISDN destination currency
     */
    public void setDestinationCurrency(Currency destinationCurrency);

    /**
     * Set MSISDN products list
     *
     * @param productList MSISDN products list
     */
    public void setProductList(List<String> productList);

    /**
     * Set MSISDN retail prices list for products
     *
     * @param retailPriceList MSISDN retail prices list for products
     */
    public void setRetailPriceList(List<BigDecimal> retailPriceList);
}
