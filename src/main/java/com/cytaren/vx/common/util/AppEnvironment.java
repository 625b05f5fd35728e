package com.cytaren.vx.common.util;

/**
 * Device, app and session facts plus object and string storage used by shared code.
 */
public interface AppEnvironment {

  void runOnBackground(Runnable runnable);

  double getLongitude();

  double getLatitude();

  /**
   * Country returned when the user has none stored.
   */
  String getDefaultCountry();

  String getLanguage();

  Object getSession();

  /**
   * saveObject, putObject, deleteObject and removeObject all act on the session store behind this
   * environment.
   */
  void saveObject(Object obj);

  void putObject(Object obj);

  void deleteObject(Object obj);

  void putString(String name, String value);

  void putLong(String name, long value);

  boolean isLocationEnabled();

  boolean isOnline();

  boolean isTablet();

  String getCountryIso();

  String getOsVersion();

  int getScreenWidth();

  int getScreenDensity();

  String getUserAgent();

  String getBuildModel();

  long getUptime();

  boolean isWifi();

  long getInstallTime();

  boolean isDebug();

  int getBatteryLevel();

  boolean isCharging();

  void removeObject(Object object);

  String getPackageName();

  int getVersionCode();

  String getAppVersionName();

  String getDeviceId();

  int getMinSdk();

  int getTargetSdk();
}
