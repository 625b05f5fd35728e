/*
 * A ResponseCallback for Void requests whose success needs no handling; onSuccess does nothing,
 * and any other outcome is left to ResponseCallback.
 */
package com.cytaren.vx.session;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.cytaren.vx.common.util.EventPublisher;

final class VoidCallback extends ResponseCallback<Void> {

    VoidCallback(EventPublisher eventPublisher, ObjectMapper mapper) {
        super(eventPublisher, mapper);
    }

    @Override
    void onSuccess(Void body) { /* do nothing */ }
}
