package com.cytaren.vx.model.read;

import java.util.List;

/**
 * Info about countries that support TransferTo
 *
 */
public interface TransferToCountriesInfo {
    /**
     * Get list of TransferTo countries
     *
     * @return list of TransferTo countries
     */
    public List<String> getCountryList();

    /**
     * Get list of TransferTo countries' IDs
     *
     * @return list of TransferTo countries' IDs
     */
    public List<String> getCountryIdList();

    /**
     * Set TransferTo countries' list
     *
     * @param countryList TransferTo countries' list
     */
    public void setCountryList(List<String> countryList);

    /**
     * Set TransferTo countries' IDs list
     *
     * @param countryIdList TransferTo countries' IDs list
     */
    public void setCountryIdList(List<String> countryIdList);
}
