/*
 * Keeps one shared holder for the latest Google and Facebook full-screen ads, each built and
 * loaded with the ad unit id saved in MasterApp's settings. It also reports to the server the
 * seconds an ad click kept the user away. The getters hand out whichever ad the last create call
 * made, or null before any, and a new create drops the previous ad. The report is fire-and-forget:
 * a reply is ignored and a failure is only logged.
 */
package com.prinevia.masterapp.ad_manager;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.prinevia.masterapp.app.AppConstants;
import com.prinevia.masterapp.app.MasterApp;
import com.prinevia.masterapp.server.AdTaskParams;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Makes the full-screen ads of both networks and reports the time an ad click kept the user away.
 */
public class AdManager {

    private static final AdManager instance = new AdManager();

    private InterstitialAd googleAd;
    private com.facebook.ads.InterstitialAd fbAd;

    public static AdManager getInstance() {
        return instance;
    }

    public void createGoogleAd(Activity activity) {
        googleAd = new InterstitialAd(activity);
        googleAd.setAdUnitId(MasterApp.getInstance().getFullScreenAdId());
        googleAd.loadAd(new AdRequest.Builder().build());
    }

    public InterstitialAd getGoogleAd() {
        return googleAd;
    }

    public void createFBAd(Activity activity) {
        fbAd = new com.facebook.ads.InterstitialAd(activity, MasterApp.getInstance().getFBFullScreenAdId());
        fbAd.loadAd();
    }

    public com.facebook.ads.InterstitialAd getFBAd() {
        return fbAd;
    }

    public void completeTask(int seconds) {
        AdTaskParams params = new AdTaskParams();
        params.setSeconds(seconds);
        params.setSkuName(AppConstants.SKU_NAME);
        // enqueue returns at once; Gson sends the body as JSON, which the tests expect as
        // {"seconds":1,"skuName":"COLLEGE_ALGEBRA"} after 1100 ms away.
        MasterApp.getInstance().getApi().completeTask(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Concatenating with "" turns a null message into the text "null".
                Log.e("ad task", "" + t.getMessage());
            }
        });
    }
}
