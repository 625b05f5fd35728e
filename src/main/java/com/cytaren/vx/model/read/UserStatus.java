/*
 * Three states that a User reports through getStatus.
 */
package com.cytaren.vx.model.read;

/**
 * User status
 *
 */
public enum UserStatus {
    NEW,
    REGISTERED,
    COMPLETED_OFFERS
}
