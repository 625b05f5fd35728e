/*
 * Runs the PayPal redemption screen. It converts the amount the user typed from the balance
 * currency into USD and checks it against a minimum, the USD balance and the PayPal limit. It then
 * requests a confirm code, subject to two cooldowns, and completes the redemption with that code.
 * As in the airtime flow, API calls answer through bus events handled on the main thread. The
 * handlers update the view only between attach and detach, and attach must come first because it
 * sets the arguments that parseAmount reads.
 */
package com.cytaren.vx.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.wrappers.EmptyHolder;
import com.cytaren.vx.wrappers.ListenerRequest;
import com.cytaren.vx.wrappers.NameHolder;
import com.cytaren.vx.wrappers.RequestPair;
import com.openmobileww.earnback.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.money.Money;

public final class PayPalRedeemPresenter {

    /**
     * Contract the presenter drives; getAmount returns the raw text typed by the user.
     */
    interface PayPalRedeemView {
        enum Step {
            REQUEST_CONFIRM_CODE, COMPLETE_REDEMPTION, NONE
        }

        String getPhoneNumber();
        String getAmount();
        void setCodeInputVisible(boolean visible);
        String getConfirmCode();
        void setStep(Step step);
        void showMessage(int messageId);
        void showRetryTime(Date retryTime);
        void setLoading(boolean loading);
    }

    /**
     * Cooldown after the last completed PayPal redemption; the ten-minute one below follows the
     * last confirm-code request.
     */
    private static final long TWO_HOURS_MILLIS = TimeUnit.HOURS.toMillis(2);
    private static final long TEN_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(10);

    private final SessionApi api;
    private final PreferenceStore preferences;
    private final EventPublisher bus;
    private PayPalRedeemView view;
    private Bundle arguments;

    public PayPalRedeemPresenter(SessionApi api, PreferenceStore preferences, EventPublisher bus) {
        this.api = api;
        this.preferences = preferences;
        this.bus = bus;
    }

    /**
     * Registers for replies and keeps the main-tab flag false until detach sets it back.
     */
    void attach(PayPalRedeemView v, Bundle args) {
        view = v;
        arguments = args;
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
     * The amount is checked before the cooldown, so an invalid amount is reported even while a
     * wait is running.
     */
    void requestConfirmCode() {
        if (validateAmount()) {
            final Date retryDate = getNextAllowedRequestDate();
            if (retryDate.getTime() > System.currentTimeMillis()) {
                view.showRetryTime(retryDate);
            } else {
                view.setLoading(true);
                api.requestPayPalRedemptionCode(preferences.getUserId(), view.getPhoneNumber());
            }
        }
    }

    /**
     * The amount is checked again here, since it may have been edited after the code was
     * requested.
     */
    void submitCode() {
        if (validateAmount()) {
            redeem(view.getConfirmCode());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVxAppServerRequestFailure(ListenerRequest error) {
        if (view != null) {
            view.setLoading(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedemptionRequested(EmptyHolder holder) {
        if (view != null) {
            view.setLoading(false);
            view.setCodeInputVisible(false);
            view.setStep(PayPalRedeemView.Step.REQUEST_CONFIRM_CODE);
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
                view.setStep(PayPalRedeemView.Step.COMPLETE_REDEMPTION);
                view.showMessage(R.string.redemption_sms_confirm_code_prompt);
            } else {
                redeem(code);
            }
        }
    }

    /**
     * Derives a rate from the two balances, then converts the entered amount with it, both at four
     * significant digits rounded down. For example, balances of 1000 and 10 USD give a rate of
     * 100, so 750 becomes 7.50 USD. Balances of 300 and 7 give 42.85, so 300 becomes 7.001.
     * Non-numeric text or a zero balance throws, and callers catch this.
     */
    private BigDecimal parseAmount(String amount) {
        final MathContext mc = new MathContext(4, RoundingMode.FLOOR);
        final BigDecimal userAmount = new BigDecimal(amount);
        final BigDecimal usdBalance = ((Money)arguments.getSerializable("USER_BALANCE_IN_USD")).getAmount();
        final BigDecimal userBalance = ((Money)arguments.getSerializable("USER_BALANCE")).getAmount();
        final BigDecimal rate = userBalance.divide(usdBalance, mc);
        return userAmount.divide(rate, mc);
    }

    /**
     * Checks run in a fixed order and the first failure wins: below 5.00 USD, more than the USD
     * balance, then over the PayPal limit. For example, 4.99 gets the invalid-amount message even
     * if the balance is also too low.
     */
    private boolean validateAmount() {
        final BigDecimal amount; // in $USD
        try {
            amount = parseAmount(view.getAmount());
        } catch (Exception e) {
            view.showMessage(R.string.invalid_amount);
            return false;
        }

        final BigDecimal minAmount = new BigDecimal("5.00");
        final Money balance = (Money) arguments.getSerializable("USER_BALANCE_IN_USD");
        final Money limit = (Money) arguments.getSerializable("USER_PAYPAL_REDEMPTION_LIMIT");
        if (minAmount.compareTo(amount) > 0) { // amount is below the minimum
            view.showMessage(R.string.invalid_amount);
        } else if (balance.getAmount().compareTo(amount) < 0) {
            view.showMessage(R.string.insufficient_balance);
        } else if (limit.getAmount().compareTo(amount) < 0) {
            view.showMessage(R.string.redemption_daily_limit_exceeded);
        } else {
            return true;
        }
        return false;
    }

    /**
     * check up to what date redemption should be disabled due two "too many" requests for PayPal redemption
     * @return disabled until
     */
    private Date getNextAllowedRequestDate() {
        final Date lastRequest = preferences.getLastPayPalRedemptionConfirmCodeRequestTime();
        final Date confirmCodeAllowedFrom = lastRequest != null ? new Date(lastRequest.getTime() + TEN_MINUTES_MILLIS) : new Date(0);

        final Date completeRequest = preferences.getLastPayPalRedemptionTime();
        final Date redemptionAllowedFrom = completeRequest != null ? new Date(completeRequest.getTime() + TWO_HOURS_MILLIS) : new Date(0);

        return redemptionAllowedFrom.getTime() > confirmCodeAllowedFrom.getTime() ? redemptionAllowedFrom : confirmCodeAllowedFrom;
    }

    /**
     * The amount is parsed again from the view and sent with two decimals, rounding half down. So
     * 7.001 and 7.005 both become 7.00, while 7.006 becomes 7.01. toPlainString keeps exponent
     * notation out of the request.
     */
    private void redeem(final String code) {
        final BigDecimal amount;
        try {
            amount = parseAmount(view.getAmount());
        } catch (Exception e) {
            view.showMessage(R.string.invalid_amount);
            return;
        }
        view.setLoading(true);
        api.completePayPalRedemption(preferences.getUserId(), view.getPhoneNumber(), amount.setScale(2, RoundingMode.HALF_DOWN).toPlainString(), code);
    }
}
