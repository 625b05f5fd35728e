package rewards.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The rewards server's state and rules, all in memory: users, devices, confirmation codes,
 * offers in progress, balances, redemptions, history and referrals. The catalogue (offers,
 * operators, gift cards, partner apps, texts) comes from the catalog.json data file.
 * JSON is written in the shapes the app's model classes read (Money as {"amount","currency"},
 * dates as epoch milliseconds, polymorphic items with "@class").
 */
final class Rewards {

    static final String POINTS = "VXP";
    static final String USD = "USD";
    private static final String STAGE_CLASS = "com.cytaren.vx.model.impl.DownloadAppStageImpl";
    private static final String GIFT_CARD_ITEM_CLASS = "com.cytaren.vx.model.impl.GiftCardItemImpl";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final ObjectMapper json;
    private final JsonNode catalog;
    private final BigDecimal pointsPerUsd;
    private final SecureRandom random = new SecureRandom();
    private final long catalogDate = System.currentTimeMillis();

    private final Map<Long, User> users = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private long nextUserId = 1;

    private static final class User {
        long id;
        String phone;
        String email;
        String salt;
        String passwordHash;
        String token;
        long createdAt = System.currentTimeMillis();
        long seqNum;
        String status = "REGISTERED";
        long points;
        String referralCode;
        Long referredBy;
        boolean referrerCredited;
        long referralRewards;
        final List<Long> referralsApproved = new ArrayList<>();
        final List<ObjectNode> history = new ArrayList<>();
        final List<long[]> redemptionsUsdCents = new ArrayList<>();
        final Map<Long, Progress> offers = new LinkedHashMap<>();
    }

    private static final class Progress {
        final long offerId;
        final long startDate = System.currentTimeMillis();
        Long completeDate;
        final Set<Long> completedStages = new LinkedHashSet<>();

        Progress(long offerId) {
            this.offerId = offerId;
        }
    }

    private static final class Device {
        String advertisingId;
        long userId;
        JsonNode report;
        String firebaseId;
        String appsFlyerId;
        String attribution;
        final Set<String> packages = new HashSet<>();
    }

    private static final class Code {
        final String value;
        final String subject;
        final long expiresAt;

        Code(String value, String subject, long expiresAt) {
            this.value = value;
            this.subject = subject;
            this.expiresAt = expiresAt;
        }
    }

    Rewards(ObjectMapper json) {
        this.json = json;
        try (InputStream in = Rewards.class.getResourceAsStream("catalog.json")) {
            catalog = json.readTree(in);
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("cannot read rewards/server/catalog.json", e);
        }
        pointsPerUsd = new BigDecimal(catalog.path("pointsPerUsd").asText("100"));
    }

    // ----------------------------------------------------------------------------------- test API

    synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    synchronized long registerUser(String phone, String password) {
        if (usersByPhone.containsKey(phone)) throw new ApiError(409, "USERNAME_IS_NOT_AVAILABLE");
        return newUser(phone, password, null).id;
    }

    synchronized long points(String phone) {
        User user = usersByPhone.get(phone);
        if (user == null) throw new ApiError(404, "USER_NOT_FOUND");
        return user.points;
    }

    synchronized void completeStage(String phone, long offerId, long stageId) {
        User user = usersByPhone.get(phone);
        if (user == null) throw new ApiError(404, "USER_NOT_FOUND");
        Progress progress = user.offers.get(offerId);
        if (progress == null) throw new ApiError(404, "NOT_ALLOWED");
        for (JsonNode stage : offer(offerId).path("stages")) {
            if (stage.path("id").asLong() == stageId) {
                complete(user, progress, stage);
                return;
            }
        }
        throw new ApiError(404, "NOT_ALLOWED");
    }

    // ------------------------------------------------------------------------------ device, users

