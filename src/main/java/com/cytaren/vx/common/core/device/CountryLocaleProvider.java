/*
 * Resolves the user's country and locale. The country code is the saved preference, or the app
 * environment's default when that is empty. The locale keeps the default language but takes the
 * country found by matching the device phone number against dial-code prefixes. Those prefixes
 * come from a string-array resource that getCountries parses afresh on every call.
 */
package com.cytaren.vx.common.core.device;

import android.content.Context;
import android.text.TextUtils;

import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.common.util.Country2;
import com.cytaren.vx.common.util.LocaleProvider;
import com.cytaren.vx.common.util.PreferenceStore;
import com.openmobileww.earnback.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class CountryLocaleProvider implements LocaleProvider {

  private final Context context;
  private final PreferenceStore preferences;
  private final AppEnvironment appEnvironment;
  private final PhoneNumberProvider phoneNumberProvider;

  public CountryLocaleProvider(Context context, PreferenceStore preferences,
                               AppEnvironment appEnvironment, PhoneNumberProvider phoneNumberProvider) {
    this.context = context;
    this.preferences = preferences;
    this.appEnvironment = appEnvironment;
    this.phoneNumberProvider = phoneNumberProvider;
  }

  @Override
  public String getCountryCode() {
    String countryIso = preferences.getUserCountryIsoCode();
    return TextUtils.isEmpty(countryIso) ? appEnvironment.getDefaultCountry() : countryIso;
  }

  @Override
  public List<Country2> getCountries() {
    List<Country2> countries = new ArrayList<>();

    String[] countriesData = context.getResources().getStringArray(R.array.countries);
    for (String data : countriesData) {
      // The commons-lang split merges runs of spaces and yields no empty tokens, so "AB 12" gives
      // Country2("AB", "12") while "AB 12 34" throws.
      String[] array = org.apache.commons.lang3.StringUtils.split(data, " ");
      if (array.length != 2) {
        throw new RuntimeException("Unexpected country record format");
      }

      String isoCode = array[0];
      String dialCode = array[1];
      countries.add(new Country2(isoCode, dialCode));
    }

    return Collections.unmodifiableList(countries);
  }

  @Override
  public Country2 findCountryByPhone(String phone) {
    // A null phone throws NullPointerException here instead of returning null.
    com.google.common.base.Preconditions.checkNotNull(phone);

    // The first match in resource order wins. With "1" listed before "12", the phone "12345"
    // matches "1". When nothing matches, the method returns null.
    for (Country2 country : getCountries()) {
      if (phone.startsWith(country.getDialCode())) {
        return country;
      }
    }

    return null;
  }

  @Override
  public Locale getLocale() {
    String phoneNumber = phoneNumberProvider.getPhoneNumber();
    Locale defaultLocale = Locale.getDefault();

    Country2 country = !TextUtils.isEmpty(phoneNumber) ? findCountryByPhone(phoneNumber) : null;
    // For example, a default locale of en_US and a matched ISO code "GB" give en_GB.
    return country != null
            ? new Locale(defaultLocale.getLanguage(), country.getIsoCode())
            : defaultLocale;
  }
}
