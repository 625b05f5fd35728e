package com.cytaren.vx.wrappers;

import org.json.JSONObject;

/**
 * A link that is accompanied by a JSON payload describing its type.
 */
public final class TypedLink {

    private final String name;
    private final String link;
    private final JSONObject json;

    public TypedLink(String name, String link, JSONObject json) {
        this.name = name;
        this.link = link;
        this.json = json;
    }

    public String getLink() {
        return link;
    }

    /**
     * Returns the "type" field of the JSON payload, or "Unknown" if it cannot be read.
     */
    public String getType() {
        // Returned when the payload is null, has no "type" key, or that key is not a string.
        String type = "Unknown";

        try {
            // getString throws rather than returning null, so every failure lands in the catch and
            // keeps the default.
            type = json.getString("type");
        } catch (Exception ignored) {

        }

        return type;
    }
}
