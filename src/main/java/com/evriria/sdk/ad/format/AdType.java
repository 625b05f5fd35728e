/*
 * Enumerates the ad formats an Ad reports through getAdType.
 */
package com.evriria.sdk.ad.format;

public enum AdType {
  HTML,
  VAST,
  THIRD_PARTY,
  MRAID,
  EXPANDED_MRAID,
  VIDEO,
  VIDEO_WITH_END_CARD
}
