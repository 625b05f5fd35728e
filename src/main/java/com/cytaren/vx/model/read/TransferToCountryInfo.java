package com.cytaren.vx.model.read;

import java.util.List;

/**
 * Info about TransferTo country
 *
 */
public interface TransferToCountryInfo {
    /**
     * Get operator list
     *
     * @return operator list
     */
    public List<String> getOperatorList();

    /**
     * Get operator ID list
     *
     * @return operator ID list
     */
    public List<String> getOperatorIdList();

    /**
     * Set operator list
     *
     * @param operatorList operator list
     */
    public void setOperatorList(List<String> operatorList);

    /**
     * Set operator ID list
     *
     * @param operatorIdList operator ID list
     */
    public void setOperatorIdList(List<String> operatorIdList);
}
