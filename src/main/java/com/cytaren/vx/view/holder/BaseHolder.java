/*
 * Empty public class with no fields or methods; subclasses can extend it.
 */
package com.cytaren.vx.view.holder;

public class BaseHolder {
}
