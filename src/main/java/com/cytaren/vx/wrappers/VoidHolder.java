/*
 * ValueHolder of Void, so the value it carries can only be null.
 */
package com.cytaren.vx.wrappers;

public final class VoidHolder extends ValueHolder<Void> {

    public VoidHolder(Void value) {
        super(value);
    }
}
