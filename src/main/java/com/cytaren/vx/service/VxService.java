package com.cytaren.vx.service;

import com.cytaren.vx.model.dto.HistoryEventDto;
import com.cytaren.vx.model.impl.ContactImpl;
import com.cytaren.vx.model.impl.DeviceInfoImpl;
import com.cytaren.vx.model.impl.GiftCardImpl;
import com.cytaren.vx.model.impl.OfferImpl;
import com.cytaren.vx.model.impl.OfferInProgressImpl;
import com.cytaren.vx.model.impl.ReferralScreenConfigImpl;
import com.cytaren.vx.model.impl.ReferralStatisticImpl;
import com.cytaren.vx.model.impl.TransferToCountryInfoImpl;
import com.cytaren.vx.model.impl.TransferToMsisdnInfoImpl;
import com.cytaren.vx.model.impl.UserImpl;
import com.cytaren.vx.model.read.AppmallOasApp;
import com.cytaren.vx.model.read.Device;
import com.cytaren.vx.model.read.StoreName;
import com.cytaren.vx.model.util.AppUseEntry;
import com.cytaren.vx.model.util.Location;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.Call;

import java.util.List;
import java.util.Map;

/**
 * HTTP API declaration. Each method maps to one endpoint, and its arguments become query
 * parameters unless they are marked as the request body.
 */
public interface VxService {

    @GET("/v1/device/updateFirebaseId")
    Call<Void> updateFirebaseId(@Query("advertisingId") String advertisingId, @Query("firebaseId") String firebaseId);

    @GET("/v1/appmall/oasApp")
    Call<List<AppmallOasApp>> getOasEnabledApps(@Query("storeCode") String storeCode);

    @GET("/v1/announcement/messages")
    Call<List<String>> getAnnouncementMessages(@Query("userId") long userId, @Query("user_locale") String userLocale);

    /**
     * The path spelling "setPassowrd" must match the server route exactly, so it cannot be
     * corrected on the client side alone. The Java parameter is passwordHash, but it is sent under
     * the query name "password".
     */
    @POST("/v2/otp/setPassowrd")
    Call<DeviceInfoImpl> setPassword(
            @Query("advertisingId") String advertisingId,
            @Query("username") String username,
            @Query("password") String passwordHash,
            @Query("recoveryCode") String recoveryCode);

    @PUT("/v1/otp/recoverPassword")
    Call<Void> recoverPassword(@Query("username") String username);

    /**
     * The location object is sent as a query parameter, so its wire form depends on how the client
     * converts parameters to strings, not on the JSON module.
     */
    @POST("/v1/user/create")
    Call<UserImpl> createUser(
            @Query("username") String username,
            @Query("passwordHash") String passwordHash,
            @Query("email") String email,
            @Query("confirmCode") String confirmCode,
            @Query("advertisingId") String advertisingId,
            @Query("country") String countryIso3Code,
            @Query("location") Location location);

    @POST("/v1/user/reqConfirmCode")
    Call<Void> requestConfirmCode(
            @Query("username") String username,
            @Query("advertisingId") String advertisingId);

    /**
     * Despite the name, findUser authenticates the user with a POST to the auth endpoint, sending
     * the password hash as a query parameter.
     */
    @POST("/v1/user/auth")
    Call<UserImpl> findUser(
            @Query("username") String username,
            @Query("passwordHash") String passwordHash,
            @Query("advertisingId") String advertisingId,
            @Query("location") Location location);

    @GET("/v1/offer/available")
    Call<List<OfferImpl>> getAvailableOffers(
            @Query("userId") long userId,
            @Query("userLocale") String userLocale,
            @Query("userOsVersion") String userOsVersion,
            @Query("country") String countryIso3Code,
            @Query("userDeviceId") String userDeviceId,
            @Query("userAgent") String userAgent,
            @Query("isOnWifi") boolean isOnWifi,
            @Query("userDeviceName") String userDeviceName,
            @Query("userOsApiVersion") int userOsApiVersion,
            @Query("clientAppBuildFlavor") String clientAppBuildFlavor);

    @POST("/v2/user/startOffer")
    Call<OfferImpl> startOffer(
            @Query("advertisingId") String advertisingId,
            @Query("userId") long userId,
            @Query("country") String countryIso3Code,
            @Body OfferImpl offer);

    @GET("/v1/offer/inProgress")
    Call<List<OfferInProgressImpl>> getOffersInProgress(
            @Query("userId") long userId,
            @Query("country") String countryIso3Code);

    @GET("/v1/redemption/operators")
    Call<TransferToCountryInfoImpl> getTransferToCountryInfo(@Query("country") String countryIso3Code);

