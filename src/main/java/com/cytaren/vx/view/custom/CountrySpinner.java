/*
 * Spinner that lists countries from an injected LocaleProvider by their display names and can
 * select an entry by ISO code. Both constructors inject the provider and install the adapter, so
 * the list is ready as soon as the view exists.
 */
package com.cytaren.vx.view.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import com.cytaren.vx.common.util.Country2;
import com.cytaren.vx.common.util.LocaleProvider;
import com.cytaren.vx.di.AppInjector;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountrySpinner extends AppCompatSpinner {

  LocaleProvider countryRepository;

  public CountrySpinner(final Context context) {
    super(context);
    initAdapter();
  }

  public CountrySpinner(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initAdapter();
  }

  private void initAdapter() {
    // Injection has to come first, because countryRepository is null until then.
    AppInjector.INSTANCE.getComponent().inject(this);
    setAdapter(new CountrySpinnerAdapter(getContext(), countryRepository.getCountries()));
  }

  public final void setSelection(final String countryCode) {
    if (!TextUtils.isEmpty(countryCode)) {
      List<Country2> countries = countryRepository.getCountries();
      for (int i = 0; i < countries.size(); i++) {
        // There is no break, so with repeated codes the last match wins; an unmatched, null or
        // empty code leaves the selection as it was. Positions line up with the adapter only while
        // getCountries returns the same order it did at construction.
        if (countries.get(i).getIsoCode().equals(countryCode)) {
          setSelection(i);
        }
      }
    }
  }

  private static class CountrySpinnerAdapter extends ArrayAdapter<String> {

    CountrySpinnerAdapter(final Context context, final List<Country2> countries) {
      super(context, android.R.layout.simple_spinner_item, toDisplayNames(countries));
      setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    private static List<String> toDisplayNames(final List<Country2> countries) {
      final List<String> result = new ArrayList<>();
      for (final Country2 country : countries) {
        // The name follows the default locale, so code "DE" shows "Germany" under an English
        // locale.
        result.add(new Locale("", country.getIsoCode()).getDisplayCountry());
      }
      return result;
    }
  }
}
