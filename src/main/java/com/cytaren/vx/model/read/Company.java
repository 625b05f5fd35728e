package com.cytaren.vx.model.read;

import java.util.Set;

/**
 * Company contract
 *
 */
public interface Company {
    /**
     * Get company ID
     *
     * @return company ID
     */
    public long getId();

    /**
     * Get company name
     *
     * @return company name
     */
    public String getName();

    /**
     * Get company's apps list
     *
     * @return company's apps list
     */
    public Set<App> getApps();
}
