/*
 * Exposes a referral screen's prompt, its messages keyed by referral type and an expiration
 * message, through getters only. The message map is returned as stored, with no copy or read-only
 * view.
 */
package com.cytaren.vx.model.impl;

import com.cytaren.vx.model.read.ReferralScreenConfig;
import com.cytaren.vx.model.read.ReferralType;

import java.util.Map;

public final class ReferralScreenConfigImpl implements ReferralScreenConfig {

    private String expirationMessage;

    private Map<ReferralType, String> messages;

    private String prompt;

    @Override
    public String getPrompt() {
        return prompt;
    }

    @Override
    public Map<ReferralType, String> getMessages() {
        return messages;
    }

    @Override
    public String getExpirationMessage() {
        return expirationMessage;
    }

}
