/*
 * Typed ValueHolder for a list of strings, returned as given.
 */
package com.cytaren.vx.wrappers;

import java.util.List;

public final class StringListHolder extends ValueHolder<List<String>> {

    public StringListHolder(List<String> value) {
        super(value);
    }
}
