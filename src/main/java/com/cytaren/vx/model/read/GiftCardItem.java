package com.cytaren.vx.model.read;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import org.joda.money.Money;

/**
 * Gift card item contract
 *
 */
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.CLASS, property = "@class")
public interface GiftCardItem {
    /**
     * Get item's UID
     *
     * @return item's UID
     */
    public String getUid();

    /**
     * Get item's name
     *
     * @return item's name
     */
    public String getName();

    /**
     * Get item's min value
     *
     * @return item's min value
     */
    public Money getMinValue();

    /**
     * Get item's max value
     *
     * @return item's max value
     */
    public Money getMaxValue();
}
