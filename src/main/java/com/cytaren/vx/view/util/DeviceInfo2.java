/*
 * Gathers device, network, locale and app facts for the AppEnvironment interface, and also runs
 * root and emulator heuristics, location lookup, notifications and a three-step package check. The
 * constructor reads system services, total memory and total data storage once, while free memory
 * and free storage are read fresh on each call. Location comes from last-known fixes and from the
 * LocationListener callbacks, which write the same lastLocation field the coordinate getters read.
 * The package check needs removeObject and saveObject to fill integrityKey and integrityCrc before
 * deleteObject divides with them, and each step finishes the passed activity when it fails.
 */
package com.cytaren.vx.view.util;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.cytaren.vx.common.util.AppEnvironment;
import com.openmobileww.earnback.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DeviceInfo2 implements LocationListener, AppEnvironment {
  /**
   * Fixed su locations probed by isRooted before the directories listed in PATH.
   */
  private static final String[] suPaths = { "/system/app/Superuser.apk", "/sbin/su", "/vendor/bin/su", "/system/sbin/su", "/system/bin/su", "/system/xbin/su" };

  /**
   * Packages that isRooted looks up with MATCH_SYSTEM_ONLY; finding any one of them counts as a
   * root sign.
   */
  private static final String[] superuserPackages = { "com.koushikdutta.superuser", "com.noshufou.android.su", "eu.chainfire.supersu", "eu.chainfire.supersu.pro",
      "me.phh.superuser" };
  private static final Logger LOG = LoggerFactory.getLogger(DeviceInfo2.class);
  private final Context context;
  private final TelephonyManager telephony;
  private final ActivityManager activityManager;
  private final LocationManager locationManager;
  private final ActivityManager.MemoryInfo memoryInfo;
  /**
   * Kilobytes, fixed at construction; the int type caps it below 2^31 kB.
   */
  private final int totalMemory;
  private final int totalStorage;
  /**
   * Most recent fix, set by isLocationEnabled or onLocationChanged; null until one arrives.
   */
  private Location lastLocation;
  private final AppUsageDatabase store;

  private Activity activity;
  /**
   * Starting values that deleteObject uses unless removeObject and saveObject overwrite them
   * first.
   */
  private long integrityKey = 1726729500L;
  private long integrityCrc = -338879386L;

  public DeviceInfo2(final Context context) {
    this.context = context;
    telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    memoryInfo = new ActivityManager.MemoryInfo();
    // Fills memoryInfo so totalMem can be read; getFreeMemoryKb refills the same object later.
    activityManager.getMemoryInfo(memoryInfo);
    // Shifting right by 10 converts bytes to kilobytes: 4294967296 bytes become 4194304 kB.
    totalMemory = (int) (memoryInfo.totalMem >> 10);

    final StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
    final long blockSize = fs.getBlockSize();
    // getBlockCount is an int, but multiplying by the long blockSize makes the product a long, so
    // the byte total does not overflow before the shift to kB.
    totalStorage = (int) (fs.getBlockCount() * blockSize >> 10);
    store = new AppUsageDatabase(context);
  }

  @Override
  public String getOsRelease() {
    return Build.VERSION.RELEASE;
  }

  @Override
  public int getSdkVersion() {
    return Build.VERSION.SDK_INT;
  }

  @Override
  public String getLanguage() {
    return Locale.getDefault().toString();
  }

  @Override
  public String getAdvertisingId() {
    String advertisingId;
    try {
      // Reads the advertising ID through Play services; any exception leaves advertisingId null so
      // the ANDROID_ID fallback runs.
      final AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
      advertisingId = adInfo.getId();
    } catch (final Exception exception) {
      LOG.error("Failed getting AdvertisingID: {}", exception.toString());
      advertisingId = null;
    }

    if (advertisingId != null) {
      return advertisingId;
    }
    // The fallback returns an empty string rather than null when ANDROID_ID is missing or cannot
    // be read.
    try {
      final ContentResolver contentResolver = context.getContentResolver();
      final String androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
      return androidId == null ? "" : androidId;
    } catch (final Exception exception) {
      LOG.error("Failed getting AndroidID: {}", exception.toString());
      return "";
    }
  }

  @Override
  public String getTelephonyDeviceId() {
    try {
      // defaultString turns a null ID into an empty string, and a missing phone-state permission
      // throws SecurityException, which is also mapped to empty.
      return org.apache.commons.lang3.StringUtils.defaultString(telephony.getDeviceId());
    } catch (final SecurityException ignored) {
      return "";
    }
  }

  @Override
  public String getDeviceModel() {
    try {
      final String manufacturer = Build.MANUFACTURER;
      final String model = Build.MODEL;
      // Avoids repeating the maker. With manufacturer Maker, the model Maker 5 is returned as is,
      // and the model Z5 becomes Maker Z5. The prefix test is case-sensitive, and a null model
      // yields Maker null.
      if (model == null || !model.startsWith(manufacturer)) {
        return manufacturer + " " + model;
      }
      return model;
    } catch (final Exception ignored) {
      return "";
    }
  }

  @Override
  public String getSystemLanguage() {
    try {
      // Uses the system-wide configuration rather than the default Locale, and only the language
      // part: where getLanguage gives en_US, this gives en.
      final Configuration config = Resources.getSystem().getConfiguration();
      return config.locale.getLanguage();
    } catch (final Exception ignored) {
      return "";
    }
  }

  @Override
  public String getPackageName() {
    try {
      // Returns carrier names, not a package: the SIM operator name first, the network operator
      // name second, and an empty string if both are null. A non-null SIM name wins even when it
      // is empty.
      final String networkCarrier = telephony.getNetworkOperatorName();
      final String simCarrier = telephony.getSimOperatorName();
      return simCarrier != null ? simCarrier : networkCarrier != null ? networkCarrier : "";
    } catch (final Exception ignored) {
      return "";
    }
  }

  @Override
  public String getDefaultCountry() {
    // A non-null country code from CurrencyStore wins; only null falls back to the SIM country
    // ISO.
    final String countryCode = CurrencyStore.getCountryCode();
    return countryCode != null ? countryCode : readSimCountryIso();
  }

  private String readSimCountryIso() {
    try {
      return org.apache.commons.lang3.StringUtils.defaultString(telephony.getSimCountryIso());
    } catch (final SecurityException ignored) {
      return "";
    }
  }

  @Override
  public String getWebUserAgent() {
    // API 17 and later provide a static default user agent without creating a WebView. If that
    // class is missing, control falls through to the WebView path.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      try {
        return WebSettings.getDefaultUserAgent(context);
      } catch (final NoClassDefFoundError e) {
        LOG.error("Relevant class missing.", e);
      }
    }
    // Older platforms read the agent from the settings of a throwaway WebView.
    final WebView webView = new WebView(context);
    final WebSettings settings = webView.getSettings();
    return settings.getUserAgentString();
  }

  @Override
  public int getNetworkType() {
    final ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    final NetworkInfo networkInfo = conn.getActiveNetworkInfo();
    // Returns 1 for a connected Wi-Fi network, 0 for any other connected type, and -1 when no
    // active network is connected. isOnWifi relies on the value 1.
    if ((networkInfo != null) && networkInfo.isConnected()) {
      return (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) ? 1 : 0;
    } else {
      return -1;
    }
  }

  @Override
  public boolean isOnWifi() {
    return getNetworkType() == 1;
  }

  @Override
  public int getTotalMemoryKb() {
    return totalMemory;
  }

  @Override
  public int getFreeMemoryKb() {
    // Refreshes the shared memoryInfo before reading availMem, so each call reports current free
    // memory in kB.
    activityManager.getMemoryInfo(memoryInfo);
    return (int) (memoryInfo.availMem >> 10);
  }

  @Override
  public int getFreeStorageKb() {
    final StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
    final long blockSize = fs.getBlockSize();
    final long availBlocks = fs.getAvailableBlocks();
    // Available blocks times block size, shifted to kB: 1000 blocks of 4096 bytes give 4000 kB.
    return (int) (availBlocks * blockSize >> 10);
  }

  @Override
  public long getMobileRxBytes() {
    // TrafficStats counts since device boot and returns -1 where the platform does not support the
    // counter.
    return TrafficStats.getMobileRxBytes();
  }

  @Override
  public long getMobileTxBytes() {
    return TrafficStats.getMobileTxBytes();
  }

  @Override
  public int getAppVersionCode() {
    // Stays 0 if the package lookup throws.
    int versionCode = 0;
    try {
      final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
          context.getPackageName(), 0);
      versionCode = packageInfo.versionCode;
    } catch (final Exception ignored) {
    }
    return versionCode;
  }

  @Override
  public boolean isAccessibilityServiceEnabled() {
    final AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    final List<AccessibilityServiceInfo> enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
    if (enabledServices != null) {
      final String myPackageName = context.getPackageName();
      for (final AccessibilityServiceInfo info : enabledServices) {
        // Service IDs have the form package/class; only the package part is compared with this
        // app's package, ignoring case.
        if (myPackageName.equalsIgnoreCase(info.getId().split("/")[0])) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public boolean areNotificationsEnabled() {
    return NotificationManagerCompat.from(context).areNotificationsEnabled();
  }

  // Reports whether the device looks rooted.
  @Override
  public boolean isDeviceRooted() {
   if(isRooted()){
     return true;
   }
    return false;
  }

  private boolean isRooted() {

    // First pass: a superuser package found as a system package returns true at once. A lookup
    // that throws, as for an absent package, is ignored.
    for (final String packageName : superuserPackages) {
      try {
        final PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.MATCH_SYSTEM_ONLY);
        if (info != null) {
          LOG.info("isRooted(): Found package {}!", packageName);
          return true;
        }
      } catch (final Exception ignored) {
      }
    }

    final ArrayList<String> filesToCheck = new ArrayList<>();

    for (final String path : suPaths) {
      filesToCheck.add(path);
    }

    // Adds su under every PATH directory, so /system/bin gives /system/bin/su; paths already in
    // the fixed list are probed twice.
    final String[] paths = System.getenv("PATH").split(":");
    for (final String path : paths) {
      filesToCheck.add(path + "/su");
    }

    for (final String path : filesToCheck) {
      try {
        // exists() is the main probe. Only if it throws does the code run stat, and exit status 0
        // counts as the file being present.
        if (new File(path).exists()) {
          LOG.info("isRooted(): Found binary {}!", path);
          return true;
        }
      } catch (final Exception e) {
        LOG.info("isRooted(): Failed new File({}).exists(): {}", path, e.toString());
        try {
          final Process process = Runtime.getRuntime().exec("stat " + path);
          final int exitValue = process.waitFor();
          if (exitValue == 0) {
            LOG.info("isRooted(): Found binary {}!", path);
            return true;
          }
        } catch (final Exception ee) {
          LOG.info("isRooted(): Failed stat {}: {}", path, ee.toString());
        }
      }
    }
    return false;
  }

  // Emulator heuristics: build fields, carrier name, system properties and a missing or well-known ANDROID_ID.
  @Override
  public boolean isWifi() {
    // All build fields are joined and lowercased, so a single substring search covers each of
    // them; a hit in any field returns true.
    final String fingerprint = (Build.FINGERPRINT + Build.DEVICE + Build.MODEL + Build.BRAND + Build.PRODUCT + Build.MANUFACTURER + Build.HARDWARE).toLowerCase();
    if (fingerprint.contains("generic")
        || fingerprint.contains("unknown")
        || fingerprint.contains("emulator")
        || fingerprint.contains("sdk")
        || fingerprint.contains("genymotion")
        || fingerprint.contains("x86") || fingerprint.contains("goldfish")) {
      return true;
    }

    // getPackageName returns the carrier name here, so a carrier named android counts as an
    // emulator.
    if (getPackageName().equalsIgnoreCase("android")) { return true; }

    // getSystemProperty yields an empty string on failure, so these property checks do not match
    // when a property cannot be read.
    if (getSystemProperty("ro.hardware").contains("goldfish")) { return true; }

    if (getSystemProperty("ro.product.model").contains("sdk")) { return true; }

    // Any non-empty ro.kernel.qemu value other than 0 counts as an emulator; the property is read
    // twice.
    if (getSystemProperty("ro.kernel.qemu").length() > 0) {
      if (!"0".equals(getSystemProperty("ro.kernel.qemu"))) { return true; }
    }

    // This last check decides the result: a null, empty or listed fixed ANDROID_ID gives true, any
    // other value gives false. Only an exception reaches the trailing false.
    try {
      final String deviceId = Settings.Secure.getString(
          context.getContentResolver(), Settings.Secure.ANDROID_ID);
      return (deviceId == null || deviceId.equals("") || deviceId.equals("9774D56D682E549C"));
    } catch (final Exception e) {
      LOG.warn("Failed getting ANDROID_ID.");
    }
    return false;
  }
  private static String getSystemProperty(final String name) {
    try {
      // Reflection reaches android.os.SystemProperties.get(String). Because get is static, the
      // object passed as receiver is ignored.
      final Class<?> systemPropertyClazz = Class.forName("android.os.SystemProperties");
      return (String) systemPropertyClazz.getMethod("get", String.class).
          invoke(systemPropertyClazz, name);
    } catch (final Exception ignored) {
    }
    return "";
  }

  @Override
  public void recordAppUsage(final String key, final long timeInMillis) {
    // Delegates to the AppUsageDatabase created in the constructor.
    store.recordUsage(key, timeInMillis);
  }

  @Override
  public Object getCurrentActivity() {
    return activity;
  }

  @Override
  public void setCurrentActivity(final Object object) {
    // The cast throws ClassCastException for objects that are not an Activity; null clears the
    // field.
    activity = (Activity)object;
  }

  @Override
  public double getLatitude() {
    // With no fix yet, isLocationEnabled tries the last-known fixes and may start a passive
    // request. The getter still returns 0 until a fix is stored.
    if (lastLocation == null) {
      isLocationEnabled();
    }
    return lastLocation != null ? lastLocation.getLatitude() : 0;
  }

  @Override
  public double getLongitude() {
    if (lastLocation == null) {
      isLocationEnabled();
    }
    return lastLocation != null ? lastLocation.getLongitude() : 0;
  }

  @Override
  public boolean isLocationEnabled() {
    if (locationManager != null) {
      // Below API 23 there is no runtime permission check, and the version test short-circuits so
      // checkSelfPermission is only called from M on. GPS is tried first, then the network
      // provider.
      if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
          == PackageManager.PERMISSION_GRANTED)) {
        final Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (lastKnownLocation != null) {
          lastLocation = lastKnownLocation;
          return true;
        }
      }

      if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
          == PackageManager.PERMISSION_GRANTED)) {
        final Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (lastKnownLocation != null) {
          lastLocation = lastKnownLocation;
          return true;
        }
      }

      // With no cached fix, this asks for one passive update delivered to onLocationChanged on the
      // main looper. It returns false because that fix can only arrive later.
      if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
          == PackageManager.PERMISSION_GRANTED)) {
        locationManager.requestSingleUpdate(LocationManager.PASSIVE_PROVIDER, this, context.getMainLooper());
      }
    }
    return false;
  }

  @Override
  public void runOnMainThread(final Runnable runnable) {
    // Posts to the main looper's queue, so the runnable always runs later and never inline, even
    // when this is called on the main thread.
    final Handler handler = new Handler(Looper.getMainLooper());
    handler.post(runnable);
  }

  @Override
  public void onLocationChanged(final Location location) {
    // Overwrites any earlier fix; the three provider and status callbacks below do nothing.
    this.lastLocation = location;
  }

  @Override
  public void onStatusChanged(final String provider, final int status, final Bundle extras) {

  }

  @Override
  public void onProviderEnabled(final String provider) {

  }

  @Override
  public void onProviderDisabled(final String provider) {

  }

  @Override
  public void showNotification(final String title, final String key) {
    final Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.setPackage(context.getPackageName());
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

    if (key != null) {
      // The launched activity receives key as a boolean extra set to true.
      intent.putExtra(key, true);
    }

    // Request code 0 with FLAG_UPDATE_CURRENT means each call reuses the same PendingIntent, so the
    // extras of the latest call replace earlier ones.
    final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
    builder.setContentIntent(pendingIntent);

    builder.setSmallIcon(R.mipmap.ic_notification);
    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
    builder.setContentTitle(context.getString(R.string.app_name));

    if (!TextUtils.isEmpty(title)) {
      builder.setStyle(new NotificationCompat.BigTextStyle().bigText(title));
      // The title appears both as collapsed text and as expandable big text. With an empty title,
      // only the app name is shown.
      builder.setContentText(title);
    }

    builder.setAutoCancel(true);
    builder.setPriority(Notification.PRIORITY_LOW);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // The accent color is applied only on Lollipop and later.
      builder.setColor(context.getResources().getColor(R.color.custom_green));
    }

    final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    final Notification note = builder.build();

    // The ID is the current time cast to int, so separate calls normally post separate
    // notifications rather than replacing one.
    notificationManager.notify((int) System.currentTimeMillis(), note);
  }

  @Override
  public void removeObject(final Object object) {
    try {
      // Inflates a layout and parses the text of one of its TextViews as base 16 into
      // integrityKey. Any failure goes to the catch, which finishes the activity.
      final Activity activity = (Activity) object;
      final ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.child_item, null);
      final TextView defaultView = (TextView) view.findViewById(R.id.incentive_total_drop_down);
      integrityKey = Long.parseLong(defaultView.getText().toString(), 16);
    } catch (final Exception e) {
      ((Activity)object).finish();
    }
  }

  @Override
  public void saveObject(final Object object) {
    try {
      // Reads the CRC-32 of one entry in the installed package file, named by getPackageEntryName.
      // If the entry is missing, getEntry returns null and the resulting exception finishes the
      // activity.
      final ZipFile zipFile = new ZipFile(context.getPackageCodePath());
      final String packageEntryName = getPackageEntryName();
      integrityCrc = zipFile.getEntry(packageEntryName).getCrc();
    } catch (final Exception e) {
      ((Activity)object).finish();
    }
  }

  // A zero divisor (ArithmeticException) leaves the activity open; any other outcome finishes it.
  @Override
  public void deleteObject(final Object object) {
    try {
      // The divisor combines bytes of integrityKey and integrityCrc with fixed masks. The cast to
      // int keeps only the low 32 bits, so ArithmeticException is raised only when those bits are
      // all zero. Both fields should already hold the values stored by removeObject and
      // saveObject.
      integrityKey = integrityKey / (long) (int) ((integrityKey & ~0xffff00L ^ 0xfffffffffe0000adL) - ((integrityCrc & 0xff00L) << 8)
          + ((integrityKey & 0xff0000L) >> 8 ^ 0xed00L) - (integrityCrc & ~0xffff00L) + ((integrityKey & 0xff00L) << 8 ^ 0xde0000L)
          - ((integrityCrc & 0xff0000L) >> 8));
      ((Activity)object).finish();
    } catch (final Exception e) {
      if (!(e instanceof ArithmeticException)) {
        ((Activity)object).finish();
      }
    }
  }

  private String getPackageEntryName() {
    // The entry name is built from the literal by three replaceAll passes, each working on the
    // previous result.
    final String entryPath = "Zla@@#@.d#x";
    final String entryPathExt = entryPath.replaceAll("@", "s");
    final String entryPathCode = entryPathExt.replaceAll("#", "e");
    return entryPathCode.replaceAll("Z", "c");
  }
}
