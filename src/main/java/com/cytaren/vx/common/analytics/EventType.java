/*
 * Enumerates every analytics event the app records, grouped by area. Each constant carries a label
 * that toString returns, and every tracker sends eventType.toString() as the event name, so the
 * services receive the label, not the constant name. BaseTracker also keys its pending timed
 * events by the constant.
 */
package com.cytaren.vx.common.analytics;

/**
 * Naming: [MODULE NAME][EVENT NAME]
 */
public enum EventType {

    /***
     * Launch events
     */
    VX_FIRST_LAUNCH("VxFirstLaunch"),
    VX_LAUNCHED("VxLaunched"),
    VX_LAUNCHED_TIMES("VxLaunchedTimes"),
    VX_EXITED("VxExited"),
    VX_CRASHED("VxCrashed"),
    ROOTED_DEVICE("RootedDevice"),
    EMULATED_DEVICE("EmulatedDevice"),

    AVAILABLE_OFFERS_RETRIEVED("AvailableOffersRetrieved"),

    FAIL_TO_FILL_OFFER_FEED("FailToFillOfferFeed"),
    PACKAGE_INSTALLED("PackageInstalled"),
    PACKAGE_UNINSTALLED("PackageUninstalled"),
    REPORTING_USAGE("ReportingUsage"),
    REPORTING_PACKAGES("ReportingPackages"),

    /**
     * Banner Events
     */
    BANNER_LOADED("BannerLoaded"),
    BANNER_CLICKED("BannerClicked"),
    BANNER_FAILED("BannerFailed"),
    REQUEST_TIMED_OUT("RequestTimedOut"),
    REQUEST_FAILED("RequestFailed"),

    /**
     * UI events
     */
    UI_OFFERS_AVAILABLE("UIOffersAvailable"),
    UI_OFFERS_INPROGRESS("UIOffersInProgress"),
    UI_BALANCE("UIBalance"),
    UI_REDEEM_AIRTIME("UIRedeemAirtime"),
    UI_REDEEM_PAYPAL("UIRedeemPayPal"),
    UI_REDEEM_GIFT_CARDS("UIRedeemGiftCards"),
    UI_REDEEM_OAS("UIRedeemOAS"),
    UI_MY_ACCOUNT("UIMyAccount"),
    UI_HELP("UIHelp"),
    UI_REFERRALS("UIReferrals"),
    UI_REFER_NOW("UIReferNow"),

    /**
     * User Register Steps
     */
    USER_REGISTRATION_STARTED("UserRegistrationStarted"),
    USER_REGISTRATION_VALID("UserRegistrationValid"),
    USER_REGISTRATION_REQUESTED("UserRegistrationRequested"),
    USER_REGISTRATION_CONFIRMING("UserRegistrationConfirming"),
    USER_REGISTRATION_SENT("UserRegistrationSent"),
    USER_REGISTRATION_SUCCESS("UserRegistrationSuccess");

    /**
     * Changing a label renames the event in all services, while code that refers to the constant
     * still compiles unchanged.
     */
    private final String label;

    EventType(String label) {
        this.label = label;
    }

    /**
     * Replaces the default, which would give the constant name, for example VX_LAUNCHED, instead
     * of VxLaunched.
     */
    @Override
    public String toString() {
        return label;
    }
}
