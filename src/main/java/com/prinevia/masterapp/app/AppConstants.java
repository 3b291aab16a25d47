/*
 * Holds shared constants and nothing else. They fall into four groups: lookup names with the
 * KEYWORD_ prefix, plain keys and status words, one request code, and build values copied from
 * BuildConfig. The fragments read SKU_NAME from here and send it with every chat and contact
 * request, so the server sees which flavor sent the message.
 */
package com.prinevia.masterapp.app;

import com.prinevia.masterapp.BuildConfig;

public class AppConstants {


    /**
     * These keyword strings are the exact text of each name, so any code that looks values up by
     * them must match character for character.
     */
    public static final String KEYWORD_GOOGLE_BANNER_TOP = "KAdsGoogleTopBannerApp";
    public static final String KEYWORD_GOOGLE_BANNER_BOTTOM = "KAdsGoogleBottomBannerApp";
    public static final String KEYWORD_GOOGLE_FULLSCREEN = "KAdsGoogleInterstitialApp";
    public static final String KEYWORD_GOOGLE_FULLSCREEN_VIDEO = "KAdsGoogleInterstitialVideo";
    public static final String KEYWORD_FB_BANNER_TOP = "KAdsFBTopBannerApp";
    public static final String KEYWORD_FB_BANNER_BOTTOM = "KAdsFBBottomBannerApp";
    public static final String KEYWORD_FB_FULLSCREEN = "KAdsFBInterstitialApp";
    public static final String KEYWORD_CURRENT_VERSION = "KAndroidCurrentVersion";
    public static final String KEYWORD_HARD_UPDATE_VERSION = "KAndroidHardUpdate";
    public static final String KEYWORD_SHARE = "KAndroidShare";
    public static final String KEYWORD_IS_GOOGLE_ADS = "Isadg";
    public static final String KEYWORD_VERSION = "KVersion";
    public static final String KEYWORD_PACKAGE_SIZE = "ketboard_package_size";
    public static final String KEYWORD_TASK_START_TIME = "KAdsTaskStartCountDownTimer";
    public static final String KEYWORD_TASK_END_TIME = "KAdsTaskEndCountDownTimer";
    public static final String KEYWORD_GOOGLE_FULLSCREEN_INTERVAL = "KAdsInterstitialIntervalInSecond";
    public static final String KEYWORD_TELEGRAM = "KTelegram";
    public static final String KEYWORD_YOUTUBE = "KYoutube";
    public static final String KEYWORD_NEW_APP_URL = "KNewApppURL";
    public static final String KEYWORD_LOAD_ADS = "KAdsLoadApp";
    public static final String KEYWORD_LOAD_FULLSCREEN = "KAdsLoadInterstitialApp";





    /**
     * A static final String that starts from a constant expression is itself a compile-time
     * constant, so callers inline this value, and changing BuildConfig needs their recompilation
     * too.
     */
    public static final String SKU_NAME = BuildConfig.SKU_NAME;
    public static final String FONT_FAMILY = "selawik.regular.ttf";


    /**
     * The keys below are plain names; the status words SUCCESS and FAIL, like OPEN and CLOSE, are
     * upper case and differ from the lower-case keys.
     */
    public static final String MASTER_PREF = "master_pref";
    public static final String POSITION = "position";
    public static final String MOBILE_DATA = "mobile_data";
    public static final String WIFI = "wifi";
    public static final String NO_NETWORK = "no_network";
    public static final String CODE = "code";
    public static final String LEVEL = "level";
    public static final String OBJECT = "object";
    public static final String STATUS = "status";
    public static final String SUCCESS = "SUCCESS";
    public static final String FAIL = "FAIL";
    public static final String OPEN = "OPEN";
    public static final String CLOSE = "CLOSE";
    public static final String NOTIFICATION = "my_key";
    public static final String KEYWORD_AMOUNT="keyword_amount";
    public static final String IS_WALLET="is_wallet";
    public static final String IMP_COMPLETE="imp_complete";

    public static final int REQUEST_CODE = 123;

    /**
     * TOPIC_NAME and CHANNEL_ID come from BuildConfig, so each build flavor supplies its own
     * values.
     */
    public static final String TOPIC_NAME = BuildConfig.TOPIC_NAME;
    public static final String CHANNEL_ID = BuildConfig.CHANNEL_ID;
    /**
     * Typed as CharSequence, not String, so unlike the two fields above it is not a compile-time
     * constant and is read at run time.
     */
    public static final CharSequence CHANNEL_NAME = BuildConfig.CHANNEL_NAME;



}
