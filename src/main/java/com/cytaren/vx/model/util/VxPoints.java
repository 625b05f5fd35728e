package com.cytaren.vx.model.util;

import org.joda.money.CurrencyUnit;

/**
 * Constants for the points currency. The class cannot be instantiated.
 */
public final class VxPoints {

    private VxPoints() { }

    public static final String CURRENCY_CODE = "VXP";

    /**
     * CurrencyUnit.of throws if the code is not known to the Joda-Money registry, so class
     * initialization fails unless "VXP" has been registered.
     */
    public static final CurrencyUnit CURRENCY_UNIT = CurrencyUnit.of(CURRENCY_CODE);
}
