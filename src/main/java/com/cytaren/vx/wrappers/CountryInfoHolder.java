/*
 * Typed ValueHolder for one country info object, returned unchanged by getValue.
 */
package com.cytaren.vx.wrappers;

import com.cytaren.vx.model.read.TransferToCountryInfo;

public final class CountryInfoHolder extends ValueHolder<TransferToCountryInfo> {

    public CountryInfoHolder(TransferToCountryInfo value) {
        super(value);
    }
}