    synchronized ObjectNode reportDevice(long userId, JsonNode report) {
        String advertisingId = report == null ? null : report.path("advertisingId").textValue();
        ObjectNode info = json.createObjectNode();
        if (advertisingId == null || advertisingId.isEmpty()) {
            return info.put("token", "").put("userId", 0L);
        }
        Device device = device(advertisingId);
        device.report = report;
        User user = users.get(device.userId);
        if (user == null || user.token == null) return info.put("token", "").put("userId", 0L);
        return info.put("token", user.token).put("userId", user.id);
    }

    synchronized void requestRegistrationCode(String phone, String advertisingId) {
        require(phone);
        if (usersByPhone.containsKey(phone)) throw new ApiError(409, "USERNAME_IS_NOT_AVAILABLE");
        sendCode("register:" + phone, phone, phone, "registration");
    }

    synchronized ObjectNode createUser(String phone, String password, String email, String confirmCode,
                                       String advertisingId) {
        require(phone);
        require(password);
        if (usersByPhone.containsKey(phone)) throw new ApiError(409, "USERNAME_IS_NOT_AVAILABLE");
        useCode("register:" + phone, phone, confirmCode, "INVALID_CONFIRMATION_CODE");
        User user = newUser(phone, password, email);
        login(user, advertisingId);
        return userJson(user);
    }

    synchronized ObjectNode login(String phone, String password, String advertisingId) {
        User user = usersByPhone.get(phone);
        if (user == null) throw new ApiError(404, "USER_NOT_FOUND");
        if ("BANNED".equals(user.status)) throw new ApiError(403, "AUTHENTICATION_FAILED_USER_BANNED");
        if (password == null || !hash(user.salt, password).equals(user.passwordHash)) {
            throw new ApiError(401, "AUTHENTICATION_FAILED_WRONG_CREDENTIALS");
        }
        login(user, advertisingId);
        return userJson(user);
    }

    synchronized void recoverPassword(String phone) {
        if (phone == null || !usersByPhone.containsKey(phone)) throw new ApiError(404, "USER_NOT_FOUND");
        sendCode("recover:" + phone, phone, phone, "password recovery");
    }

    synchronized ObjectNode setPassword(String advertisingId, String phone, String password, String recoveryCode) {
        User user = phone == null ? null : usersByPhone.get(phone);
        if (user == null) throw new ApiError(404, "USER_NOT_FOUND");
        require(password);
        useCode("recover:" + phone, phone, recoveryCode, "RECOVERY_CODE_VERIFICATION_FAILED");
        user.passwordHash = hash(user.salt, password);
        login(user, advertisingId);
        return json.createObjectNode().put("token", user.token).put("userId", user.id);
    }

    synchronized boolean isForceRegistration(long userId, String token) {
        User user = users.get(userId);
        return user == null || user.token == null || !user.token.equals(token);
    }

    synchronized ObjectNode user(long userId, String token) {
        return userJson(authed(userId, token));
    }

    synchronized ArrayNode history(long userId, String token) {
        ArrayNode list = json.createArrayNode();
        List<ObjectNode> events = authed(userId, token).history;
        for (int i = events.size() - 1; i >= 0; i--) list.add(events.get(i));
        return list;
    }

    // ------------------------------------------------------------------------------------ offers

    synchronized ArrayNode availableOffers(long userId, String token, String country) {
        User user = authed(userId, token);
        ArrayNode list = json.createArrayNode();
        for (JsonNode offer : catalog.path("offers")) {
            if (!user.offers.containsKey(offer.path("id").asLong()) && forCountry(offer, country)) {
                list.add(offerJson(offer));
            }
        }
        return list;
    }

    synchronized ObjectNode startOffer(long userId, String token, String advertisingId, JsonNode body) {
        User user = authed(userId, token);
        if (body == null || !body.path("id").canConvertToLong()) throw new ApiError(400, "NOT_ALLOWED");
        JsonNode offer = offer(body.path("id").asLong());
        long offerId = offer.path("id").asLong();
        if (user.offers.containsKey(offerId)) throw new ApiError(409, "OFFER_ALREADY_STARTED");
        user.offers.put(offerId, new Progress(offerId));
        user.seqNum++;
        if (advertisingId != null && !advertisingId.isEmpty()) device(advertisingId).userId = user.id;
        log("user " + user.id + " started offer " + offerId);
        return offerJson(offer);
    }

