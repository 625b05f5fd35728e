package com.cytaren.vx.common.util;

/**
 * Device, network and app facts, the current activity, notifications and app-usage records used
 * by shared code.
 */
public interface AppEnvironment {

  void runOnMainThread(Runnable runnable);

  double getLongitude();

  double getLatitude();

  /**
   * Country returned when the user has none stored.
   */
  String getDefaultCountry();

  String getLanguage();

  Object getCurrentActivity();

  /**
   * saveObject, deleteObject and removeObject each take the current activity, which they may
   * finish.
   */
  void saveObject(Object obj);

  void setCurrentActivity(Object activity);

  void deleteObject(Object obj);

  void showNotification(String text, String extraKey);

  void recordAppUsage(String packageName, long timeInMillis);

  boolean isLocationEnabled();

  boolean areNotificationsEnabled();

  boolean isAccessibilityServiceEnabled();

  String getAdvertisingId();

  String getDeviceModel();

  int getNetworkType();

  int getFreeStorageKb();

  String getSystemLanguage();

  String getTelephonyDeviceId();

  long getMobileRxBytes();

  boolean isWifi();

  long getMobileTxBytes();

  boolean isOnWifi();

  int getAppVersionCode();

  boolean isDeviceRooted();

  void removeObject(Object object);

  String getPackageName();

  int getSdkVersion();

  String getWebUserAgent();

  String getOsRelease();

  int getTotalMemoryKb();

  int getFreeMemoryKb();
}
