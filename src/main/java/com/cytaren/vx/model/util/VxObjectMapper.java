package com.cytaren.vx.model.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Shared mapper that registers the money, app-use and location modules in one place.
 */
public class VxObjectMapper extends ObjectMapper {

    public VxObjectMapper() {
        registerModule(new JacksonJodaMoney());
        registerModule(new JacksonAppUseEntry());
        registerModule(new JacksonLocation());
        // Sorting properties gives the same field order on every write, no matter how fields are
        // declared.
        enable(MapperFeature.SORT_PROPERTIES_ALPHABETICALLY);
        // Unknown incoming fields are ignored rather than failing deserialization.
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }
}
