/*
 * Three states that HistoryEvent.getEventStatus can return.
 */
package com.cytaren.vx.model.read;

/**
 * History status
 *
 */
public enum HistoryStatus {
    COMPLETED,
    INCOMPLETE,
    ERROR
}
