package com.cytaren.vx.view.util;

import android.content.Context;

import com.cytaren.vx.model.util.VxPoints;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import org.joda.money.Money;

/**
 * Formats amounts for display in the user's locale: points (VXP) as a number followed by
 * "POINTS", other currencies with their currency symbol.
 */
public final class MoneyFormatter {

  private MoneyFormatter() {
  }

  /**
   * @param signed whether a positive amount gets a "+" (history rows)
   * @return the text, or "" for no amount
   */
  public static String formatAmount(Money amount, Context context, boolean signed) {
    if (amount == null) {
      return "";
    }
    final Locale locale = context.getResources().getConfiguration().locale;
    final String currencyCode = amount.getCurrencyUnit().getCode();
    final NumberFormat format;
    final String suffix;
    if (VxPoints.CURRENCY_CODE.equals(currencyCode)) {
      format = NumberFormat.getNumberInstance(locale);
      format.setMaximumFractionDigits(amount.getCurrencyUnit().getDecimalPlaces());
      suffix = " POINTS";
    } else {
      format = NumberFormat.getCurrencyInstance(locale);
      format.setCurrency(Currency.getInstance(currencyCode));
      suffix = "";
    }

    final String text = format.format(amount.getAmount()) + suffix;
    return signed && amount.isPositive() ? "+" + text : text;
  }
}