    /**
     * Note the lowercase "operatorid" query name, which is also used by the airtime completion
     * call.
     */
    @GET("/v1/redemption/products")
    Call<TransferToMsisdnInfoImpl> getTransferToMsisdnInfo(
            @Query("msisdn") String msisdn,
            @Query("operatorid") String operatorId);

    /**
     * This endpoint returns a String body, unlike the PayPal confirm-code request, which returns
     * nothing.
     */
    @POST("/v2/redemption/redeem/airtime/reqConfirmCode")
    Call<String> requestAirtimeRedemptionConfirmCode(
            @Query("userId") long userId,
            @Query("destinationMsisdn") String destinationMsisdn);

    @POST("/v2/redemption/redeem/airtime/complete")
    Call<Void> completeAirtimeRedemption(
            @Query("userId") long userId,
            @Query("destinationMsisdn") String destinationMsisdn,
            @Query("operatorid") String operatorId,
            @Query("product") String product,
            @Query("confirmCode") String confirmCode);

    @POST("/v2/redemption/redeem/paypal/reqConfirmCode")
    Call<Void> requestPayPalRedemptionConfirmCode(
            @Query("userId") long userId,
            @Query("payee") String payee);

    /**
     * The amount is a USD value written as a decimal string, for example "5.00", rather than a
     * number.
     */
    @POST("/v2/redemption/redeem/paypal/complete")
    Call<Void> completePayPalRedemption(
            @Query("userId") long userId,
            @Query("payee") String payee,
            @Query("amount") String usdAmountWithDecimalPoint,
            @Query("confirmCode") String confirmCode);

    @GET("/v1/user/isForceRegistration")
    Call<Boolean> isForceRegistration(@Query("userId") long userId, @Query("country") String countryIso3Code, @Query("storeName") StoreName storeName);

    /**
     * The store is sent under the query name "store", whereas isForceRegistration uses
     * "storeName".
     */
    @GET("/v1/referral/config")
    Call<ReferralScreenConfigImpl> getReferralScreenConfiguration(@Query("country") String countryIso3Code, @Query("store") StoreName storeName);

    @GET("/v1/user")
    Call<UserImpl> getUser(@Query("userId") long userId, @Query("country") String countryIso3Code);

    /**
     * Fetching history uses POST, while similar reads such as getUser use GET.
     */
    @POST("/v1/user/getHistory")
    Call<List<HistoryEventDto>> getHistory(@Query("userId") long userId, @Query("country") String countryIso3Code);

    @GET("/v1/referral/statistic")
    Call<ReferralStatisticImpl> retrieveReferralStatistic(@Query("userId") long userId, @Query("country") String countryIso3Code);

    @POST("/v1/referral/generate")
    Call<String> generateReferralUrl(@Query("userId") long userId);

    /**
     * The body is an already-serialized string, not an object the mapper converts.
     */
    @POST("/v1/referral/approve")
    Call<Void> approveReferral(@Body String signatureDataSerialized, @Query("userId") long userId);

    @POST("/v1/device/reportDevice")
    Call<DeviceInfoImpl> reportDevice(@Query("userId") long userId, @Body Device deviceInformation);

    @POST("/v1/package/preinstalled")
    Call<Void> setInstalledPackages(@Query("advertisingId") String advertisingId, @Body String installedPackagesSerialized);

    @POST("/v1/package/added")
    Call<Void> reportPackageAdded(
            @Query("advertisingId") String advertisingId,
            @Query("packageName") String packageName,
            @Query("installerPackageName") String installerPackageName,
            @Query("userCountryCode") String userCountryCode);

    @POST("/v1/package/removed")
    Call<Void> reportPackageRemoved(@Query("advertisingId") String advertisingId, @Query("packageName") String packageName);

    /**
     * Each map value is written with the AppUseEntry serializer as a time/count object, keyed by
     * the map key.
     */
    @POST("/v1/package/used")
    Call<Void> reportPackagesUsage(
            @Query("advertisingId") String advertisingId,
            @Body Map<String, AppUseEntry> serializedUsageStats);

    /**
     * This call uses GET even though it reports data, and the attribution info is passed
     * pre-serialized as a query string.
     */
    @GET("/v1/device/appsFlyerParams")
    Call<Void> reportAppsFlyerParams(
            @Query("advertisingId") String advertisingId,
            @Query("appsFlyerId") String appsFlyerId,
            @Query("attribution") String attributionInfoSerialized);

    @GET("/v1/catalog/rewardLink")
    Call<GiftCardImpl> getRewardLinkCatalog();

    @GET("/v1/catalog/giftCard")
    Call<List<GiftCardImpl>> getGiftCardsCatalog(@Query("countryCode") String countryIso3Code);

    @POST("/v1/contact/updateall")
    Call<Void> updateContacts(@Query("userId") long userId, @Body List<ContactImpl> contacts);
}
