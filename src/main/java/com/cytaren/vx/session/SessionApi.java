/*
 * Declares the session operations the app relies on: login, registration and password recovery,
 * loading user, offer, referral and history data, reporting packages and ids, and reward
 * redemption. Every method returns void except isLoggedIn. In SessionManager, results arrive as
 * events on the event publisher or through the listener or callback passed in, not as return
 * values.
 */
package com.cytaren.vx.session;

import com.cytaren.vx.model.read.Offer;
import com.cytaren.vx.model.read.ReferralType;
import com.cytaren.vx.model.read.StoreName;
import com.cytaren.vx.tasks.DeviceRegistrar;
import com.cytaren.vx.tasks.UpdateChecker;

public interface SessionApi {

    void checkForceRegistration(long userId);

    /**
     * Takes a listener because sync runs as a long-lived task; in SessionManager, a call made
     * while a sync is running reuses that task.
     */
    void startSync(DeviceRegistrar.RegistrationListener listener);

    /**
     * Starts the app update check, or passes the listener to a check that is already
     * running.
     */
    void startUpdateCheck(UpdateChecker.UpdateListener listener);

    void reportDeviceId();

    /**
     * In SessionManager, onComplete runs on the main thread after the new user's id and token are
     * stored.
     */
    void registerUser(String username, String password, String email, String confirmCode, Runnable onComplete);

    /**
     * The only method with a direct answer; it reads stored state and sends no request.
     */
    boolean isLoggedIn();

    void loadUser();

    void loadReferralStatistic(long userId);

    void reportPackageAdded(String clickId, String packageName, String installerPackageName);

    void reportPackageRemoved(String clickId, String packageName);

    void recoverPassword(String phone);

    /**
     * The advertising id comes from the caller rather than being read here.
     */
    void loginUser(String phone, String password, String advertisingId);

    void loadTransferToMsisdnInfo(String msisdn, String operatorId);

    void loadHistory();

    void loadTransferToCountryInfo(String countryIso3Code);

    void loadAvailableOffers(int page);

    void loadOffersInProgress();

    void startOffer(Offer offer);

    void requestRegistrationCode(String phone);

    void setPassword(String phone, String recoveryCode, String password);

    void requestAirtimeRedemptionCode(long userId, String phone);

    void completeAirtimeRedemption(long userId, String phone, String operatorId, String productId, String confirmCode);

    void approveReferral(String descriptor, long userId);

    void loadReferralScreenConfig(StoreName store);

    void generateReferralUrl(long userId, ReferralType referralType, String platform);

    void loadOasEnabledApps();

    void loadAnnouncements();

    void requestPayPalRedemptionCode(long userId, String paypalEmail);

    void completePayPalRedemption(long userId, String payee, String amount, String confirmCode);

    void updateFirebaseId(String advertisingId, String firebaseId);

    void loadGiftCardCatalog();
}
