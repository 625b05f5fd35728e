/*
 * Declares the injection entry points for the app's activities, fragments, services, receivers and
 * views. Each inject overload takes an object that already exists and fills in its dependencies in
 * place. DaggerAppComponent implements every overload by passing the object to a matching
 * MembersInjector, and AppInjector builds that implementation and hands it out through
 * getComponent. The overloads differ only by parameter type, so the static type at the call site
 * picks which one runs.
 */
package com.cytaren.vx.di;

import com.cytaren.vx.view.activity.AuthorizationActivity;
import com.cytaren.vx.view.activity.InitActivity;
import com.cytaren.vx.view.activity.MainActivity;
import com.cytaren.vx.view.application.VXApplication;
import com.cytaren.vx.view.custom.CountrySpinner;
import com.cytaren.vx.view.fragment.AboutFragment;
import com.cytaren.vx.view.fragment.AvailableOffersFragment;
import com.cytaren.vx.view.fragment.ConfirmationCodeFragment;
import com.cytaren.vx.view.fragment.DevSettingsDialogFragment;
import com.cytaren.vx.view.fragment.LoginFragment;
import com.cytaren.vx.view.fragment.OffersInProgressFragment;
import com.cytaren.vx.view.fragment.RecoverPasswordEnterNewPasswordFragment;
import com.cytaren.vx.view.fragment.RecoverPasswordEnterPhoneNumberFragment;
import com.cytaren.vx.view.fragment.RedeemAirtimeFragment;
import com.cytaren.vx.view.fragment.RedeemGiftCardsFragment;
import com.cytaren.vx.view.fragment.RedeemInOasAppFragment;
import com.cytaren.vx.view.fragment.RedeemPayPalFragment;
import com.cytaren.vx.view.fragment.ReferralFragment;
import com.cytaren.vx.view.fragment.RegistrationFragment;
import com.cytaren.vx.view.fragment.UserBalanceFragment;
import com.cytaren.vx.view.fragment.UserHistoryFragment;
import com.cytaren.vx.view.util.AppInstallReceiver;
import com.cytaren.vx.view.util.AppUsageAccessibilityService;
import com.cytaren.vx.view.util.FyberView;
import com.cytaren.vx.view.util.InMobiView;
import com.cytaren.vx.view.util.InstallReferrerReceiver;
import com.cytaren.vx.view.util.LockScreenReceiver;
import com.cytaren.vx.view.util.NavigationHelper;
import com.cytaren.vx.view.util.VxFirebaseInstanceIdService;
import com.cytaren.vx.view.util.VxFirebaseMessagingService;

/**
 * Every method returns void and changes its argument in place. None of them creates or returns a
 * new instance, so the caller keeps ownership of the object it passes in.
 */
public interface AppComponent {
    void inject(MainActivity activity);
 void inject(AvailableOffersFragment availableOffersFragment);
 void inject(LoginFragment loginFragment);
 void inject(OffersInProgressFragment offersInProgressFragment);
 void inject(RecoverPasswordEnterNewPasswordFragment recoverPasswordEnterNewPasswordFragment);
 void inject(RegistrationFragment registrationFragment);
 void inject(AboutFragment aboutFragment);
 void inject(UserBalanceFragment userBalanceFragment);
 void inject(UserHistoryFragment userHistoryFragment);
 void inject(VXApplication application);
 void inject(AppInstallReceiver receiver);
 void inject(AppUsageAccessibilityService service);
 void inject(RecoverPasswordEnterPhoneNumberFragment recoverPasswordEnterPhoneNumberFragment);
 void inject(VxFirebaseInstanceIdService vxFirebaseInstanceIdService);
 void inject(VxFirebaseMessagingService vxFirebaseMessagingService);
 void inject(RedeemAirtimeFragment airtimeFragment);
 void inject(RedeemInOasAppFragment redeemInOasAppFragment);
 void inject(RedeemPayPalFragment redeemPayPalFragment);
 void inject(ReferralFragment referralFragment);
 void inject(ConfirmationCodeFragment confirmationCodeFragment);
 void inject(CountrySpinner countrySpinner);
 void inject(FyberView fyberView);
 void inject(InMobiView inMobiView);
 /**
  * NavigationHelper is both supplied by a cached Provider inside the implementation and accepted
  * here. This overload fills a caller-owned instance, and the implementation sets only its event
  * publisher through PushHelperMembersInjector.
  */
 void inject(NavigationHelper navigationHelper);
 void inject(InstallReferrerReceiver installReferrerReceiver);
 void inject(InitActivity activity);
 void inject(AuthorizationActivity activity);
 /**
  * In the implementation, this dialog and the lock-screen receiver below are filled with nothing
  * but the PreferenceStore Provider.
  */
 void inject(DevSettingsDialogFragment devSettingsDialogFragment);
 void inject(LockScreenReceiver receiver);
 void inject(RedeemGiftCardsFragment redeemGiftCardsFragment);
}
