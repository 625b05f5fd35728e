/*
 * Holds a company's id, name and set of apps, exposing the apps only as a read-only view.
 * Equality, hashing and toString use just the id and name, so two companies with the same id and
 * name are equal whatever apps they hold.
 */
package com.cytaren.vx.model.impl;

import com.cytaren.vx.model.read.App;
import com.cytaren.vx.model.read.Company;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public final class CompanyImpl implements Company {

    private long id;

    private String name;

    private Set<AppImpl> apps = new HashSet<>();

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Set<App> getApps() {
        // The view tracks the underlying set, so later changes to it appear through a view
        // returned earlier, but callers cannot add or remove through it.
        return (Set) Collections.unmodifiableSet(apps);
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompanyImpl company = (CompanyImpl) o;

        // A null name equals only another null name.
        return new EqualsBuilder()
                .append(id, company.id)
                .append(name, company.name)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, keeping equal companies in the same hash bucket.
        return new HashCodeBuilder(17, 37)
                .append(id)
                .append(name)
                .toHashCode();
    }

    @Override
    public String toString() {
        return "CompanyImpl{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

}
