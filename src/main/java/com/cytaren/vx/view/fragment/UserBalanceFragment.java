/*
 * onAttach requires the host activity to implement FragmentSwitcher, onCreate fills the service
 * fields from the app component, and onCreateView binds the views. Between onStart and onStop the
 * fragment is registered on the event publisher, and each UserHolder event updates the balance
 * text and caches the user's name, balances and limits. Those cached values drive startRedemption,
 * which checks the USD balance, then either shows the redemption screen through the
 * FragmentSwitcher or opens authorization with the redemption type's ordinal as request code.
 * onActivityResult turns that code back into the type.
 */
package com.cytaren.vx.view.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.analytics.EventType;
import com.cytaren.vx.common.core.device.PackageLister;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.common.util.PushwooshTagger;
import com.cytaren.vx.common.util.Navigator;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.model.read.RedemptionType;
import com.cytaren.vx.model.read.StoreName;
import com.cytaren.vx.model.read.User;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.wrappers.UserHolder;
import com.cytaren.vx.view.activity.AuthorizationActivity;
import com.cytaren.vx.view.util.MoneyFormatter;
import com.openmobileww.earnback.R;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.money.Money;

/**
 * Shows the user's balance and starts airtime, PayPal or in-app redemption, first sending users
 * without a username through authorization.
 */
public final class UserBalanceFragment extends Fragment {
  /**
   * These package-visible fields are null until onCreate injects them.
   */
  EventPublisher eventBus;

  PackageLister packageLister;
  SessionApi accountRepository;
  Navigator sessionNavigator;
  AnalyticsTracker screenTracker;
  PreferenceStore preferenceStore;

  @BindView(R.id.balance)
  TextView balanceView;
  @BindView(R.id.redeem_inapp_purchase)
  View redeemInAppPurchaseView;

  /**
   * The host activity, cast once in onAttach and used to show redemption fragments.
   */
  private FragmentSwitcher navigator;
  private Unbinder unbinder;

