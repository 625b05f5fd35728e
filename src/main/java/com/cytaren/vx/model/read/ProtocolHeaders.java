/*
 * Gives each constant a header name string.
 */
package com.cytaren.vx.model.read;

/**
 * Protocol headers
 *
 */
public enum ProtocolHeaders {
    TOKEN("token"),
    ADVERTISING_ID("Advertising-Id"),
    USER_ID("User-Id"),
    ACCEPT_LANGUAGE("Accept-Language");

    private String name;

    private ProtocolHeaders(String name) {
        this.name = name;
    }

    /**
     * Returns the header name rather than the constant, so USER_ID prints as "User-Id". Use name()
     * to get the constant.
     */
    @Override
    public String toString() {
        return name;
    }
}
