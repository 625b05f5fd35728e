/*
 * Typed ValueHolder for one TransferToMsisdnInfo, returned unchanged by getValue.
 */
package com.cytaren.vx.wrappers;

import com.cytaren.vx.model.read.TransferToMsisdnInfo;

public final class MsisdnInfoHolder extends ValueHolder<TransferToMsisdnInfo> {

    public MsisdnInfoHolder(TransferToMsisdnInfo value) {
        super(value);
    }
}
