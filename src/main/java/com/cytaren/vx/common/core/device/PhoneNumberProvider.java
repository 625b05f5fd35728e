/*
 * Supplies the device phone number; TelephonyPhoneNumberProvider returns null when it is
 * unavailable.
 */
package com.cytaren.vx.common.core.device;

public interface PhoneNumberProvider {

  String getPhoneNumber();
}
