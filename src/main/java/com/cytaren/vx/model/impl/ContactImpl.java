/*
 * Holds a contact's id, name, phone number and added date. Equality and hashing depend on the name
 * alone, so contacts that share a name are equal even with different ids or numbers, and a hash
 * set keeps only one of them. toString shows all four fields.
 */
package com.cytaren.vx.model.impl;

import com.cytaren.vx.model.read.Contact;

import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public final class ContactImpl implements Contact {

    private Date addDate;

    private long id;

    private String name;

    private String phoneNumber;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Date getAddDate() {
        // Returns the stored Date itself, so a caller that modifies it also changes this contact.
        return addDate;
    }

    public void setAddDate(Date addDate) {
        this.addDate = addDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContactImpl contact = (ContactImpl) o;

        // Only the name is compared; two contacts with null names are equal.
        return new EqualsBuilder()
                .append(name, contact.name)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes only the name, matching equals; renaming a contact while it sits in a hash set or
        // map leaves it under its old hash.
        return new HashCodeBuilder(17, 37)
                .append(name)
                .toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("id", id)
                .append("name", name)
                .append("phoneNumber", phoneNumber)
                .append("addDate", addDate)
                .toString();
    }

}
