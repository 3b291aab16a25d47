/*
 * Application object that other classes reach through the static getInstance(): it opens the
 * private settings file at start and builds the Retrofit server API on first use, then keeps it.
 * The ad getters read saved switches and ids. On a fresh install they default to ads on,
 * full-screen ads on, Google chosen as "1", a fixed Google id and an empty Facebook id.
 */
package com.prinevia.masterapp.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.prinevia.masterapp.R;
import com.prinevia.masterapp.server.Api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the server API and the ad settings saved in {@link AppConstants#MASTER_PREF}.
 */
public class MasterApp extends Application {

    private static MasterApp instance;

    private Api api;
    private SharedPreferences preferences;

    public static MasterApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line has run, so nothing may call it before the
        // application is created.
        instance = this;
        preferences = getSharedPreferences(AppConstants.MASTER_PREF, MODE_PRIVATE);
    }

    public Api getApi() {
        // Built on the first call and cached, so the base URL resource is read once per process.
        if (api == null) {
            // Callbacks run on the main thread, where the screens touch their views.
            api = new Retrofit.Builder()
                    .baseUrl(getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    public boolean isLoadAds() {
        return preferences.getBoolean(AppConstants.KEYWORD_LOAD_ADS, true);
    }

    public boolean isLoadFullScreenAd() {
        return preferences.getBoolean(AppConstants.KEYWORD_LOAD_FULLSCREEN, true);
    }

    /**
     * A string flag, not a boolean: the tests choose Facebook by saving "0".
     */
    public String isGoogleAds() {
        return preferences.getString(AppConstants.KEYWORD_IS_GOOGLE_ADS, "1");
    }

    public String getFullScreenAdId() {
        return preferences.getString(AppConstants.KEYWORD_GOOGLE_FULLSCREEN, "ca-app-pub-3940256099942544/1033173712");
    }

    public String getFBFullScreenAdId() {
        return preferences.getString(AppConstants.KEYWORD_FB_FULLSCREEN, "");
    }
}
