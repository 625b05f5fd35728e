package com.cytaren.vx.model.read;

import java.util.Date;

import org.joda.money.Money;

/**
 * User wallet contract
 *
 */
public interface Wallet {
    /**
     * Get wallet ID
     *
     * @return wallet ID
     */
    public long getId();

    /**
     * Get company wallet belongs to
     *
     * @return wallet's company
     */
    public Company getCompany();

    /**
     * Get wallet balance
     *
     * @return wallet balance
     */
    public Money getBalance();

    /**
     * Get wallet creation date
     *
     * @return wallet creation date
     */
    public Date getCreatedAt();
}
