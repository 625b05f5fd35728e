/*
 * Runs a phone registration form. attach prefills the view from its own values, the device number
 * and stored preferences, records a start event, starts a countdown built from the stored last
 * code request time, and registers on the event bus. submitRegistration sends the dial code plus
 * number to the session, and the resulting VoidHolder event moves on to the confirmation code
 * screen. Only one view is held at a time: attaching a new one detaches the old, and detach stops
 * the timer and the event subscription.
 */
package com.cytaren.vx.view.fragment;

import static org.apache.commons.lang3.StringUtils.isEmpty;

import android.os.CountDownTimer;

import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.analytics.EventType;
import com.cytaren.vx.common.core.device.PhoneNumberProvider;
import com.cytaren.vx.common.util.Country2;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.LocaleProvider;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.common.util.PushwooshTagger;
import com.cytaren.vx.common.util.Navigator;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.wrappers.VoidHolder;
import com.cytaren.vx.view.util.DeadlineCountDownTimer;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public final class RegistrationPresenter {

    private final Navigator navigator;
    private final PhoneNumberProvider phoneNumberProvider;
    private final PreferenceStore preferences;
    private final LocaleProvider localeProvider;
    private final SessionApi session;
    private final AnalyticsTracker analytics;
    private final EventPublisher eventPublisher;
    private CountDownTimer countdownTimer;
    private RegistrationView view;

    public RegistrationPresenter(SessionApi session,
                                 Navigator navigator,
                                 PreferenceStore preferences,
                                 PhoneNumberProvider phoneNumberProvider,
                                 AnalyticsTracker analytics,
                                 LocaleProvider localeProvider,
                                 EventPublisher eventPublisher) {

        this.session = session;
        this.navigator = navigator;
        this.preferences = preferences;
        this.phoneNumberProvider = phoneNumberProvider;
        this.analytics = analytics;
        this.localeProvider = localeProvider;
        this.eventPublisher = eventPublisher;
    }

    public void attach(RegistrationView newView) {
        // Detaching first cancels the old timer and unregisters, so the register call below does
        // not run twice for this presenter.
        if (view != null) detach(view);

        view = newView;

        // The value tracked in analytics below is this resolved number, which may still be empty.
        String phoneNumber = resolveNumber(newView);
        if (!isEmpty(phoneNumber)) newView.setPhoneNumber(phoneNumber);

        String password = readPassword(newView);
        if (!isEmpty(password)) newView.setPassword(password);

        String countryCode = preferences.getUserCountryIsoCode();
        if (!isEmpty(countryCode)) newView.setCountryIsoCode(countryCode);

        analytics.track(EventType.USER_REGISTRATION_STARTED, "user", phoneNumber);
        PushwooshTagger.sendTimestampTag(EventType.USER_REGISTRATION_STARTED);

        startCountdown();
        eventPublisher.register(this);
    }

    // Falls back to the device number without its country dial code
    private String resolveNumber(RegistrationView newView) {
        String phoneNumber = newView.getPhoneNumber();
        if (isEmpty(phoneNumber)) {
            String actualNumber = phoneNumberProvider.getPhoneNumber();
            if (!isEmpty(actualNumber)) {
                Country2 country = localeProvider.findCountryByPhone(actualNumber);
                // The prefix is cut only for a matched country with a non-empty dial code;
                // otherwise the empty view value is returned. For example, a dial code "49" and
                // device number "49151234" give "151234".
                if (country != null && !isEmpty(country.getDialCode())) {
                    phoneNumber = actualNumber.substring(country.getDialCode().length());
                }
            }
        }
        return phoneNumber;
    }

    private String readPassword(RegistrationView newView) {
        return newView.getPassword();
    }

    /**
     * Only the view currently held is detached. A stale view passed in after another view took
     * over is ignored.
     */
    void detach(RegistrationView oldView) {
        if (oldView != null && view == oldView) {
            cancelCountdown();
            eventPublisher.unregister(this);
            view = null;
        }
    }

    /**
     * Both the analytics event and the request use the view's current country code joined to the
     * entered number, so "+49" and "151234" give "+49151234".
     */
    void submitRegistration() {
        if (view != null) {
            analytics.track(EventType.USER_REGISTRATION_VALID, "user", fullPhoneNumber());
            session.requestRegistrationCode(fullPhoneNumber());
        }
    }

    /**
     * position indexes the list from localeProvider.getCountries() and must lie within it. The ISO
     * code is stored so the next attach can prefill it, and the dial code goes to the view.
     */
    void selectCountry(int position) {
        if (view != null) {
            Country2 selectedCountry = localeProvider.getCountries().get(position);
            preferences.setUserCountryIsoCode(selectedCountry.getIsoCode());
            view.setCountryCode(selectedCountry.getDialCode());
        }
    }

    private String fullPhoneNumber() {
        return view.getCountryCode() + view.getPhoneNumber();
    }

    /**
     * No threadMode is given, so the bus's default posting thread applies. The number and password
     * are read from the view when the event is handled.
     */
    @Subscribe
    public void onConfirmCodeRequested(VoidHolder holder) {
        if (view != null) {
            navigator.showConfirmationCode(fullPhoneNumber(), view.getPassword());
        }
    }

    private void startCountdown() {
        // Any earlier timer is cancelled so only one ticks at a time.
        if (countdownTimer != null) countdownTimer.cancel();

        Date deadline = preferences.getLastRegistrationConfirmCodeRequestTime();

        // Each tick shows whole seconds left and keeps the resend button hidden. toSeconds
        // truncates, so 2999 ms shows as 2. onFinish shows the button, tells the view the code
        // expired and drops the timer.
        countdownTimer = new DeadlineCountDownTimer(deadline) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (view != null) {
                    int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                    view.showCountdown(seconds);
                    view.hideResendButton();
                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.showResendButton();
                    view.onCodeExpired();
                    cancelCountdown();
                }
            }
        };
        countdownTimer.start();
    }

    /**
     * Nulling the field lets startCountdown and detach see that no timer is running.
     */
    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    interface RegistrationView {

        String getCountryCode();

        void showCountdown(int seconds);

        void setCountryCode(String countryCode);

        String getPhoneNumber();

        void setCountryIsoCode(String isoCode);

        String getPassword();

        void setPhoneNumber(String phoneNumber);

        void showResendButton();

        void setPassword(String password);

        void onCodeExpired();

        void hideResendButton();
    }
}
