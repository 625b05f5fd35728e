/*
 * Typed ValueHolder for a list of history event objects, returned as given by getValue.
 */
package com.cytaren.vx.wrappers;

import com.cytaren.vx.model.dto.HistoryEventDto;

import java.util.List;

public final class HistoryListHolder extends ValueHolder<List<HistoryEventDto>> {

    public HistoryListHolder(List<HistoryEventDto> value) {
        super(value);
    }
}
