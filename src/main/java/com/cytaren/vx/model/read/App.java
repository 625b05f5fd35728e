package com.cytaren.vx.model.read;

/**
 * App contract
 *
 */
public interface App {
    /**
     * Get app package name
     *
     * @return app package name
     */
    public String getPackageName();
}
