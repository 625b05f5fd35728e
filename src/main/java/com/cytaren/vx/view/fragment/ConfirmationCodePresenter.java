/*
 * Drives the registration confirmation-code screen: it hands the code to sessionApi to register
 * the user, blocks resend requests while a countdown runs, and turns bus events into view updates.
 * attachView and detachView bracket the presenter's use. Attaching registers it with the event
 * publisher, so its @Subscribe methods receive events, and starts the countdown. Detaching cancels
 * the countdown, unregisters and drops the view. The view and countDownTimer fields are the shared
 * state, and the callbacks that can outlive the view check it for null.
 */
package com.cytaren.vx.view.fragment;

import android.os.CountDownTimer;

import com.evriria.sdk.EvriRiaEvent;
import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.analytics.EventType;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.wrappers.ListenerRequest;
import com.cytaren.vx.wrappers.RequestPair;
import com.cytaren.vx.wrappers.VoidHolder;
import com.cytaren.vx.view.util.DeadlineCountDownTimer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ConfirmationCodePresenter {

    private final SessionApi sessionApi;
    private final AnalyticsTracker analytics;
    private final PreferenceStore preferenceStore;
    private final EventPublisher eventPublisher;

    /**
     * Null before attachView and after detachView.
     */
    private ConfirmationCodeView view;
    /**
     * resendConfirmCode treats a null timer as permission to request a new code; cancelCountdown
     * is what resets it to null.
     */
    private CountDownTimer countDownTimer;

    public ConfirmationCodePresenter(SessionApi sessionApi, AnalyticsTracker analytics,
                                     PreferenceStore preferenceStore, EventPublisher eventPublisher) {
        this.sessionApi = sessionApi;
        this.analytics = analytics;
        this.preferenceStore = preferenceStore;
        this.eventPublisher = eventPublisher;
    }

    /**
     * The view is stored before the countdown starts because the timer callbacks report to it.
     */
    void attachView(ConfirmationCodeView view) {
        this.view = view;
        eventPublisher.register(this);
        startCountdown();
    }

    /**
     * The timer is stopped before the view is dropped so no further tick is delivered, and
     * unregistering stops bus events from reaching this presenter.
     */
    void detachView() {
        cancelCountdown();
        eventPublisher.unregister(this);
        this.view = null;
    }

    /**
     * Logs the confirming event, hands the credentials and code to sessionApi, then puts the view
     * into its loading state. The success callback finishes the screen with the username only if a
     * view is still attached, and a later failure event restores the form through showErrorState.
     */
    void confirmUser(final String username, String password, String confirmationCode) {
        analytics.track(EventType.USER_REGISTRATION_CONFIRMING, "user", username);
        sessionApi.registerUser(username, password, "test.user@mail.example", confirmationCode, new Runnable() {

            @Override
            public void run() {
                if (view != null) {
                    view.finishWithUsername(username);
                }
            }
        });
        showCodeSentState();
    }

    /**
     * A new code is requested only when no countdown is live. attachView always starts one, so
     * this works only after onFinish or a cancel has cleared countDownTimer.
     */
    void resendConfirmCode(String phoneNumberE164) {
        if (countDownTimer == null) {
            sessionApi.requestRegistrationCode(phoneNumberE164);
        }
    }

    void forwardAdEvent(EvriRiaEvent eventType) {
        eventPublisher.post(eventType);
    }

    /**
     * A delivered code is reported to the user and restarts the countdown from the stored request
     * time. With no view attached the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfirmCodeRequested(VoidHolder ignored) {
        if (view != null) {
            view.showCodeResent();
            startCountdown();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvririaEvent(EvriRiaEvent eventType) {
        switch (eventType) {
            case PRELOAD_READY:
                view.onAdReady();
                break;
            default:
                break;
        }
    }

    /**
     * Any running timer is replaced so at most one countdown ticks. The new one is given the
     * stored time of the last code request.
     */
    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new DeadlineCountDownTimer(preferenceStore.getLastRegistrationConfirmCodeRequestTime()) {
            @Override public void onTick(long millisUntilFinished) {
                if (view != null) {
                    // TimeUnit truncates, so 29,999 ms left shows as 29 seconds.
                    int secondsUntilFinished = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                    view.showSecondsRemaining(secondsUntilFinished);
                }
            }

            @Override public void onFinish() {
                if (view != null) {
                    view.onCountdownFinished();
                    // Clearing the field here is what lets resendConfirmCode request another code.
                    cancelCountdown();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Does nothing when no timer is set, so detachView can call it after the countdown has already
     * ended.
     */
    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Both server failure events return the form to its editable state so the user can try again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVxAppServerRequestFailure(ListenerRequest request) {

        showErrorState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVxAppServerCommunicationError(RequestPair error) {
        showErrorState();
    }

    private void showCodeSentState() {
        view.setLoading(true);
        view.setSignUpEnabled(false);
    }

    /**
     * Undoes showCodeSentState by turning loading off and re-enabling sign-up.
     */
    private void showErrorState() {
        view.setLoading(false);
        view.setSignUpEnabled(true);
    }

    /**
     * Callbacks the presenter drives, implemented by whatever is passed to attachView.
     */
    interface ConfirmationCodeView {

        void onCountdownFinished();

        void showSecondsRemaining(int numberOfSeconds);

        void finishWithUsername(String username);

        void setLoading(boolean isLoading);

        void showCodeResent();

        void setSignUpEnabled(boolean isEnabled);

        void onAdReady();

    }

}
