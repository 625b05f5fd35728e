package com.cytaren.vx.view.util;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import com.cytaren.vx.common.util.AppEnvironment;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.session.SessionApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tracks app usage while the user has it enabled in the accessibility settings (which
 * AppEnvironment.isAccessibilityServiceEnabled() reports): each time another app comes to the front, its use is
 * recorded through AppEnvironment.recordAppUsage.
 */
public final class AppUsageAccessibilityService extends AccessibilityService {

  private static final Logger log = LoggerFactory.getLogger(AppUsageAccessibilityService.class);

  SessionApi sessionApi;
  AppEnvironment appEnvironment;

  private String foregroundPackage;

  @Override
  public void onCreate() {
    super.onCreate();
    AppInjector.INSTANCE.getComponent().inject(this);
  }

  @Override
  public void onAccessibilityEvent(AccessibilityEvent event) {
    if (event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED || event.getPackageName() == null) {
      return;
    }
    final String packageName = event.getPackageName().toString();
    // Window changes inside the same app are one use.
    if (!packageName.equals(foregroundPackage)) {
      foregroundPackage = packageName;
      log.debug("App in use: {}", packageName);
      appEnvironment.recordAppUsage(packageName, System.currentTimeMillis());
    }
  }

  @Override
  public void onInterrupt() {
  }
}
