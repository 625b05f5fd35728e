/*
 * Two referral action kinds, parsed from text without regard to case.
 */
package com.cytaren.vx.model.read;

import java.util.Locale;

/**
 * Referral action type
 *
 */
public enum ReferralActionType {
    REGISTER,
    OFFER_COMPLETED;

    /**
     * Upper-cases with Locale.US before valueOf, so "register" yields REGISTER. Null input or an
     * unknown name throws.
     */
    public static ReferralActionType fromValue(String aValue) {
        return valueOf(aValue.toUpperCase(Locale.US));
    }
}
