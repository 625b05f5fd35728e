/*
 * Package-private base that keeps one final reference and returns it from getValue.
 */
package com.cytaren.vx.wrappers;

abstract class ValueHolder<T> {

    private final T value;

    ValueHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
