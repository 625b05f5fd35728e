package com.cytaren.vx.model.read;

import java.util.Map;

/**
 * Referral screen config contract
 *
 */
public interface ReferralScreenConfig {
    /**
     * Get message prompt
     *
     * @return message prompt
     */
    public String getPrompt();

    /**
     * Get message expiration
     *
     * @return message expiration
     */
    public String getExpirationMessage();

    /**
     * Get map of messages by referral type
     *
     * @return map of messages by referral type
     */
    public Map<ReferralType, String> getMessages();
}
