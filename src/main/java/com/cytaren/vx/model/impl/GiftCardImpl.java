/*
 * Holds a gift card brand's key, name, description, disclaimer, two image URLs and a list of
 * items, and works out the card's lowest value from those items. Each field is a plain bean
 * property. The item list is returned and replaced as the same list object, not copied.
 */
package com.cytaren.vx.model.impl;

import com.cytaren.vx.model.read.GiftCard;
import com.cytaren.vx.model.read.GiftCardItem;

import java.util.ArrayList;
import java.util.List;

import org.joda.money.Money;

public final class GiftCardImpl implements GiftCard {

    private String brandKey;

    private String brandName;

    private String description;

    private String disclaimer;

    private String largeImageUrl;

    private String smallImageUrl;

    /**
     * Starts empty, so getMinValue throws until items are added or set.
     */
    private List<GiftCardItem> items = new ArrayList<>();

    @Override
    public String getBrandKey() {
        return brandKey;
    }

    public void setBrandKey(String brandKey) {
        this.brandKey = brandKey;
    }

    @Override
    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    @Override
    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    @Override
    public String getLargeImageUrl() {
        return largeImageUrl;
    }

    public void setLargeImageUrl(String largeImageUrl) {
        this.largeImageUrl = largeImageUrl;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    @Override
    public List<GiftCardItem> getItems() {
        return items;
    }

    /**
     * Stores the caller's list itself; a null list makes getItems return null and getMinValue
     * throw NullPointerException.
     */
    public void setItems(List<GiftCardItem> items) {
        this.items = items;
    }

    @Override
    public Money getMinValue() {
        // Seeds the minimum with the first item and then scans the rest, so an empty list throws
        // IndexOutOfBoundsException. For item minimums of 10, 5 and 25 the minimum becomes 5 at
        // the second item and stays 5.
        Money minValue = items.get(0).getMinValue();

        for (int i = 1; i < items.size(); i++) {
            Money value = items.get(i).getMinValue();

            // Joda-Money throws CurrencyMismatchException if two items' minimums are in different
            // currencies; on a tie the earlier item's value is kept.
            if (value.isLessThan(minValue)) {
                minValue = value;
            }
        }

        return minValue;
    }

}
