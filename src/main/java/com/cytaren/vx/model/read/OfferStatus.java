/*
 * Read-only check result for an offer: its IDs, a good flag, a URL and the verification date.
 */
package com.cytaren.vx.model.read;

import java.util.Date;

/**
 * Offer status contract
 *
 */
public interface OfferStatus {
    public long getId();
    public String getExternalId();
    public boolean isGood();
    public String getUrl();
    public Date getVerifiedAt();
}
