/*
 * Empty final class with no members; it cannot be subclassed.
 */
package com.cytaren.vx.view.holder;

public final class EmptyHolder { }
