/*
 * Reads the SIM's line-1 number through TelephonyManager when the phone-state permission allows,
 * and returns null on denial, on an empty result or on any failure.
 */
package com.cytaren.vx.common.core.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TelephonyPhoneNumberProvider implements PhoneNumberProvider {

  private static final Logger log = LoggerFactory.getLogger(TelephonyPhoneNumberProvider.class);

  private final Context context;

  public TelephonyPhoneNumberProvider(Context context) {
    this.context = context;
  }

  @Override
  public final String getPhoneNumber() {
    String result = null;
    try {
      // Runtime permissions start at API 23 (M), and checkSelfPermission exists only from that
      // level, so older devices skip the check.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        TelephonyManager tmgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        result = tmgr.getLine1Number();
        if (TextUtils.isEmpty(result)) {
          // Empty is turned into null so callers need only a single null test.
          result = null;
        }
      }
    } catch (Exception e) {
      log.warn("Cannot get the phone number: {}", e);
    }

    return result;
  }
  
}
