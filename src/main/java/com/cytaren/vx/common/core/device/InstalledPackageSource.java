/*
 * Lists installed packages through PackageManager and picks out those whose manifest meta-data
 * carries non-empty "storeCode" and "vxsub" strings. Meta-data reads go through readMetaData,
 * which memoizes found values in two static maps keyed by package name. Every instance shares
 * these maps for the life of the process, and no entry is ever removed.
 */
package com.cytaren.vx.common.core.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class InstalledPackageSource implements PackageLister {

  private static final Logger log = LoggerFactory.getLogger(InstalledPackageSource.class);

  // Metadata values cached per package name
  private static final Map<String, String> storeCodeCache = new HashMap<>();
  private static final Map<String, String> vxSubCache = new HashMap<>();

  private final Context context;

  public InstalledPackageSource(Context context) {
    this.context = context;
  }

  private static String getStoreCode(PackageInfo pinfo) {
    return readMetaData(pinfo, storeCodeCache, "storeCode");
  }

  private static String getVxSub(PackageInfo pinfo) {
    return readMetaData(pinfo, vxSubCache, "vxsub");
  }

  private static String readMetaData(PackageInfo pinfo, Map<String, String> cache, String key) {
    String packageName = pinfo.packageName;
    // This check sits before the try, so an empty name propagates as IllegalArgumentException
    // instead of being logged.
    if (TextUtils.isEmpty(packageName)) {
      throw new IllegalArgumentException("No package name provided!");
    }

    String result = null;
    // The code uses containsKey rather than a null test because a cached value can be null, since
    // Bundle.getString gives null when the key holds a non-string value. Misses are not cached, so
    // packages without the key are read again on every listing.
    if (cache.containsKey(packageName)) {
      result = cache.get(packageName);
      log.debug("Returned cached key value {} for package {}", result, packageName);
    } else {
      try {
        Bundle metaData = pinfo.applicationInfo.metaData;
        if (metaData != null && metaData.containsKey(key)) {
          result = metaData.getString(key);
          cache.put(packageName, result);
          log.debug("Returned value {} for package {}", result, packageName);
        } else {
          log.trace("No metadata for package {}", packageName);
        }
      } catch (Exception e) {
        log.warn("Unable to get package info", e);
      }
    }
    return result;
  }

  @Override
  public List<String> listStorePackages() {
    List<String> result = new ArrayList<>();
    PackageManager pm = context.getPackageManager();
    List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_META_DATA);
    for (PackageInfo pi : packages) {
      // The && short-circuits, so vxsub is read, and cached, only for packages with a non-empty
      // storeCode.
      if (!TextUtils.isEmpty(getStoreCode(pi)) && !TextUtils.isEmpty(getVxSub(pi))) {
        result.add(pi.packageName);
      }
    }
    return result;
  }

  @Override
  public List<String> listAllPackages() {
    List<String> result = new ArrayList<>();
    PackageManager pm = context.getPackageManager();
    List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_META_DATA);
    for (PackageInfo pi : packages) {
      result.add(pi.packageName);
    }
    return result;
  }
}
