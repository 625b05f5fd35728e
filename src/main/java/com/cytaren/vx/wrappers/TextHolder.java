/*
 * Immutable wrapper around a single text string, read through getText.
 */
package com.cytaren.vx.wrappers;

public final class TextHolder {

    private final String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
