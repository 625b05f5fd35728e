/*
 * Shows an about page with the advertising id, phone number, country, language, currency and a
 * build string. onCreateView inflates the layout, injects the phone-number and locale providers,
 * binds the text views, then fills them from the fragment arguments and a locale built from the
 * phone number's country. That locale keeps the default language but takes the country found for
 * the number, and falls back to the default locale when there is no number or no matching country.
 * The bound views are released in onDestroyView.
 */
package com.cytaren.vx.view.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytaren.vx.common.core.device.PhoneNumberProvider;
import com.cytaren.vx.common.util.Country2;
import com.cytaren.vx.common.util.LocaleProvider;
import com.cytaren.vx.di.AppInjector;
import com.openmobileww.earnback.R;

import java.util.Currency;
import java.util.Locale;

public final class AboutFragment extends Fragment {

    PhoneNumberProvider phoneNumberProvider;

    LocaleProvider localeProvider;

    @BindView(R.id.advertising_id)
    TextView adIdText;

    @BindView(R.id.phone_number)
    TextView phoneText;

    @BindView(R.id.country)
    TextView countryText;

    @BindView(R.id.language)
    TextView languageText;

    @BindView(R.id.currency)
    TextView currencyText;

    @BindView(R.id.build_version)
    TextView buildText;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_page, container, false);
        // Injection must come before the lookup below, which reads phoneNumberProvider.
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments bundle.
        AppInjector.INSTANCE.getComponent().inject(this);
        unbinder = ButterKnife.bind(this, view);

        // Derive the country from the phone number when one is known, else use the default locale
        String number = getArguments().getString("PHONE_NUMBER", phoneNumberProvider.getPhoneNumber());
        Country2 country = TextUtils.isEmpty(number) ? null
                : localeProvider.findCountryByPhone(number);
        // For example, with a default locale of en_US and a number whose country has ISO code DE,
        // this builds Locale("en", "DE"). The country then shows as Germany, the language as
        // English and the currency as EUR.
        Locale locale = country == null ? Locale.getDefault() :
                new Locale(Locale.getDefault().getLanguage(), country.getIsoCode());

        adIdText.setText(getArguments().getString("ADVERTISING_ID"));
        phoneText.setText(number);
        countryText.setText(locale.getDisplayCountry());
        languageText.setText(locale.getDisplayLanguage());
        // A locale with no country, or a country with no ISO 4217 currency, shows no currency.
        Currency currency = null;
        try {
            currency = Currency.getInstance(locale);
        } catch (IllegalArgumentException noIsoCountry) {
            // The currency stays unknown.
        }
        currencyText.setText(currency == null ? "" : currency.getCurrencyCode());
        StringBuilder sb = new StringBuilder();
        sb.append("1.0.693").append("release");
        buildText.setText(sb.toString());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view, and a second call throws IllegalStateException.
        unbinder.unbind();
    }
}
