package com.cytaren.vx.model.read;

import java.util.List;

import org.joda.money.Money;

/**
 * Gift card contract
 *
 */
public interface GiftCard {
    /**
     * Get large image URL
     *
     * @return large image URL
     */
    public String getLargeImageUrl();

    /**
     * Get small image URL
     *
     * @return small image URL
     */
    public String getSmallImageUrl();

    /**
     * Get min value of the card
     *
     * @return min value of the card
     */
    public Money getMinValue();

    /**
     * Get brand name of the card
     *
     * @return brand name of the card
     */
    public String getBrandName();

    /**
     * Get brand key of the card
     *
     * @return brand key of the card
     */
    public String getBrandKey();

    /**
     * Get card description
     *
     * @return card description
     */
    public String getDescription();

    /**
     * Get card disclaimer
     *
     * @return card disclaimer
     */
    public String getDisclaimer();

    /**
     * Get gift card items list
     *
     * @return gift card items list
     */
    public List<GiftCardItem> getItems();
}