    synchronized ArrayNode offersInProgress(long userId, String token) {
        ArrayNode list = json.createArrayNode();
        for (Progress progress : authed(userId, token).offers.values()) list.add(progressJson(progress));
        return list;
    }

    synchronized ArrayNode announcements() {
        return (ArrayNode) catalog.path("announcements").deepCopy();
    }

    // ------------------------------------------------------------------------------ package events

    synchronized void packagesPreinstalled(String advertisingId, String packages) {
        require(advertisingId);
        Device device = device(advertisingId);
        device.packages.clear();
        if (packages != null) {
            for (String name : packages.split(";")) if (!name.trim().isEmpty()) device.packages.add(name.trim());
        }
    }

    synchronized void packageAdded(String advertisingId, String packageName) {
        require(advertisingId);
        require(packageName);
        Device device = device(advertisingId);
        device.packages.add(packageName);
        User user = users.get(device.userId);
        if (user == null) return;
        for (Progress progress : new ArrayList<>(user.offers.values())) {
            for (JsonNode stage : offer(progress.offerId).path("stages")) {
                if (packageName.equals(stage.path("packageName").asText())) complete(user, progress, stage);
            }
        }
    }

    synchronized void packageRemoved(String advertisingId, String packageName) {
        require(advertisingId);
        device(advertisingId).packages.remove(packageName);
    }

    synchronized void updateFirebaseId(String advertisingId, String firebaseId) {
        require(advertisingId);
        device(advertisingId).firebaseId = firebaseId;
    }

    synchronized void appsFlyerParams(String advertisingId, String appsFlyerId, String attribution) {
        require(advertisingId);
        Device device = device(advertisingId);
        device.appsFlyerId = appsFlyerId;
        device.attribution = attribution;
    }

    // --------------------------------------------------------------------------------- redemption

    synchronized ObjectNode products(String msisdn, String operatorId) {
        String digits = digits(msisdn);
        if (digits.length() < 8 || digits.length() > 15) throw new ApiError(400, "INVALID_LENGTH_OF_DESTINATION_MSISDN");
        JsonNode operator = operator(digits, operatorId);
        ObjectNode info = json.createObjectNode();
        info.put("country", operator.path("country").asText());
        info.put("countryId", operator.path("countryId").asInt());
        info.put("operator", operator.path("operator").asText());
        info.put("operatorId", operator.path("operatorId").asInt());
        info.put("destinationMsisdn", msisdn);
        info.put("destinationCurrency", operator.path("currency").asText());
        ArrayNode products = info.putArray("productList");
        ArrayNode prices = info.putArray("retailPriceList");
        for (JsonNode product : operator.path("products")) {
            products.add(product.path("value").asText());
            prices.add(new BigDecimal(product.path("usd").asText()));
        }
        return info;
    }

    synchronized ObjectNode operators(String country) {
        ObjectNode info = json.createObjectNode();
        ArrayNode names = info.putArray("operatorList");
        ArrayNode ids = info.putArray("operatorIdList");
        for (JsonNode operator : catalog.path("operators")) {
            if (operator.path("country").asText().equalsIgnoreCase(country == null ? "" : country.trim())) {
                names.add(operator.path("operator").asText());
                ids.add(operator.path("operatorId").asText());
            }
        }
        if (names.size() == 0) throw new ApiError(404, "TRANSFER_TO_UNAVAILABLE");
        return info;
    }

    synchronized String requestAirtimeCode(long userId, String token, String msisdn) {
        User user = authed(userId, token);
        require(msisdn);
        sendCode("airtime:" + user.id, digits(msisdn), user.phone, "airtime to " + msisdn);
        return "";
    }

