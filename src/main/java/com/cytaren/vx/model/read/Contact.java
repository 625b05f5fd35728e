package com.cytaren.vx.model.read;

import java.util.Date;

/**
 * User's address book contact
 *
 */
public interface Contact {
    /**
     * Get contact ID
     *
     * @return contact ID
     */
    public long getId();

    /**
     * Get contact name
     *
     * @return contact name
     */
    public String getName();

    /**
     * Get contact phone number
     *
     * @return contact phone number
     */
    public String getPhoneNumber();

    /**
     * Get date contact was added to user's address book
     *
     * @return date contact was added to user's address book
     */
    public Date getAddDate();
}
