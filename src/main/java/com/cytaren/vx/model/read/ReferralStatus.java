/*
 * Five states that a Referral reports through getStatus.
 */
package com.cytaren.vx.model.read;

/**
 * Referral status
 *
 */
public enum ReferralStatus {
    NEW,
    IN_PROGRESS,
    COMPLETED,
    EXPIRED,
    BROKEN
}