    synchronized void completeAirtime(long userId, String token, String msisdn, String operatorId, String product,
                                      String confirmCode) {
        User user = authed(userId, token);
        JsonNode operator = operator(digits(msisdn), operatorId);
        BigDecimal usd = null;
        for (JsonNode candidate : operator.path("products")) {
            if (candidate.path("value").asText().equals(product)) usd = new BigDecimal(candidate.path("usd").asText());
        }
        if (usd == null) throw new ApiError(400, "TRANSFER_TO_UNAVAILABLE");
        checkRedemption(user, usd);
        useCode("airtime:" + user.id, digits(msisdn), confirmCode, "INVALID_CONFIRMATION_CODE");
        redeem(user, usd, "Airtime " + product + " " + operator.path("currency").asText() + " to " + msisdn);
    }

    synchronized void requestPayPalCode(long userId, String token, String payee) {
        User user = authed(userId, token);
        require(payee);
        sendCode("paypal:" + user.id, payee, user.phone, "PayPal transfer to " + payee);
    }

    synchronized void completePayPal(long userId, String token, String payee, String amount, String confirmCode) {
        User user = authed(userId, token);
        BigDecimal usd;
        try {
            usd = new BigDecimal(amount).setScale(2, RoundingMode.UNNECESSARY);
        } catch (RuntimeException e) {
            throw new ApiError(400, "NOT_ALLOWED");
        }
        if (usd.signum() <= 0) throw new ApiError(400, "NOT_ALLOWED");
        checkRedemption(user, usd);
        useCode("paypal:" + user.id, payee, confirmCode, "INVALID_CONFIRMATION_CODE");
        redeem(user, usd, "PayPal " + usd.toPlainString() + " USD to " + payee);
    }

    synchronized ArrayNode giftCards(String countryCode) {
        ArrayNode list = json.createArrayNode();
        for (JsonNode card : catalog.path("giftCards")) {
            if (!forCountry(card, countryCode)) continue;
            ObjectNode out = list.addObject();
            for (String field : new String[] {"brandKey", "brandName", "description", "disclaimer", "largeImageUrl",
                    "smallImageUrl"}) {
                out.put(field, card.path(field).asText());
            }
            ArrayNode items = out.putArray("items");
            for (JsonNode item : card.path("items")) {
                String currency = item.path("currency").asText();
                ObjectNode value = items.addObject().put("@class", GIFT_CARD_ITEM_CLASS);
                value.set("maxValue", money(new BigDecimal(item.path("max").asText()), currency));
                value.set("minValue", money(new BigDecimal(item.path("min").asText()), currency));
                value.put("name", item.path("name").asText()).put("uid", item.path("uid").asText());
            }
        }
        return list;
    }

    synchronized ArrayNode oasApps(String storeCode) {
        ArrayNode list = json.createArrayNode();
        for (JsonNode app : catalog.path("oasApps")) {
            if (storeCode == null || storeCode.equalsIgnoreCase(app.path("storeCode").asText())) {
                list.addObject().put("appName", app.path("appName").asText())
                        .put("distributionUrl", app.path("distributionUrl").asText())
                        .put("iconUrl", app.path("iconUrl").asText())
                        .put("packageName", app.path("packageName").asText());
            }
        }
        return list;
    }

    // ---------------------------------------------------------------------------------- referrals

    synchronized ObjectNode referralConfig() {
        JsonNode referral = catalog.path("referral");
        ObjectNode config = json.createObjectNode();
        config.put("expirationMessage", referral.path("expirationMessage").asText());
        config.set("messages", referral.path("messages").deepCopy());
        config.put("prompt", referral.path("prompt").asText());
        return config;
    }

    synchronized ObjectNode referralStatistic(long userId, String token) {
        User user = authed(userId, token);
        int completed = 0;
        int inProgress = 0;
        for (User other : users.values()) {
            if (other.referredBy != null && other.referredBy == user.id) {
                if (other.referrerCredited) completed++; else inProgress++;
            }
        }
        ObjectNode statistic = json.createObjectNode();
        statistic.put("referralsCompletedCount", completed);
        statistic.put("referralsInProgressCount", inProgress);
        statistic.set("totalRewardAmount", money(BigDecimal.valueOf(user.referralRewards), POINTS));
        statistic.set("totalRewardAmountInUsd", money(usd(user.referralRewards), USD));
        return statistic;
    }

