/*
 * Immutable wrapper around a single name string, read through getName.
 */
package com.cytaren.vx.wrappers;

public final class NameHolder {

    private final String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
