/*
 * Declares the app's persisted settings as a StoreBox interface. The library supplies the
 * implementation and stores each value in SharedPreferences under the string given in
 * @KeyByString. A getter and its setter pair up only by that string, so both must name the same
 * key, and changing a key leaves values saved under the old one unread. Types beyond the built-in
 * ones go through @TypeAdapter, and @DefaultValue supplies a resource value when a key has not
 * been set.
 */
package com.cytaren.vx.common.util;

import com.openmobileww.earnback.R;

import net.orange_box.storebox.annotations.method.ClearMethod;
import net.orange_box.storebox.annotations.method.DefaultValue;
import net.orange_box.storebox.annotations.method.KeyByString;
import net.orange_box.storebox.annotations.method.TypeAdapter;

import java.util.Date;
import java.util.Set;

public interface PreferenceStore {

  @KeyByString("key_userId")
  void setUserId(long id);

  @KeyByString("key_userId")
  long getUserId();

  @KeyByString("key_userToken")
  void setUserToken(String token);

  @KeyByString("key_userToken")
  String getUserToken();

  @KeyByString("key_lastRegistrationConfirmCodeRequestTime")
  void setLastRegistrationConfirmCodeRequestTime(Date lastRegistrationConfirmCodeRequestTime);

  @KeyByString("key_lastRegistrationConfirmCodeRequestTime")
  Date getLastRegistrationConfirmCodeRequestTime();

  @KeyByString("key_previousOasPackage")
  void setPreviousOasPackage(String packageName);

  @KeyByString("key_previousOasPackage")
  String getPreviousOasPackage();

  @KeyByString("key_launchCount")
  void setLaunchCount(long count);

  @KeyByString("key_launchCount")
  long getLaunchCount();

  @KeyByString("key_lastLaunchTime")
  void setLastLaunchTime(Date date);

  @KeyByString("key_lastLaunchTime")
  Date getLastLaunchTime();

  @KeyByString("key_rxNetworkTraffic")
  void setRxNetworkTraffic(long value);

  @KeyByString("key_rxNetworkTraffic")
  long getRxNetworkTraffic();

  @KeyByString("key_txNetworkTraffic")
  void setTxNetworkTraffic(long value);

  @KeyByString("key_txNetworkTraffic")
  long getTxNetworkTraffic();

  /**
   * The getter and setter carry the same adapter so that the enum is converted the same way when
   * it is written and when it is read back.
   */
  @KeyByString("key_vxAppServer")
  @TypeAdapter(VxAppServer.TypeAdapter.class)
  void setVxAppServer(VxAppServer vxAppServer);

  @KeyByString("key_vxAppServer")
  @TypeAdapter(VxAppServer.TypeAdapter.class)
  VxAppServer getVxAppServer();

  @KeyByString("key_neverChangeToWifi")
  void setNeverChangeToWifi(boolean neverChangeToWifi);

  @KeyByString("key_neverChangeToWifi")
  boolean isNeverChangeToWifi();

  /**
   * The redemption timestamps use keys without the key_ prefix. These keys must stay spelled
   * exactly as shown to find values already saved.
   */
  @KeyByString("lastAirtimeRedemptionTime")
  void setLastAirtimeRedemptionTime(Date date);

  @KeyByString("lastAirtimeRedemptionConfirmCodeRequestTime")
  void setLastAirtimeRedemptionConfirmCodeRequestTime(Date date);

  @KeyByString("lastAirtimeRedemptionTime")
  Date getLastAirtimeRedemptionTime();

  @KeyByString("lastAirtimeRedemptionConfirmCodeRequestTime")
  Date getLastAirtimeRedemptionConfirmCodeRequestTime();

  /**
   * The getters below are declared apart from their setters, yet they still pair with them through
   * identical key strings.
   */
  @KeyByString("lastPayPalRedemptionTime")
  void setLastPayPalRedemptionTime(Date date);

  @KeyByString("lastPayPalRedemptionConfirmCodeRequestTime")
  void setLastPayPalRedemptionConfirmCodeRequestTime(Date date);

  @KeyByString("lastPayPalRedemptionTime")
  Date getLastPayPalRedemptionTime();

  @KeyByString("lastPayPalRedemptionConfirmCodeRequestTime")
  Date getLastPayPalRedemptionConfirmCodeRequestTime();

  @KeyByString("key_firstOffer")
  void setFirstOffer(boolean firstOffer);

  @KeyByString("key_firstOffer")
  boolean isFirstOffer();

  /**
   * The whole cookie set is stored under one key, so each set call replaces the earlier set.
   */
  @KeyByString("key_cookies")
  void setCookies(Set<String> cookies);

  @KeyByString("key_cookies")
  Set<String> getCookies();

  @KeyByString("key_openMainTabOnResume")
  @DefaultValue(R.bool.default_open_main_tab_on_resume)
  boolean isOpenMainTabOnResume();

  @KeyByString("key_openMainTabOnResume")
  void setOpenMainTabOnResume(boolean openMainTabOnResume);

  @KeyByString("key_lastPackagesUpdateTime")
  void setLastPackagesUpdateTime(Date date);

  @KeyByString("key_lastPackagesUpdateTime")
  Date getLastPackagesUpdateTime();

  @KeyByString("key_privacy_agreed")
  void setPrivacyAgreed(boolean userAgreed);

  @KeyByString("key_privacy_agreed")
  boolean isPrivacyAgreed();

  @KeyByString("key_firebaseId")
  void setFirebaseId(String firebaseId);

  @KeyByString("key_firebaseId")
  String getFirebaseId();

  @KeyByString("key_advertisingId")
  void setAdvertisingId(String id);

  @KeyByString("key_advertisingId")
  String getAdvertisingId();

  @KeyByString("key_showLockScreen")
  void setShowLockScreen(boolean showLockScreen);

  @KeyByString("key_showLockScreen")
  boolean isShowLockScreen();

  @KeyByString("key_appsFlyerId")
  void setAppsFlyerId(String id);

  @KeyByString("key_appsFlyerId")
  String getAppsFlyerId();

  @KeyByString("key_attribution")
  void setAttribution(String attribution);

  @KeyByString("key_attribution")
  String getAttribution();

  @KeyByString("key_referralDescriptor")
  void setReferralDescriptor(String referralDescriptor);

  @KeyByString("key_referralDescriptor")
  String getReferralDescriptor();

  @KeyByString("key_userCountryIsoCode")
  void setUserCountryIsoCode(String code);

  /**
   * An unset country yields the string resource's value. CountryLocaleProvider still switches to
   * the environment's default country if that value is empty.
   */
  @KeyByString("key_userCountryIsoCode")
  @DefaultValue(R.string.test_settings_default_country_code)
  String getUserCountryIsoCode();

  /**
   * Removes every value this store holds, so afterwards each getter returns its default.
   */
  @ClearMethod
  void clear();
}
