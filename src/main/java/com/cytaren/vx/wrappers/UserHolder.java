/*
 * Typed ValueHolder for one user object, returned unchanged by getValue.
 */
package com.cytaren.vx.wrappers;

import com.cytaren.vx.model.impl.UserImpl;

public final class UserHolder extends ValueHolder<UserImpl> {

    public UserHolder(UserImpl value) {
        super(value);
    }
}
