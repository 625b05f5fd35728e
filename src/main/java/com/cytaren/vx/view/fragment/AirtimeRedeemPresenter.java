/*
 * Runs the airtime redemption screen. It looks up the operator products for the phone number
 * through SessionApi, checks a chosen product against the USD balance and the daily limit, and
 * spaces out confirm-code requests with two cooldowns. It then completes the redemption with the
 * code. Each API call returns nothing directly: results come back as bus events handled on the
 * main thread, and the handlers touch the view only while one is attached. attach must run before
 * any other call because it sets view and arguments. msisdnInfoCache is the state shared by
 * loading, validation and redemption.
 */
package com.cytaren.vx.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.cytaren.vx.common.redemption.price.options.PriceOptionsBuilder;
import com.cytaren.vx.common.util.Country2;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.LocaleProvider;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.error.ServerErrorCode;
import com.cytaren.vx.model.read.TransferToCountryInfo;
import com.cytaren.vx.model.read.TransferToMsisdnInfo;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.wrappers.CountryInfoHolder;
import com.cytaren.vx.wrappers.EmptyHolder;
import com.cytaren.vx.wrappers.ListenerRequest;
import com.cytaren.vx.wrappers.MsisdnInfoHolder;
import com.cytaren.vx.wrappers.NameHolder;
import com.cytaren.vx.wrappers.RequestPair;
import com.openmobileww.earnback.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.money.CurrencyUnit;
import org.joda.money.Money;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AirtimeRedeemPresenter {

    private static final Logger LOGGER = LoggerFactory.getLogger(AirtimeRedeemPresenter.class);

    /**
     * Contract the presenter drives; Step names the screen stage that the view should show next.
     */
    interface AirtimeRedeemView {
        enum Step {
            REQUEST_PRODUCTS, REQUEST_OPERATOR_PRODUCTS, REQUEST_CONFIRM_CODE, COMPLETE_REDEMPTION, NONE
        }

        String getPhoneNumber();
        void setPhoneNumber(String dialCode, String phoneNumber);
        void setOperators(List<String> operatorList);
        void setProducts(Money exchangeRate, List<String> productList);
        void setCodeInputVisible(boolean visible);
        String getConfirmCode();
        void setStep(Step step);
        int getSelectedOperatorIndex();
        int getSelectedProductIndex();
        void showMessage(int messageId);
        void showRetryTime(Date retryTime);
        void setLoading(boolean loading);
    }

    /**
     * Cooldown counted from the last completed airtime redemption.
     */
    private static final long TWO_HOURS_MILLIS = TimeUnit.HOURS.toMillis(2);
    /**
     * Cooldown counted from the last confirm-code request; getNextAllowedRequestDate takes
     * whichever of the two cooldowns ends later.
     */
    private static final long TEN_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(10);

    private final SessionApi api;
    private final LocaleProvider phoneNumberParser;
    private final PreferenceStore preferences;
    private final EventPublisher bus;
    /**
     * Keyed by the destination number the server reports, not by what was typed. validateProduct
     * and redeem look up the view's current number, so an entry must already exist for it.
     */
    private final Map<String, TransferToMsisdnInfo> msisdnInfoCache = new HashMap<>();
    /**
     * Kept in the same order as the names passed to setOperators, so the view's selected operator
     * index picks the matching id.
     */
    private final List<String> operatorIds = new ArrayList<>();
    private AirtimeRedeemView view;
    private Bundle arguments;

    public AirtimeRedeemPresenter(SessionApi api, LocaleProvider phoneNumberParser, PreferenceStore preferences, EventPublisher bus) {
        this.api = api;
        this.phoneNumberParser = phoneNumberParser;
        this.preferences = preferences;
        this.bus = bus;
    }

    /**
     * The number from the arguments is applied only when the view's field is empty, so a number
     * already on screen is kept. Registering on the bus here is what lets the event handlers below
     * receive replies. The main-tab flag stays false while this screen is attached and is set back
     * to true by detach.
     */
    void attach(AirtimeRedeemView v, Bundle args) {
        view = v;
        arguments = args;

        if (TextUtils.isEmpty(v.getPhoneNumber())) {
            final String phone = args.getString("PHONE_NUMBER");
            final Country2 country = phoneNumberParser.findCountryByPhone(phone);
            // Splits the number into dial code and local part by removing the country's dial code
            // prefix.
            v.setPhoneNumber(country.getDialCode(), phone.substring(country.getDialCode().length()));
        }

        bus.register(this);

        preferences.setOpenMainTabOnResume(false);
    }

    void detach() {
        preferences.setOpenMainTabOnResume(true);
        bus.unregister(this);
        view = null;
        arguments = null;
    }

    /**
     * Prices are compared in USD against the USD balance and the limit, in that order. For
     * example, a balance of 4.00 with a product of 5.00 shows insufficient balance, and a balance
     * of 20.00 with a limit of 3.00 and the same product shows the limit message. The index
     * selects from the cached retail price list, so it must fit that list.
     */
    void validateProduct(final int index) {
        view.setCodeInputVisible(false);

        final TransferToMsisdnInfo info = msisdnInfoCache.get(view.getPhoneNumber());
        final BigDecimal product = info.getRetailPriceList().get(index);
        final Money balance = (Money) arguments.getSerializable("USER_BALANCE_IN_USD");
        final Money limit = (Money) arguments.getSerializable("USER_AIRTIME_REDEMPTION_LIMIT");
        if (balance.getAmount().compareTo(product) < 0) {
            view.setStep(AirtimeRedeemView.Step.NONE);
            view.showMessage(R.string.insufficient_balance);
        } else if (limit.getAmount().compareTo(product) < 0) {
            view.setStep(AirtimeRedeemView.Step.NONE);
            view.showMessage(R.string.redemption_daily_limit_exceeded);
        } else {
            view.setStep(AirtimeRedeemView.Step.REQUEST_CONFIRM_CODE);
        }
    }

    /**
     * A cached number fills products at once without a request; otherwise the empty operator id
     * asks for the default lookup, and the reply arrives in onTransferToMsisdnInfoRetrieved.
     */
    void loadTransferInfo() {
        final String phoneNumber = view.getPhoneNumber();
        if (msisdnInfoCache.containsKey(phoneNumber)) {
            populateProducts(msisdnInfoCache.get(phoneNumber));
        } else {
            view.setLoading(true);
            api.loadTransferToMsisdnInfo(phoneNumber, "");
        }
    }

    /**
     * Used after the operator list from onTransferToCountryInfoRetrieved is shown. The reply
     * replaces any cached entry for the same destination number.
     */
    void requestOperatorProducts() {
        view.setLoading(true);
        final String operatorId = operatorIds.get(view.getSelectedOperatorIndex());
        api.loadTransferToMsisdnInfo(view.getPhoneNumber(), operatorId);
    }

    /**
     * Nothing is sent while a cooldown is running; the view is only told when it may try again.
     */
    void requestConfirmCode() {
        final Date retryDate = getNextAllowedRequestDate();
        if (retryDate.getTime() > System.currentTimeMillis()) {
            view.showRetryTime(retryDate);
        } else {
            view.setLoading(true);
            api.requestAirtimeRedemptionCode(preferences.getUserId(), view.getPhoneNumber());
        }
    }

    void submitCode() {
        redeem(view.getConfirmCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferToMsisdnInfoRetrieved(final MsisdnInfoHolder value) {
        if (view != null) {
            final TransferToMsisdnInfo info = value.getValue();
            final String phone = info.getDestinationMsisdn();

            msisdnInfoCache.put(phone, info);
            if (phone.equals(view.getPhoneNumber())) {
                populateProducts(info);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVxAppServerRequestFailure(ListenerRequest error) {
        if (view != null) {
            final ServerErrorCode code = error.getErrorCode();
            if (code == ServerErrorCode.DESTINATION_MSISDN_OUT_OF_RANGE) {
                // A Locale with an empty language and only a region gives the country name in the
                // device's default language, for example "DE" gives "Germany" under an English
                // locale.
                final String country = new Locale("", preferences.getUserCountryIsoCode()).getDisplayCountry();
                api.loadTransferToCountryInfo(country);
            } else {
                view.setLoading(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferToCountryInfoRetrieved(final CountryInfoHolder value) {
        if (view != null) {
            final TransferToCountryInfo info = value.getValue();
            operatorIds.clear();
            operatorIds.addAll(info.getOperatorIdList());

            view.setLoading(false);
            view.setOperators(info.getOperatorList());
            view.setStep(AirtimeRedeemView.Step.REQUEST_OPERATOR_PRODUCTS);
            view.showMessage(R.string.select_operator);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedemptionRequested(EmptyHolder holder) {
        if (view != null) {
            view.setLoading(false);
            view.setCodeInputVisible(false);
            view.setStep(AirtimeRedeemView.Step.REQUEST_CONFIRM_CODE);
            view.showMessage(R.string.redemption_requested);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVxAppServerCommunicationError(RequestPair error) {
        if (view != null) {
            view.setLoading(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfirmCodeRequested(NameHolder value) {
        if (view != null) {
            final String code = value.getName();
            if (TextUtils.isEmpty(code)) {
                view.setLoading(false);
                view.setCodeInputVisible(true);
                view.setStep(AirtimeRedeemView.Step.COMPLETE_REDEMPTION);
                view.showMessage(R.string.redemption_sms_confirm_code_prompt);
            } else {
                redeem(code);
            }
        }
    }

    /**
     * Sends the screen back to the product request step so the user can start over.
     */
    private void showErrorMessage(final int messageId) {
        view.setStep(AirtimeRedeemView.Step.REQUEST_PRODUCTS);
        view.showMessage(messageId);
        view.setLoading(false);
    }

    /**
     * PriceOptionsBuilder turns the balances, limit and product data into display options; an
     * empty result is reported as the daily limit being reached. The exchange rate comes from the
     * first product only. Its face value is divided by its USD retail price at four significant
     * digits, rounded down. For example, "500" over 5.20 is 96.153…, which becomes 96.15. A
     * non-numeric product name or a zero price ends in the cannot-connect message instead of a
     * crash.
     */
    void populateProducts(TransferToMsisdnInfo info) {
        final Money balance = (Money) arguments.getSerializable("USER_BALANCE");
        final Money usdBalance = (Money) arguments.getSerializable("USER_BALANCE_IN_USD");
        final Money limit = (Money) arguments.getSerializable("USER_AIRTIME_REDEMPTION_LIMIT");
        final List<String> products = PriceOptionsBuilder.buildOptions(balance, usdBalance, info.getProductList(),
                info.getRetailPriceList(), info.getDestinationCurrency(), limit);

        if (products.isEmpty()) {
            showErrorMessage(R.string.redemption_daily_limit_exceeded);
        } else {
            try {
                final BigDecimal productAmount = new BigDecimal(info.getProductList().get(0));
                final BigDecimal retailAmount = info.getRetailPriceList().get(0); // in USD
                final BigDecimal exchangeRate = productAmount.divide(retailAmount, new MathContext(4, RoundingMode.FLOOR));
                final Money rate = Money.of(CurrencyUnit.of(info.getDestinationCurrency()), exchangeRate, RoundingMode.FLOOR);
                view.setProducts(rate, products);
            } catch (NumberFormatException | ArithmeticException e) {
                LOGGER.debug("Cannot retrieve TransferTo products from the server", e);
                showErrorMessage(R.string.cannot_connect_to_server);
            }
        }
    }

    /**
     * check up to what date redemption should be disabled due two "too many" requests for airtime redemption
     * @return disabled until
     */
    private Date getNextAllowedRequestDate() {
        final Date lastRequest = preferences.getLastAirtimeRedemptionConfirmCodeRequestTime();
        // With no recorded request, the epoch is used, so this cooldown never blocks.
        final Date confirmCodeAllowedFrom = lastRequest != null ? new Date(lastRequest.getTime() + TEN_MINUTES_MILLIS) : new Date(0);

        final Date completeRequest = preferences.getLastAirtimeRedemptionTime();
        final Date redemptionAllowedFrom = completeRequest != null ? new Date(completeRequest.getTime() + TWO_HOURS_MILLIS) : new Date(0);

        // Returns the later limit. For example, a code requested 5 minutes ago gives 5 minutes
        // from now, and a redemption 30 minutes ago gives 90 minutes from now. The 90 minutes
        // wins.
        return redemptionAllowedFrom.getTime() > confirmCodeAllowedFrom.getTime() ? redemptionAllowedFrom : confirmCodeAllowedFrom;
    }


    /**
     * The operator id comes from the cached server reply rather than the view's selection, and the
     * product id is taken from the cached product list at the view's selected index. A cache entry
     * for the current number is required.
     */
    private void redeem(final String confirmationCode) {
        view.setLoading(true);

        final String phoneNumber = view.getPhoneNumber();
        final TransferToMsisdnInfo info = msisdnInfoCache.get(phoneNumber);
        final String operatorId = String.valueOf(info.getOperatorId());
        final String productId = info.getProductList().get(view.getSelectedProductIndex());

        api.completeAirtimeRedemption(preferences.getUserId(), view.getPhoneNumber(), operatorId, productId, confirmationCode);
    }
}
