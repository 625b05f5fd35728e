package com.cytaren.vx.common.util;

import com.openmobileww.earnback.R;

import f.b.a.b.a.a_2;
import f.b.a.b.a.b_2;
import f.b.a.b.a.d_2;
import f.b.a.b.a.g_2;

import java.util.Date;
import java.util.Set;

/**
 * Typed preferences where each getter and setter pair is bound by the same key string; a key must
 * match in both methods or they read and write different entries.
 */
public interface PreferenceStore {

  @d_2(a = "key_userId")
  void setUserId(long id);

  @d_2(a = "key_userId")
  long getUserId();

  @d_2(a = "key_userToken")
  void setUserToken(String token);

  @d_2(a = "key_userToken")
  String getUserToken();

  @d_2(a = "key_lastRegistrationConfirmCodeRequestTime")
  void setLastRegistrationConfirmCodeRequestTime(Date lastRegistrationConfirmCodeRequestTime);

  @d_2(a = "key_lastRegistrationConfirmCodeRequestTime")
  Date getLastRegistrationConfirmCodeRequestTime();

  @d_2(a = "key_previousOasPackage")
  void setPreviousOasPackage(String packageName);

  @d_2(a = "key_previousOasPackage")
  String getPreviousOasPackage();

  @d_2(a = "key_launchCount")
  void setLaunchCount(long count);

  @d_2(a = "key_launchCount")
  long getLaunchCount();

  @d_2(a = "key_lastLaunchTime")
  void setLastLaunchTime(Date date);

  @d_2(a = "key_lastLaunchTime")
  Date getLastLaunchTime();

  @d_2(a = "key_rxNetworkTraffic")
  void setRxNetworkTraffic(long value);

  @d_2(a = "key_rxNetworkTraffic")
  long getRxNetworkTraffic();

  @d_2(a = "key_txNetworkTraffic")
  void setTxNetworkTraffic(long value);

  @d_2(a = "key_txNetworkTraffic")
  long getTxNetworkTraffic();

  /**
   * Both methods share the same adapter so the stored form reads back as the same enum.
   */
  @d_2(a = "key_vxAppServer")
  @g_2(a = VxAppServer.TypeAdapter.class)
  void setVxAppServer(VxAppServer vxAppServer);

  @d_2(a = "key_vxAppServer")
  @g_2(a = VxAppServer.TypeAdapter.class)
  VxAppServer getVxAppServer();

  @d_2(a = "key_neverChangeToWifi")
  void setNeverChangeToWifi(boolean neverChangeToWifi);

  @d_2(a = "key_neverChangeToWifi")
  boolean isNeverChangeToWifi();

  /**
   * These keys have no "key_" prefix; renaming them would lose already stored values.
   */
  @d_2(a = "lastAirtimeRedemptionTime")
  void setLastAirtimeRedemptionTime(Date date);

  @d_2(a = "lastAirtimeRedemptionConfirmCodeRequestTime")
  void setLastAirtimeRedemptionConfirmCodeRequestTime(Date date);

  @d_2(a = "lastAirtimeRedemptionTime")
  Date getLastAirtimeRedemptionTime();

  @d_2(a = "lastAirtimeRedemptionConfirmCodeRequestTime")
  Date getLastAirtimeRedemptionConfirmCodeRequestTime();

  @d_2(a = "lastPayPalRedemptionTime")
  void setLastPayPalRedemptionTime(Date date);

  @d_2(a = "lastPayPalRedemptionConfirmCodeRequestTime")
  void setLastPayPalRedemptionConfirmCodeRequestTime(Date date);

  @d_2(a = "lastPayPalRedemptionTime")
  Date getLastPayPalRedemptionTime();

  @d_2(a = "lastPayPalRedemptionConfirmCodeRequestTime")
  Date getLastPayPalRedemptionConfirmCodeRequestTime();

  @d_2(a = "key_firstOffer")
  void setFirstOffer(boolean firstOffer);

  @d_2(a = "key_firstOffer")
  boolean isFirstOffer();

  @d_2(a = "key_cookies")
  void setCookies(Set<String> cookies);

  @d_2(a = "key_cookies")
  Set<String> getCookies();

  @d_2(a = "key_openMainTabOnResume")
  boolean isOpenMainTabOnResume();

  /**
   * Here the default resource is attached to the setter, not the getter.
   */
  @d_2(a = "key_openMainTabOnResume")
  @b_2(a = R.bool.default_open_main_tab_on_resume)
  void setOpenMainTabOnResume(boolean openMainTabOnResume);

  @d_2(a = "key_lastPackagesUpdateTime")
  void setLastPackagesUpdateTime(Date date);

  @d_2(a = "key_lastPackagesUpdateTime")
  Date getLastPackagesUpdateTime();

  @d_2(a = "key_privacy_agreed")
  void setPrivacyAgreed(boolean userAgreed);

  @d_2(a = "key_privacy_agreed")
  boolean isPrivacyAgreed();

  @d_2(a = "key_firebaseId")
  void setFirebaseId(String firebaseId);

  @d_2(a = "key_firebaseId")
  String getFirebaseId();

  @d_2(a = "key_advertisingId")
  void setAdvertisingId(String id);

  @d_2(a = "key_advertisingId")
  String getAdvertisingId();

  @d_2(a = "key_showLockScreen")
  void setShowLockScreen(boolean showLockScreen);

  @d_2(a = "key_showLockScreen")
  boolean isShowLockScreen();

  @d_2(a = "key_appsFlyerId")
  void setAppsFlyerId(String id);

  @d_2(a = "key_appsFlyerId")
  String getAppsFlyerId();

  @d_2(a = "key_attribution")
  void setAttribution(String attribution);

  @d_2(a = "key_attribution")
  String getAttribution();

  @d_2(a = "key_referralDescriptor")
  void setReferralDescriptor(String referralDescriptor);

  @d_2(a = "key_referralDescriptor")
  String getReferralDescriptor();

  @d_2(a = "key_userCountryIsoCode")
  void setUserCountryIsoCode(String code);

  /**
   * When nothing is stored the getter returns this resource default, and callers then treat an
   * empty value as unset.
   */
  @d_2(a = "key_userCountryIsoCode")
  @b_2(a = R.string.test_settings_default_country_code)
  String getUserCountryIsoCode();

  /**
   * Removes every stored preference at once.
   */
  @a_2
  void clear();
}
