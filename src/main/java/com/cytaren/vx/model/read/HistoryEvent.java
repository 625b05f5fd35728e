package com.cytaren.vx.model.read;

import java.util.Date;

import org.joda.money.Money;

/**
 * Event info contract
 *
 */
public interface HistoryEvent {
    /**
     * Get event amount
     *
     * @return event amount
     */
    public Money getEventAmount();

    /**
     * Get event date
     *
     * @return event date
     */
    public Date getEventDate();

    /**
     * Get event status
     *
     * @return event status
     */
    public HistoryStatus getEventStatus();

    /**
     * Get event title
     *
     * @return event title
     */
    public String getEventTitle();
}
