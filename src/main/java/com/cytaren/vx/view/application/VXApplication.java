/*
 * Acts as the process-wide Android application object. On startup it gets its collaborators by
 * injection, subscribes itself to the event publisher, wraps the crash handler and starts the
 * Facebook SDK. It then re-sends any stored referral approval and saves the AppsFlyer device id.
 * After startup its work is done by the @Subscribe handlers, each turning one push event into a
 * notification, some after reloading the user through the session API and formatting an amount
 * into the event's message pattern. Preferences hold state shared with the rest of the app, such
 * as redemption times and the referral values read at startup.
 */
package com.cytaren.vx.view.application;

import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.analytics.EventType;
import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.model.pushevent.BonusEvent;
import com.cytaren.vx.model.pushevent.CompleteStageEvent;
import com.cytaren.vx.model.pushevent.RedemptionFailureEvent;
import com.cytaren.vx.model.pushevent.RedemptionSuccessEvent;
import com.cytaren.vx.model.pushevent.ReferralProcessingErrorEvent;
import com.cytaren.vx.model.pushevent.ReferralUpdateEvent;
import com.cytaren.vx.model.pushevent.RevokeStageEvent;
import com.cytaren.vx.model.pushevent.UserRegistrationEvent;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.view.util.MoneyFormatter;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class VXApplication extends MultiDexApplication {
  private static final Logger LOGGER = LoggerFactory.getLogger(VXApplication.class);

  EventPublisher eventBus;

  SessionApi sessionApi;

  AnalyticsTracker analyticsTracker;

  PreferenceStore userPreferences;

  AppEnvironment notifier;

  @Override
  public void onCreate() {
    super.onCreate();

    // Injection must finish before register and the crash handler, since both use fields that stay
    // null until inject runs.
    AppInjector.INSTANCE.init(this);
    AppInjector.INSTANCE.getComponent().inject(this);
    // Registering lets the handlers below receive events, each delivered on the main thread as its
    // ThreadMode asks.
    eventBus.register(this);

    // Prepare report before crash itself
    final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    // The replacement records a crash event first and then hands the same thread and throwable to
    // the handler installed before it, so the normal crash handling still follows.
    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
      @Override
      public void uncaughtException(Thread t, Throwable e) {
        analyticsTracker.track(EventType.VX_CRASHED, "reason", e.toString());
        defaultHandler.uncaughtException(t, e);
      }
    });

    // Initializes the Facebook
    FacebookSdk.sdkInitialize(this);
    FacebookSdk.setIsDebugEnabled(false);
    FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
    AppEventsLogger.activateApp(this);

    // This needs userPreferences and sessionApi, so it must stay after inject().
    resendReferralApproval();

    // Store the AppsFlyer id of this device
    final String appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(this);
    userPreferences.setAppsFlyerId(appsFlyerId);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStageCompleted(CompleteStageEvent event) {
    sessionApi.loadUser();

    // The reward amount is formatted and put into the event's message, which serves as a format
    // pattern: a message "Earned %s" with a formatted amount "1.50" becomes "Earned 1.50".
    final String balance = MoneyFormatter.formatAmount(event.getRewardStage().getIncentiveAmount(), this, false);
    // Handlers tied to balance changes (stage completion, redemption success, bonus) pass
    // "showUserBalance" as the second argument; the others pass null.
    notifier.showNotification(String.format(event.getMessage(), balance), "showUserBalance");
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStageRevoked(RevokeStageEvent event) {
    sessionApi.loadUser();
    notifier.showNotification(String.format(event.getMessage(), event.getOfferName()), null);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReferralUpdate(ReferralUpdateEvent event) {
    notifier.showNotification(event.getMessage(), null);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReferralProcessingError(ReferralProcessingErrorEvent event) {
    notifier.showNotification(event.getMessage(), null);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserRegistration(UserRegistrationEvent event) {
    notifier.showNotification(event.getMessage(), null);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRedemptionSuccess(RedemptionSuccessEvent event) {
    // Only airtime and PayPal redemptions store the current time in preferences; any other type
    // goes straight to the notification.
    switch (event.getRedemptionType()) {
      case AIRTIME:
        userPreferences.setLastAirtimeRedemptionTime(new Date());
        break;
      case PAYPAL:
        userPreferences.setLastPayPalRedemptionTime(new Date());
        break;
      default:
        break;
    }
    notifier.showNotification(event.getMessage(), "showUserBalance");
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRedemptionFailure(RedemptionFailureEvent event) {
    notifier.showNotification(event.getMessage(), null);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBonus(BonusEvent event) {
    // Same flow as stage completion, with the bonus amount filling the message pattern.
    sessionApi.loadUser();

    final String bonusAmount = MoneyFormatter.formatAmount(event.getBonusAmount(), this, false);
    notifier.showNotification(String.format(event.getMessage(), bonusAmount), "showUserBalance");
  }

  private void resendReferralApproval() {
    // Re-send a stored referral approval when both values are present
    final String savedReferralDescriptor = userPreferences.getReferralDescriptor();
    final long savedUserId = userPreferences.getUserId();
    // A null or empty descriptor, or a user id of zero or below, skips the call, so nothing is
    // sent until both values have been saved.
    if (!TextUtils.isEmpty(savedReferralDescriptor) && savedUserId > 0) {
      sessionApi.approveReferral(savedReferralDescriptor, savedUserId);
    }
  }
}
