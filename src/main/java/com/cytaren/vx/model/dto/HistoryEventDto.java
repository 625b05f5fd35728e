/*
 * Holds one history entry (amount, date, status and title) as a mutable bean that Jackson can fill
 * through the no-argument constructor and setters, or that can be built by copying the four values
 * of any other HistoryEvent. Unknown JSON properties are skipped instead of failing
 * deserialization. The getter and setter for the date copy the Date, so callers of those two
 * methods never share the stored instance. Equality and hashing both cover all four fields.
 */
package com.cytaren.vx.model.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.cytaren.vx.model.read.HistoryEvent;
import com.cytaren.vx.model.read.HistoryStatus;

import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.joda.money.Money;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class HistoryEventDto implements HistoryEvent {

    private Money eventAmount;

    private Date eventDate;

    private HistoryStatus eventStatus;

    private String eventTitle;

    public HistoryEventDto() {
    }

    /**
     * Copies the four values from the source event and stores the Date from the source's getter as
     * given; a null source throws NullPointerException.
     */
    public HistoryEventDto(HistoryEvent event) {
        this.eventAmount = event.getEventAmount();
        this.eventDate = event.getEventDate();
        this.eventStatus = event.getEventStatus();
        this.eventTitle = event.getEventTitle();
    }

    @Override
    public Money getEventAmount() {
        return eventAmount;
    }

    @Override
    public Date getEventDate() {
        // Returns a fresh copy so callers cannot change the stored date; throws
        // NullPointerException if no date was ever set.
        return new Date(eventDate.getTime());
    }

    @Override
    public HistoryStatus getEventStatus() {
        return eventStatus;
    }

    @Override
    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventAmount(Money eventAmount) {
        this.eventAmount = eventAmount;
    }

    public void setEventDate(Date eventDate) {
        // Stores a copy, so later changes to the caller's Date don't alter this event; a null
        // argument throws NullPointerException.
        this.eventDate = new Date(eventDate.getTime());
    }

    public void setEventStatus(HistoryStatus eventStatus) {
        this.eventStatus = eventStatus;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HistoryEventDto that = (HistoryEventDto) o;

        // Dates compare by their millisecond value, so two events built separately from the same
        // data are equal.
        return new EqualsBuilder()
                .append(eventAmount, that.eventAmount)
                .append(eventDate, that.eventDate)
                .append(eventStatus, that.eventStatus)
                .append(eventTitle, that.eventTitle)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal events share a hash code.
        return new HashCodeBuilder(17, 37)
                .append(eventAmount)
                .append(eventDate)
                .append(eventStatus)
                .append(eventTitle)
                .toHashCode();
    }

}