  /**
   * Cached from the latest UserHolder event; until the first one arrives they are null, and
   * startRedemption then reports an empty balance.
   */
  private String username;
  private Money balance;
  private Money balanceInUsd;
  private Money airtimeLimit;
  private Money paypalLimit;
  /**
   * Set when visibility comes before injection; the next onResume clears it and loads the user.
   */
  private boolean refreshPending;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      navigator = (FragmentSwitcher) activity;
    } catch (ClassCastException e) {
      // A host without FragmentSwitcher fails here on attach, with the ClassCastException as
      // cause, rather than on the first redemption.
      throw new IllegalStateException("Unexpected activity. Required implementing "
          + FragmentSwitcher.class.getSimpleName(), e);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection happens after onAttach, so code running earlier sees null services, which is why
    // setUserVisibleHint checks accountRepository.
    AppInjector.INSTANCE.getComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
    final View view = inflater.inflate(R.layout.user_balance, parent, false);

    // The unbinder is released again in onDestroyView.
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    if ("nine_apps".equalsIgnoreCase(StoreName.GOOGLE_PLAY.toString())) {
      redeemInAppPurchaseView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registered only between onStart and onStop, so UserHolder events posted while stopped are
    // not delivered here.
    eventBus.register(this);
  }


  @Override
  public void onResume() {
    super.onResume();

    // The timed event begun here is ended in onPause, so each resumed period is measured once.
    screenTracker.startTimed(EventType.UI_BALANCE);

    if (refreshPending) {
      refreshPending = false;
      accountRepository.loadUser();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    screenTracker.endTimed(EventType.UI_BALANCE);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Only becoming visible triggers a load; becoming hidden does nothing.
    if (isVisibleToUser) {
      if (accountRepository != null) {
        accountRepository.loadUser();
      } else {
        // Not injected yet; load once the fragment resumes.
        refreshPending = true;
      }
    }
  }

  /**
   * Delivered on the main thread, so views are updated directly. The text shows the
   * account-currency balance; the USD balance is kept for the redemption check and passed on to
   * the redemption screens.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserRetrieved(UserHolder holder) {
    User user = holder.getValue();
    balanceView.setText(MoneyFormatter.formatAmount(user.getAccountBalance(), getActivity(), false));
    username = user.getUsername();
    balance = user.getAccountBalance();
    balanceInUsd = user.getAccountBalanceInUsd();
    airtimeLimit = user.getAirtimeRedemptionLimit();
    paypalLimit = user.getPayPalRedemptionLimit();
  }

  /**
   * Each click handler only picks a RedemptionType; every check lives in startRedemption.
   */
  @OnClick(R.id.redeem_for_airtime)
  public void redeemAirtime() {
    startRedemption(RedemptionType.AIRTIME);
  }

  @OnClick(R.id.redeem_to_paypal)
  public void redeemPayPal() {
    startRedemption(RedemptionType.PAYPAL);
  }

  @OnClick(R.id.redeem_for_gift_card)
  public void redeemGiftCard() {
    startRedemption(RedemptionType.GIFT_CARDS);
  }

  @OnClick(R.id.redeem_inapp_purchase)
  public void redeemInAppPurchase() {
    startRedemption(RedemptionType.OAS_IN_APP_PRODUCT);
  }

  @Override
  public void onStop() {
    eventBus.unregister(this);
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the view bindings; the cached user values stay, and a recreated view gets its
    // balance text from the next UserHolder event.
    unbinder.unbind();
  }

  private void showToast(int messageId) {
    Toast.makeText(getActivity(), messageId, Toast.LENGTH_LONG).show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The request code carries the ordinal of the redemption type that was pending.
    if (resultCode == Activity.RESULT_OK && requestCode < RedemptionType.values().length) {
      // Example: a PAYPAL redemption sent PAYPAL.ordinal() as request code, so a RESULT_OK with
      // that code rebuilds PAYPAL. Codes at or above the number of types skip this block.
      RedemptionType redemptionType = RedemptionType.values()[requestCode];
      // The returned name replaces the cached one even when empty; only a non-empty name opens the
      // redemption screen.
      username = data.getStringExtra("username");
      if (!TextUtils.isEmpty(username)) {
        navigator.showFragment(createRedemptionFragment(redemptionType), true);
      }
    }
  }

  /**
   * Tracking and tagging run on every tap, before any check, so refused attempts are counted too.
   * Both balances must be loaded and the USD amount strictly above zero: 0.00 shows the
   * empty-balance toast, 0.01 goes on. With no username, authorization is started and a toast
   * tells the user to register.
   */
  private void startRedemption(RedemptionType redemptionType) {
    EventType eventType = screenFor(redemptionType);
    screenTracker.track(eventType);
    PushwooshTagger.sendTimestampTag(eventType);
    if (balance != null && balanceInUsd != null && balanceInUsd.getAmount().compareTo(BigDecimal.ZERO) > 0) {
      if (TextUtils.isEmpty(username)) {
        // The ordinal is what onActivityResult decodes back into the redemption type.
        startActivityForResult(AuthorizationActivity.createIntent(getActivity()), redemptionType.ordinal());
        Toast.makeText(getActivity(), R.string.register_to_redeem, Toast.LENGTH_LONG).show();
      } else {
        navigator.showFragment(createRedemptionFragment(redemptionType), true);
      }
    } else {
      showToast(R.string.account_balance_empty);
    }
  }

  /**
   * A type without a case throws, so a new RedemptionType constant needs a case here and in
   * createRedemptionFragment.
   */
  private static EventType screenFor(RedemptionType redemptionType) {
    switch (redemptionType) {
      case AIRTIME:
        return EventType.UI_REDEEM_AIRTIME;
      case PAYPAL:
        return EventType.UI_REDEEM_PAYPAL;
      case GIFT_CARDS:
        return EventType.UI_REDEEM_GIFT_CARDS;
      case OAS_IN_APP_PRODUCT:
        return EventType.UI_REDEEM_OAS;
      default:
        throw new IllegalStateException("Unexpected redemption type");
    }
  }

  /**
   * Airtime and PayPal screens receive the cached username, both balances and their own limit; the
   * gift card and in-app screens take no arguments.
   */
  private Fragment createRedemptionFragment(RedemptionType redemptionType) {
    switch (redemptionType) {
      case AIRTIME:
        return RedeemAirtimeFragment.newInstance(username, balance, balanceInUsd, airtimeLimit);
      case PAYPAL:
        return RedeemPayPalFragment.newInstance(username, balance, balanceInUsd, paypalLimit);
      case GIFT_CARDS:
        return new RedeemGiftCardsFragment();
      case OAS_IN_APP_PRODUCT:
        return new RedeemInOasAppFragment();
      default:
        throw new IllegalStateException("Unexpected redemption type");
    }
  }
}
