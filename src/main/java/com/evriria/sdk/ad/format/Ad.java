/*
 * Shared, serializable contract reporting an ad's type, SDK name and skippability.
 */
package com.evriria.sdk.ad.format;

import java.io.Serializable;

public interface Ad extends Serializable {
    AdType getAdType();
    String getSdkName();
    boolean isSkippable();
}
