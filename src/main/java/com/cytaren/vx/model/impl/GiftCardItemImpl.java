package com.cytaren.vx.model.impl;

import com.cytaren.vx.model.read.GiftCardItem;

import org.joda.money.Money;

/**
 * The class the gift-card JSON names in "@class" for each item.
 */
public final class GiftCardItemImpl implements GiftCardItem {

    private String uid;

    private String name;

    private Money minValue;

    private Money maxValue;

    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Money getMinValue() {
        return minValue;
    }

    public void setMinValue(Money minValue) {
        this.minValue = minValue;
    }

    @Override
    public Money getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Money maxValue) {
        this.maxValue = maxValue;
    }
}
