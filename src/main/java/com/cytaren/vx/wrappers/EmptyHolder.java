/*
 * ValueHolder of Void, so the only value it can hold is null.
 */
package com.cytaren.vx.wrappers;

public final class EmptyHolder extends ValueHolder<Void> {

    public EmptyHolder(Void value) {
        super(value);
    }
}
