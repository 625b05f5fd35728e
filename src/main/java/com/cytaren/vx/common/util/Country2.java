/*
 * Immutable pairing of a country ISO code and its dial code, as CountryLocaleProvider reads them
 * from the countries resource.
 */
package com.cytaren.vx.common.util;

public final class Country2 {

  private final String isoCode;
  private final String dialCode;

  public Country2(String isoCode, String dialCode) {
    this.isoCode = isoCode;
    this.dialCode = dialCode;
  }

  public String getIsoCode() {
    return isoCode;
  }

  public String getDialCode() {
    return dialCode;
  }

}
