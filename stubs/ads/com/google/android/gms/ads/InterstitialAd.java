// Stand-in for the Google Mobile Ads SDK (no ad service here): loading always succeeds, and show()
// opens a plain full-screen dialog that says it is an ad; a tap on it counts as a click that leaves
// the app, and closing it closes the ad.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always reports a load, whatever the request or ad unit id; the SDK can call
     * onAdFailedToLoad, and it throws when no ad unit id is set.
     */
    public void loadAd(AdRequest request) {
        // Posted, as the SDK answers later: a listener set right after this call still hears it.
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdLoaded());
    }

    public void show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("Ad (Google)\n" + adUnitId);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> {
            adListener.onAdClicked();
            adListener.onAdLeftApplication();
        });
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> adListener.onAdClosed());
        dialog.show();
        adListener.onAdOpened();
    }
}
