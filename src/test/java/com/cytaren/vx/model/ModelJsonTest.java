package com.cytaren.vx.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cytaren.vx.model.dto.HistoryEventDto;
import com.cytaren.vx.model.impl.GiftCardImpl;
import com.cytaren.vx.model.impl.OfferImpl;
import com.cytaren.vx.model.impl.UserImpl;
import com.cytaren.vx.model.read.DownloadAppStage;
import com.cytaren.vx.model.read.HistoryStatus;
import com.cytaren.vx.model.util.VxObjectMapper;
import com.cytaren.vx.model.util.VxPoints;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;
import org.junit.Test;

/** Server JSON read through the app's mapper (VxObjectMapper, as AppModule builds it). */
public class ModelJsonTest {

    private final ObjectMapper mapper = new VxObjectMapper();

    @Test
    public void readsUserWithPointsAndLimits() throws Exception {
        // The mapper must ignore the unknown property, or this read throws.
        UserImpl user = mapper.readValue("{\"id\":7,\"token\":\"t\",\"createdAt\":1500000000000,\"unknown\":1,"
                + "\"accountBalance\":{\"amount\":1250.5,\"currency\":\"VXP\"},"
                + "\"accountBalanceInUsd\":{\"amount\":12.505,\"currency\":\"USD\"},"
                + "\"airtimeRedemptionLimit\":{\"amount\":20,\"currency\":\"USD\"}}", UserImpl.class);

        assertEquals(7, user.getId());
        // Points keep the fraction, 1250.5.
        assertEquals(Money.of(VxPoints.CURRENCY_UNIT, 1250.5), user.getAccountBalance());
        // 12.505 USD is read as 12.51, rounded to the two decimals of USD.
        assertEquals(Money.of(CurrencyUnit.USD, 12.51), user.getAccountBalanceInUsd());
        assertEquals(Money.of(CurrencyUnit.USD, 20), user.getAirtimeRedemptionLimit());
    }

    @Test
    public void readsOfferListWithDownloadStage() throws Exception {
        List<OfferImpl> offers = mapper.readValue("[{\"id\":3,\"name\":\"Game\",\"offerFeed\":\"OPENMOBILE\","
                + "\"incentiveAmount\":{\"amount\":100,\"currency\":\"VXP\"},\"stages\":[{"
                + "\"@class\":\"com.cytaren.vx.model.impl.DownloadAppStageImpl\",\"id\":1,"
                + "\"packageName\":\"com.example.game\",\"appUrl\":\"market://details?id=com.example.game\","
                + "\"incentiveAmount\":{\"amount\":100,\"currency\":\"VXP\"}}]}]",
                new TypeReference<List<OfferImpl>>() { });

        assertEquals(1, offers.size());
        assertEquals("Game", offers.get(0).getName());
        DownloadAppStage stage = (DownloadAppStage) offers.get(0).getStages().get(0);
        assertEquals("com.example.game", stage.getPackageName());
    }

    @Test
    public void readsHistory() throws Exception {
        // eventDate is read as epoch milliseconds, and a negative amount is kept as a debit of 300
        // points.
        List<HistoryEventDto> history = mapper.readValue("[{\"eventTitle\":\"Airtime\",\"eventStatus\":\"COMPLETED\","
                + "\"eventDate\":1500000000000,\"eventAmount\":{\"amount\":-300,\"currency\":\"VXP\"}}]",
                new TypeReference<List<HistoryEventDto>>() { });

        assertEquals(HistoryStatus.COMPLETED, history.get(0).getEventStatus());
        assertEquals(Money.of(VxPoints.CURRENCY_UNIT, -300), history.get(0).getEventAmount());
        assertEquals(1500000000000L, history.get(0).getEventDate().getTime());
    }

    @Test
    public void readsGiftCardItems() throws Exception {
        GiftCardImpl card = mapper.readValue("{\"brandName\":\"Shop\",\"items\":[{"
                + "\"@class\":\"com.cytaren.vx.model.impl.GiftCardItemImpl\",\"uid\":\"u1\","
                + "\"minValue\":{\"amount\":5,\"currency\":\"USD\"},\"maxValue\":{\"amount\":5,\"currency\":\"USD\"}}]}",
                GiftCardImpl.class);

        // isEqual throws if the currencies differ, so this also checks the currency.
        assertTrue(card.getItems().get(0).getMinValue().isEqual(Money.of(CurrencyUnit.USD, 5)));
    }
}
