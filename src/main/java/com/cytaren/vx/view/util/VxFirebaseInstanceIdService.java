package com.cytaren.vx.view.util;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.di.AppInjector;
import com.cytaren.vx.session.SessionApi;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends a refreshed Firebase token to the server for this device's advertising id.
 */
public final class VxFirebaseInstanceIdService extends FirebaseInstanceIdService {

  private static final Logger log = LoggerFactory.getLogger(VxFirebaseInstanceIdService.class);

  EventPublisher eventBus;
  PreferenceStore preferences;
  SessionApi sessionApi;

  @Override
  public void onCreate() {
    super.onCreate();
    // Injection fills eventBus, preferences and sessionApi. onTokenRefresh uses them, so injection
    // must come first.
    AppInjector.INSTANCE.getComponent().inject(this);
  }

  @Override
  public void onTokenRefresh() {
    final String token = FirebaseInstanceId.getInstance().getToken();
    // Only the refresh is logged, not the token value.
    log.info("Firebase token refreshed");
    sessionApi.updateFirebaseId(preferences.getAdvertisingId(), token);
  }
}
