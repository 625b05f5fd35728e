/*
 * Holds ad HTML markup together with a required AdType, which defaults to HTML, and reports a
 * fixed SDK name; it is never skippable.
 */
package com.evriria.sdk.ad.format;

public class HtmlAd implements Ad {

    private String sdkName = "ASEvriRia";
    private String html;
    private AdType adType;

    public HtmlAd(String html, AdType adType) {
        // Only null is rejected, so an empty string is accepted as markup.
        if (html == null) {
            throw new IllegalArgumentException("Cannot instantiate HTMLAd.  Invalid html");
        }

        if (adType == null) {
            throw new IllegalArgumentException("AdType cannot be null");
        }

        this.html = html;
        this.adType = adType;
    }

    public HtmlAd(String html) {
        this(html, AdType.HTML);
    }

    @Override
    public AdType getAdType() {
        return this.adType;
    }

    @Override
    public String getSdkName() {
        return this.sdkName;
    }

    /**
     * @return Returns the html.
     */
    public String getHtml() {
        return this.html;
    }

    @Override
    public boolean isSkippable() {
        // Always false, and MraidAd inherits this without overriding it.
        return false;
    }
}
