/*
 * Holds a country's id, name, country code, currency code and dialing prefix as plain strings,
 * with setters for every field except the id. Equality and hashing compare all five fields, while
 * toString shows only the id and name. Two countries that print the same can therefore still be
 * unequal.
 */
package com.cytaren.vx.model.impl;

import com.cytaren.vx.model.read.Country;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public final class CountryImpl implements Country {

    private String countryCode;

    private String currencyCode;

    private String dialingPrefix;

    private long id;

    private String name;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public String getDialingPrefix() {
        return dialingPrefix;
    }

    public void setDialingPrefix(String dialingPrefix) {
        this.dialingPrefix = dialingPrefix;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CountryImpl country = (CountryImpl) o;

        // Every field must match, including the id, so two records with the same name and codes
        // but different ids are unequal.
        return new EqualsBuilder()
                .append(id, country.id)
                .append(name, country.name)
                .append(countryCode, country.countryCode)
                .append(currencyCode, country.currencyCode)
                .append(dialingPrefix, country.dialingPrefix)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields in the same order as equals, so equal countries share a hash
        // code.
        return new HashCodeBuilder(17, 37)
                .append(id)
                .append(name)
                .append(countryCode)
                .append(currencyCode)
                .append(dialingPrefix)
                .toHashCode();
    }

    @Override
    public String toString() {
        // Leaves the codes and the dialing prefix out of the text.
        return new ToStringBuilder(this)
                .append("id", id)
                .append("name", name)
                .toString();
    }

}
