/*
 * Four redemption kinds, carried only by constant name and ordinal.
 */
package com.cytaren.vx.model.read;

/**
 * Redemption type
 *
 */
public enum RedemptionType {
    AIRTIME,
    OAS_IN_APP_PRODUCT,
    PAYPAL,
    GIFT_CARDS
}
