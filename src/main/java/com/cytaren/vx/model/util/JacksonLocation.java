package com.cytaren.vx.model.util;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

/**
 * Jackson module that maps Location to an object with "latitude" and "longitude" number fields.
 * Both directions share the field-name constants, so renaming one constant keeps the two sides in
 * step.
 */
public final class JacksonLocation extends SimpleModule {

    private static final String LATITUDE_FIELD_NAME = "latitude";
    private static final String LONGITUDE_FIELD_NAME = "longitude";

    public JacksonLocation() {
        addSerializer(Location.class, new LocationSerializer());
        addDeserializer(Location.class, new LocationDeserializer());
    }

    public static final class LocationSerializer extends StdSerializer<Location> {

        public LocationSerializer() {
            super(Location.class);
        }

        @Override
        public void serialize(Location location, JsonGenerator gen, SerializerProvider provider) throws IOException {
            gen.writeStartObject();
            gen.writeNumberField(LATITUDE_FIELD_NAME, location.getLatitude());
            gen.writeNumberField(LONGITUDE_FIELD_NAME, location.getLongitude());
            gen.writeEndObject();
        }
    }

    public static final class LocationDeserializer extends JsonDeserializer<Location> {

        @Override
        public Location deserialize(JsonParser parser, DeserializationContext ctxt) throws IOException {
            JsonNode node = parser.getCodec().readTree(parser);
            // If either field is absent, get returns null and asDouble throws. A value that is not
            // a number is read as 0.0, which is a valid coordinate and cannot be told apart from a
            // real one.
            double latitude = node.get(LATITUDE_FIELD_NAME).asDouble();
            double longitude = node.get(LONGITUDE_FIELD_NAME).asDouble();
            // The values are passed through as parsed, with no range check on latitude or
            // longitude.
            return new Location(latitude, longitude);
        }
    }

}
