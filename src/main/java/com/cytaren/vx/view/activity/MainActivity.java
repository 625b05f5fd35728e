package com.cytaren.vx.view.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.cytaren.vx.AppConfig;
import com.cytaren.vx.common.analytics.AnalyticsTracker;
import com.cytaren.vx.common.core.device.PhoneNumberProvider;
import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.session.SessionApi;
import com.cytaren.vx.view.fragment.AboutFragment;
import com.cytaren.vx.view.fragment.DevSettingsDialogFragment;
import com.cytaren.vx.view.fragment.FragmentSwitcher;
import com.cytaren.vx.view.fragment.MainTabFragment;
import com.cytaren.vx.view.fragment.ReferralFragment;
import com.cytaren.vx.view.fragment.UserHistoryFragment;
import com.cytaren.vx.view.holder.BaseHolder;
import com.cytaren.vx.view.util.FragmentHolder;
import com.cytaren.vx.view.util.LockScreenService;
import com.cytaren.vx.view.util.MoneyFormatter;
import com.cytaren.vx.view.util.NavigationHelper;
import com.cytaren.vx.view.util.ViewUtilManager;
import com.openmobileww.earnback.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.money.Money;

/**
 * The main screen: the offer, in-progress and balance tabs, and the screens opened over them (the
 * redemptions the balance tab asks for, referral, history, about). On a fresh start it runs the
 * startup dialogs and starts the push helper.
 */
public final class MainActivity extends AppCompatActivity
    implements FragmentSwitcher, UserHistoryFragment.OnBalanceChangedListener {

  /**
   * Set by notifications (DeviceInfo2.showNotification) to open the balance tab.
   */
  private static final String SHOW_USER_BALANCE = "showUserBalance";
  private static final int BALANCE_TAB = 2;
  private static final int PERMISSIONS_REQUEST_CODE = 1;

  EventPublisher eventBus;
  SessionApi sessionApi;
  PreferenceStore preferences;
  PhoneNumberProvider phoneNumberProvider;
  AppEnvironment deviceInfo;
  AnalyticsTracker analyticsTracker;
  ViewUtilManager viewUtilManager;
  NavigationHelper pushNotificationManager;

  private FragmentHolder fragmentHolder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main_activity);
    AppInjector.INSTANCE.getComponent().inject(this);

    final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    fragmentHolder = (FragmentHolder) findViewById(R.id.fragment_holder);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    toolbar.setNavigationIcon(R.drawable.earnback_white_logo);
    deviceInfo.setCurrentActivity(this);

    // The history total is shown only while a screen is pushed over the tabs.
    getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
      @Override
      public void onBackStackChanged() {
        if (getFragmentManager().getBackStackEntryCount() == 0) {
          getSupportActionBar().setSubtitle(null);
        }
      }
    });

    // After recreation the fragment manager restores the screens, and the dialogs were answered.
    if (savedInstanceState == null) {
      showMainTabs(getIntent().getBooleanExtra(SHOW_USER_BALANCE, false) ? BALANCE_TAB : -1);
      getIntent().removeExtra(SHOW_USER_BALANCE);

      StartupGate.startFlow(this, new StartupGate.StartupParams.StartupCallback() {
        @Override
        public void onComplete() {
          // Privacy has just been accepted: the server says whether this user must register.
          sessionApi.checkForceRegistration(preferences.getUserId());
        }
      }, preferences, deviceInfo, analyticsTracker, PERMISSIONS_REQUEST_CODE, false);

      pushNotificationManager.startPushManager(getIntent());
      pushNotificationManager.handleIntent(getIntent());
    }

    if (preferences.isShowLockScreen()) {
      startService(new Intent(this, LockScreenService.class));
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Read in onResume, once the fragments can be changed.
    setIntent(intent);
    pushNotificationManager.handleIntent(intent);
  }

  @Override
  protected void onStart() {
    super.onStart();
    eventBus.register(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A screen pushed while the activity was away (e.g. a redemption after registering) is started
    // first, so that its presenter has marked itself as showing.
    getFragmentManager().executePendingTransactions();
    if (getIntent().getBooleanExtra(SHOW_USER_BALANCE, false)) {
      getIntent().removeExtra(SHOW_USER_BALANCE);
      showMainTabs(BALANCE_TAB);
    } else if (preferences.isOpenMainTabOnResume()) {
      showMainTabs(-1);
    }
  }

  @Override
  protected void onStop() {
    eventBus.unregister(this);
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    if (isFinishing()) {
      pushNotificationManager.unregisterReceivers();
    }
    super.onDestroy();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.main, menu);
    menu.findItem(R.id.menu_dev_settings).setVisible(AppConfig.debugMode);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_referral:
        fragmentHolder.showFragment(ReferralFragment.class, true);
        return true;
      case R.id.menu_history:
        fragmentHolder.showFragment(UserHistoryFragment.class, true);
        return true;
      case R.id.menu_about:
        showAbout();
        return true;
      case R.id.menu_dev_settings:
        new DevSettingsDialogFragment().show(getFragmentManager(), "devSettingsDialog");
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == PERMISSIONS_REQUEST_CODE) {
      // Location may have just been allowed.
      deviceInfo.isLocationEnabled();
    }
  }

  @Override
  public void showFragment(Fragment fragment, boolean addToBackStack) {
    fragmentHolder.replaceFragment(fragment, addToBackStack);
  }

  @Override
  public void onBalanceChanged(Money balanceChange) {
    getSupportActionBar().setSubtitle(MoneyFormatter.formatAmount(balanceChange, this, false));
  }

  private void showAbout() {
    final Bundle arguments = new Bundle();
    arguments.putString("ADVERTISING_ID", preferences.getAdvertisingId());
    final String phoneNumber = phoneNumberProvider.getPhoneNumber();
    // Without a number AboutFragment falls back to its own default.
    if (phoneNumber != null) {
      arguments.putString("PHONE_NUMBER", phoneNumber);
    }
    fragmentHolder.showFragmentWithArgs(AboutFragment.class, arguments, true);
  }

  /**
   * The server asks this user to register: open registration.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onForceRegistration(BaseHolder holder) {
    startActivity(AuthorizationActivity.createIntent(this));
  }

  /**
   * Leaves the screens pushed over the tabs and, for 0 or more, selects that tab.
   */
  private void showMainTabs(int tab) {
    getFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    final Fragment current = fragmentHolder.getCurrentFragment();
    if (current instanceof MainTabFragment) {
      if (tab >= 0) {
        ((MainTabFragment) current).selectTab(tab);
      }
    } else {
      final MainTabFragment tabs = new MainTabFragment();
      if (tab >= 0) {
        tabs.selectTab(tab);
      }
      fragmentHolder.replaceFragment(tabs, false);
    }
  }
}
