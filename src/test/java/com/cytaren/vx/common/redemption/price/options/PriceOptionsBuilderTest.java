package com.cytaren.vx.common.redemption.price.options;

import static org.junit.Assert.assertEquals;

import com.cytaren.vx.model.util.VxPoints;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;
import org.junit.Test;

public class PriceOptionsBuilderTest {

    private static final List<String> PRODUCTS = Arrays.asList("100", "200", "500");
    private static final List<BigDecimal> PRICES = Arrays.asList(new BigDecimal("1.50"), new BigDecimal("3.00"),
            new BigDecimal("7.50"));

    @Test
    public void listsProductsWithinLimitPricedInPoints() {
        List<String> options = PriceOptionsBuilder.buildOptions(Money.of(VxPoints.CURRENCY_UNIT, 1000),
                Money.of(CurrencyUnit.USD, 10), PRODUCTS, PRICES, Currency.getInstance("NGN"),
                Money.of(CurrencyUnit.USD, 5));

        // The 500 product, priced 7.50, is left out. The others show 1.50 as 150 points and 3.00
        // as 300 points.
        assertEquals(Arrays.asList("100 NGN  (150 POINTS)", "200 NGN  (300 POINTS)"), options);
    }
}
