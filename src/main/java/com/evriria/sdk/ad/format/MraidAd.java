/*
 * HtmlAd whose one-argument constructor tags the markup as MRAID rather than HTML.
 */
package com.evriria.sdk.ad.format;

public final class MraidAd extends HtmlAd {

    public MraidAd(String html) {
        super(html, AdType.MRAID);
    }

    public MraidAd(String html, AdType adType) {
        super(html, adType);
    }
}
