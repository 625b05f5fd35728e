/*
 * Builds a third-party ad from a placement's JSON, taking the first top-level key as the provider
 * name, which is also returned as the SDK name. The placement's cached media, if present, is added
 * to the provider's settings under "vc", and those settings are stored nested under the provider
 * name. A JSON parse failure is logged and rethrown as IllegalArgumentException.
 */
package com.evriria.sdk.ad.format;

import com.evriria.sdk.CachedMedia;
import com.evriria.sdk.model.Placement;
import com.evriria.sdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyAd implements Ad {

    /**
     * Never reassigned after initialization, so isSkippable always returns true.
     */
    private boolean skippable = true;
    private String providerName;
    private CachedMedia config;
    /**
     * Transient, so default Java deserialization leaves it null and getJson then returns null.
     */
    private transient JSONObject json;

    public ThirdPartyAd(Placement placement) {
        try {
            JSONObject root = new JSONObject(placement.getAdJson());
            // On an empty root object, next() throws NoSuchElementException, which is not caught
            // as a JSONException.
            this.providerName = root.keys().next();

            if (providerName == null || providerName.length() == 0) {
                throw new IllegalArgumentException("The provider name cannot be null or empty.");
            }
            JSONObject adProvider = (JSONObject) root.get(providerName);
            config = placement.getCachedMedia();
            if (config != null) {
                adProvider.put("vc", config);
            }

            // Wrap the provider's settings under its name when they are not already nested
            if (!adProvider.has(providerName)) {
                // For example, {"p":{"id":1}} becomes {"p":{"id":1,"vc":...}}; if the settings
                // already hold a key "p", they are stored as they are.
                JSONObject correctedJson = new JSONObject();
                correctedJson.put(providerName, adProvider);
                this.json = correctedJson;
            } else {
                this.json = adProvider;
            }
        } catch (JSONException jsonx) {
            Logger.error(this.getClass().getName(),
                    "There was an error creating ThirdPartyAd as could not parse json",
                    jsonx);
            throw new IllegalArgumentException("The ad JSON cannot be parsed.", jsonx);
        }
    }

    @Override
    public AdType getAdType() {
        return AdType.THIRD_PARTY;
    }

    @Override
    public String getSdkName() {
        return this.providerName;
    }

    public JSONObject getJson() {
        return this.json;
    }

    @Override
    public boolean isSkippable() {
        return this.skippable;
    }

    public CachedMedia getConfig() {
        return config;
    }
}
