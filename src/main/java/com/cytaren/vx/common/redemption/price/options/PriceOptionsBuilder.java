/*
 * Builds display labels for up to ten redemption amounts. Each amount is kept only if its USD
 * value does not exceed maxAmount, and for a VXP balance a point figure is appended to the label.
 */
package com.cytaren.vx.common.redemption.price.options;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.LinkedList;
import java.util.List;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;

public final class PriceOptionsBuilder {

  public static List<String> buildOptions(Money balance, Money pointPrice,
                                          List<String> amountStrings, List<BigDecimal> amountValues,
                                          Currency currency, Money maxAmount) {
    List<String> options = new LinkedList<>();

    // amountStrings must hold at least as many entries as are read from amountValues.
    final int maxRedemptions = Math.min(10, amountValues.size());
    // pointPrice must be non-zero. The quotient keeps the scale of the balance amount and is
    // truncated.
    BigDecimal balancePoints = balance.getAmount().divide(pointPrice.getAmount(), RoundingMode.DOWN);
    for (int i = 0; i < maxRedemptions; i++) {
      String amountString = amountStrings.get(i);
      BigDecimal amount = amountValues.get(i);
      // amountValues are treated as USD whatever the currency argument is. Joda Money comparison
      // also needs maxAmount in USD, or it throws CurrencyMismatchException.
      if (!Money.of(CurrencyUnit.USD, amount, RoundingMode.DOWN).isGreaterThan(maxAmount)) {
        if ("VXP".equals(balance.getCurrencyUnit().getCurrencyCode())) {
          // For example, a balance of 250.00 and a pointPrice of 0.05 give 5000.00. An amount of 5
          // then yields 25000.00, rounded up to 25000 and shown by the default-locale
          // NumberFormat, such as "25,000" in en_US.
          BigDecimal scaled = amount.multiply(balancePoints).setScale(0, BigDecimal.ROUND_UP);
          options.add(amountString + " " + currency + "  (" + NumberFormat.getInstance().format(scaled) + " POINTS)");
        } else {
          options.add(amountString + " " + currency);
        }
      }
    }
    return options;
  }

}
