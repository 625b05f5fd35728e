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
 * Jackson module that writes and reads AppUseEntry as a flat object with two numeric fields,
 * "time" and "count". The field names must match between the serializer and the deserializer.
 */
public final class JacksonAppUseEntry extends SimpleModule {

    public JacksonAppUseEntry() {
        addSerializer(AppUseEntry.class, new AppUseSerializer());
        addDeserializer(AppUseEntry.class, new AppUseDeserializer());
    }

    public static final class AppUseSerializer extends StdSerializer<AppUseEntry> {

        public AppUseSerializer() {
            super(AppUseEntry.class);
        }

        @Override
        public void serialize(AppUseEntry value, JsonGenerator gen, SerializerProvider provider) throws IOException {
            gen.writeStartObject();
            gen.writeNumberField("time", value.getTime());
            gen.writeNumberField("count", value.getCount());
            gen.writeEndObject();
        }
    }

    public static final class AppUseDeserializer extends JsonDeserializer<AppUseEntry> {

        @Override
        public AppUseEntry deserialize(JsonParser parser, DeserializationContext ctxt) throws IOException {
            // Reads the whole object as a tree, so field order in the input does not matter.
            JsonNode node = parser.getCodec().readTree(parser);
            // A missing "time" or "count" field makes get return null, so asLong throws a
            // NullPointerException instead of using a default. A non-numeric value becomes 0.
            long millis = node.get("time").asLong();
            long count =  node.get("count").asLong();
            return new AppUseEntry(millis, count);
        }
    }
}
