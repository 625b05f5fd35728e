/*
 * Stores a token string when constructed; the class has no accessor for it.
 */
package com.cytaren.vx.wrappers;

public final class TokenHolder {

    private final String token;

    public TokenHolder(String token) {
        this.token = token;
    }
}
