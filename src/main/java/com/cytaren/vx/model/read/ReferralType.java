/*
 * Referral channels, which are also the keys of ReferralScreenConfig's messages map.
 */
package com.cytaren.vx.model.read;

/**
 * Referral type
 *
 */
public enum ReferralType {
    WHATSAPP,
    ANY
}
