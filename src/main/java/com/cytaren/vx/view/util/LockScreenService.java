package com.cytaren.vx.view.util;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps LockScreenReceiver registered for screen on and off, which only a receiver registered at
 * run time can get. LockScreenActivity starts it; the receiver itself checks the lock screen setting.
 */
public final class LockScreenService extends Service {

  private LockScreenReceiver receiver;

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Started again by every lock screen, so the receiver is registered only once.
    if (receiver == null) {
      receiver = new LockScreenReceiver();
      final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
      filter.addAction(Intent.ACTION_SCREEN_OFF);
      registerReceiver(receiver, filter);
    }
    return START_STICKY;
  }

  @Override
  public void onDestroy() {
    if (receiver != null) {
      unregisterReceiver(receiver);
      receiver = null;
    }
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
