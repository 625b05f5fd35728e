/*
 * Typed ValueHolder for a single string, returned unchanged by getValue.
 */
package com.cytaren.vx.wrappers;

public final class StringHolder extends ValueHolder<String> {

    public StringHolder(String value) {
        super(value);
    }
}
