/*
 * Country list, country code, phone-to-country lookup and locale, implemented by
 * CountryLocaleProvider.
 */
package com.cytaren.vx.common.util;

import java.util.List;
import java.util.Locale;

public interface LocaleProvider {

  String getCountryCode();

  List<Country2> getCountries();

  Country2 findCountryByPhone(String phoneNumber);

  Locale getLocale();
}