    synchronized String generateReferralUrl(long userId, String token) {
        User user = authed(userId, token);
        try {
            return String.format(catalog.path("referral").path("urlTemplate").asText(),
                    URLEncoder.encode(user.referralCode, "UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized void approveReferral(long userId, String token, String descriptor) {
        User invitee = authed(userId, token);
        if (invitee.referredBy != null) return;  // already approved: a repeated call changes nothing
        User sender = null;
        for (User user : users.values()) {
            if (descriptor != null && !user.referralCode.isEmpty() && descriptor.contains(user.referralCode)) sender = user;
        }
        if (sender == null) throw new ApiError(404, "USER_NOT_FOUND");
        if (sender == invitee) throw new ApiError(403, "NOT_ALLOWED");
        JsonNode referral = catalog.path("referral");
        long now = System.currentTimeMillis();
        sender.referralsApproved.removeIf(time -> time < now - DAY);
        if (sender.referralsApproved.size() >= referral.path("dailyLimit").asInt()) {
            throw new ApiError(429, "REFERRALS_DAILY_LIMIT_EXCEEDED");
        }
        sender.referralsApproved.add(now);
        invitee.referredBy = sender.id;
        credit(invitee, referral.path("recipientReward").asLong(), "Welcome bonus for joining by invitation");
        log("referral approved: user " + invitee.id + " invited by user " + sender.id);
    }

    // ---------------------------------------------------------------------------------- version

    synchronized ArrayNode versionCheck(String module, String packageName) {
        if (!"versionCheck".equals(module)) throw new ApiError(400, "NOT_ALLOWED");
        ArrayNode list = json.createArrayNode();
        for (JsonNode version : catalog.path("versions")) {
            if (version.path("packageName").asText().equals(packageName)) list.add(version.deepCopy());
        }
        return list;
    }

    // ---------------------------------------------------------------------------------- helpers

    private User newUser(String phone, String password, String email) {
        User user = new User();
        user.id = nextUserId++;
        user.phone = phone;
        user.email = email;
        user.salt = randomToken(12);
        user.passwordHash = hash(user.salt, password);
        user.referralCode = randomToken(9);
        users.put(user.id, user);
        usersByPhone.put(phone, user);
        log("user " + user.id + " created for " + phone);
        return user;
    }

    private void login(User user, String advertisingId) {
        user.token = randomToken(24);
        if (advertisingId != null && !advertisingId.isEmpty()) device(advertisingId).userId = user.id;
    }

    private User authed(long userId, String token) {
        User user = users.get(userId);
        if (user == null) throw new ApiError(404, "USER_NOT_FOUND");
        if (user.token == null || !user.token.equals(token)) throw new ApiError(403, "ACCESS_FORBIDDEN");
        return user;
    }

    private Device device(String advertisingId) {
        return devices.computeIfAbsent(advertisingId, id -> {
            Device device = new Device();
            device.advertisingId = id;
            return device;
        });
    }

    private void sendCode(String key, String subject, String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        long lifetime = catalog.path("codeLifetimeMinutes").asLong(10) * 60_000L;
        codes.put(key, new Code(code, subject, System.currentTimeMillis() + lifetime));
        lastSms.put(phone, code);
        log("SMS to " + phone + ": your " + purpose + " code is " + code);
    }

    private void useCode(String key, String subject, String given, String error) {
        Code code = codes.get(key);
        if (code == null || code.expiresAt < System.currentTimeMillis() || !code.subject.equals(subject)
                || !code.value.equals(given)) {
            throw new ApiError(400, error);
        }
        codes.remove(key);
    }

    private void complete(User user, Progress progress, JsonNode stage) {
        long stageId = stage.path("id").asLong();
        if (!progress.completedStages.add(stageId)) return;
        JsonNode offer = offer(progress.offerId);
        credit(user, stage.path("points").asLong(), offer.path("name").asText() + ": " + stage.path("name").asText());
        if (progress.completedStages.size() == offer.path("stages").size()) progress.completeDate = System.currentTimeMillis();
        user.status = "COMPLETED_OFFERS";
        if (user.referredBy != null && !user.referrerCredited) {
            User sender = users.get(user.referredBy);
            long reward = catalog.path("referral").path("senderReward").asLong();
            user.referrerCredited = true;
            sender.referralRewards += reward;
            credit(sender, reward, "Invited friend completed an offer");
        }
    }

    private void credit(User user, long points, String title) {
        user.points += points;
        user.seqNum++;
        addHistory(user, BigDecimal.valueOf(points), title);
        log("user " + user.id + " credited " + points + " " + POINTS + " (" + title + "), balance " + user.points);
    }

    private void checkRedemption(User user, BigDecimal usd) {
        if (usd.compareTo(remainingLimit(user)) > 0) throw new ApiError(403, "DAILY_REDEMPTION_LIMIT_EXCEEDED");
        if (pointsFor(usd) > user.points) throw new ApiError(403, "INSUFFICIENT_USER_BALANCE");
    }

    private void redeem(User user, BigDecimal usd, String title) {
        long cost = pointsFor(usd);
        user.points -= cost;
        user.seqNum++;
        user.redemptionsUsdCents.add(new long[] {System.currentTimeMillis(), usd.movePointRight(2).longValueExact()});
        addHistory(user, BigDecimal.valueOf(-cost), title);
        log("user " + user.id + " redeemed " + cost + " " + POINTS + " (" + title + "), balance " + user.points);
    }

    private long pointsFor(BigDecimal usd) {
        return usd.multiply(pointsPerUsd).setScale(0, RoundingMode.CEILING).longValueExact();
    }

    private BigDecimal usd(long points) {
        return BigDecimal.valueOf(points).divide(pointsPerUsd, 2, RoundingMode.DOWN);
    }

    private BigDecimal remainingLimit(User user) {
        long since = System.currentTimeMillis() - DAY;
        long spentCents = 0;
        for (long[] redemption : user.redemptionsUsdCents) if (redemption[0] >= since) spentCents += redemption[1];
        BigDecimal limit = new BigDecimal(catalog.path("dailyRedemptionLimitUsd").asText("0"));
        return limit.subtract(BigDecimal.valueOf(spentCents, 2)).max(BigDecimal.ZERO).setScale(2);
    }

    private void addHistory(User user, BigDecimal amount, String title) {
        ObjectNode event = json.createObjectNode();
        event.set("eventAmount", money(amount, POINTS));
        event.put("eventDate", System.currentTimeMillis());
        event.put("eventStatus", "COMPLETED");
        event.put("eventTitle", title);
        user.history.add(event);
    }

    private JsonNode offer(long offerId) {
        for (JsonNode offer : catalog.path("offers")) if (offer.path("id").asLong() == offerId) return offer;
        throw new ApiError(404, "NOT_ALLOWED");
    }

    private JsonNode operator(String digits, String operatorId) {
        JsonNode best = null;
        int bestLength = 0;
        for (JsonNode operator : catalog.path("operators")) {
            if (operatorId != null && !operatorId.isEmpty()) {
                if (operator.path("operatorId").asText().equals(operatorId)) return operator;
                continue;
            }
            for (JsonNode prefix : operator.path("prefixes")) {
                if (digits.startsWith(prefix.asText()) && prefix.asText().length() > bestLength) {
                    best = operator;
                    bestLength = prefix.asText().length();
                }
            }
        }
        if (best == null) throw new ApiError(404, "DESTINATION_MSISDN_OUT_OF_RANGE");
        return best;
    }

    private static boolean forCountry(JsonNode entry, String country) {
        JsonNode countries = entry.path("countries");
        if (countries.size() == 0 || country == null) return true;
        for (JsonNode allowed : countries) if (allowed.asText().equalsIgnoreCase(country)) return true;
        return false;
    }

    private ObjectNode userJson(User user) {
        ObjectNode out = json.createObjectNode();
        out.set("accountBalance", money(BigDecimal.valueOf(user.points), POINTS));
        out.set("accountBalanceInUsd", money(usd(user.points), USD));
        out.set("airtimeRedemptionLimit", money(remainingLimit(user), USD));
        out.putArray("contacts");
        out.put("createdAt", user.createdAt);
        out.putArray("devices");
        if (user.email != null) out.put("email", user.email);
        out.put("id", user.id);
        ArrayNode offers = out.putArray("offersInProgress");
        for (Progress progress : user.offers.values()) offers.add(progressJson(progress));
        out.set("payPalRedemptionLimit", money(remainingLimit(user), USD));
        out.put("referralCode", user.referralCode);
        out.put("seqNum", user.seqNum);
        out.put("status", user.status);
        out.put("token", user.token);
        out.put("username", user.phone);
        out.putArray("wallets");
        return out;
    }

    private ObjectNode progressJson(Progress progress) {
        JsonNode offer = offer(progress.offerId);
        ObjectNode out = json.createObjectNode();
        out.put("complete", progress.completeDate != null);
        if (progress.completeDate != null) out.put("completeDate", progress.completeDate);
        ArrayNode stages = out.putArray("completedStages");
        for (JsonNode stage : offer.path("stages")) {
            if (progress.completedStages.contains(stage.path("id").asLong())) stages.add(stageJson(stage));
        }
        out.set("offer", offerJson(offer));
        out.put("startDate", progress.startDate);
        return out;
    }

    private ObjectNode offerJson(JsonNode offer) {
        ObjectNode out = json.createObjectNode();
        long total = 0;
        ArrayNode stages = json.createArrayNode();
        for (JsonNode stage : offer.path("stages")) {
            total += stage.path("points").asLong();
            stages.add(stageJson(stage));
        }
        out.put("billingCode", offer.path("billingCode").asText());
        out.put("createdAt", catalogDate);
        out.put("description", offer.path("description").asText());
        out.put("externalId", offer.path("externalId").asText());
        out.put("id", offer.path("id").asLong());
        out.set("incentiveAmount", money(BigDecimal.valueOf(total), POINTS));
        out.put("logoUrl", offer.path("logoUrl").asText());
        out.put("name", offer.path("name").asText());
        out.put("offerFeed", offer.path("offerFeed").asText());
        out.put("offerType", offer.path("offerType").asText());
        out.put("offerUrl", offer.path("offerUrl").asText());
        out.put("recommended", offer.path("recommended").asBoolean());
        out.put("signature", sha256(offer.toString()));
        out.set("stages", stages);
        return out;
    }

    private ObjectNode stageJson(JsonNode stage) {
        long points = stage.path("points").asLong();
        ObjectNode out = json.createObjectNode();
        out.put("@class", STAGE_CLASS);
        out.put("appUrl", stage.path("appUrl").asText());
        out.put("id", stage.path("id").asLong());
        out.set("incentiveAmount", money(BigDecimal.valueOf(points), POINTS));
        out.set("incentiveAmountInUsd", money(usd(points), USD));
        out.put("name", stage.path("name").asText());
        out.set("originalIncentiveAmountInUsd", money(usd(points), USD));
        out.put("packageName", stage.path("packageName").asText());
        return out;
    }

    /** The Money wire form: {"amount": number, "currency": ISO or "VXP"}. */
    private ObjectNode money(BigDecimal amount, String currency) {
        return json.createObjectNode().put("amount", amount).put("currency", currency);
    }

    private static void require(String value) {
        if (value == null || value.isEmpty()) throw new ApiError(400, "NOT_ALLOWED");
    }

    private static String digits(String msisdn) {
        return msisdn == null ? "" : msisdn.replaceAll("[^0-9]", "");
    }

    private String randomToken(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }

    private static String hash(String salt, String password) {
        return sha256(salt + ":" + password);
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void log(String message) {
        System.out.println("[rewards-server] " + message);
    }
}
