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
import java.math.RoundingMode;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;

/**
 * Jackson module that maps Money to an object with an "amount" number field and a "currency"
 * code field, e.g. {"amount":12.50,"currency":"VXP"}.
 */
public final class JacksonJodaMoney extends SimpleModule {

    private static final String AMOUNT_FIELD_NAME = "amount";
    private static final String CURRENCY_FIELD_NAME = "currency";

    public JacksonJodaMoney() {
        addSerializer(Money.class, new MoneySerializer());
        addDeserializer(Money.class, new MoneyDeserializer());
    }

    public static final class MoneySerializer extends StdSerializer<Money> {

        public MoneySerializer() {
            super(Money.class);
        }

        @Override
        public void serialize(Money money, JsonGenerator gen, SerializerProvider provider) throws IOException {
            gen.writeStartObject();
            gen.writeNumberField(AMOUNT_FIELD_NAME, money.getAmount());
            gen.writeStringField(CURRENCY_FIELD_NAME, money.getCurrencyUnit().getCode());
            gen.writeEndObject();
        }
    }

    public static final class MoneyDeserializer extends JsonDeserializer<Money> {

        @Override
        public Money deserialize(JsonParser parser, DeserializationContext ctxt) throws IOException {
            JsonNode node = parser.getCodec().readTree(parser);
            CurrencyUnit currency = CurrencyUnit.of(node.get(CURRENCY_FIELD_NAME).asText());
            // Amounts with more decimals than the currency allows are rounded instead of rejected.
            return Money.of(currency, node.get(AMOUNT_FIELD_NAME).decimalValue(), RoundingMode.HALF_UP);
        }
    }
}
