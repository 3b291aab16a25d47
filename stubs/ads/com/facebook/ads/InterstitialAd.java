// Stand-in for the Facebook Audience Network SDK (no ad service here): loading succeeds for any
// placement id but an empty one, and show() opens a plain full-screen dialog that says it is an ad;
// a tap on it counts as a click, and closing it dismisses the ad.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd implements Ad {

    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Posted, so that a listener set right after this call still hears the result.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null)
                return;
            if (placementId.isEmpty())
                listener.onError(this, new AdError("No placement id"));
            else
                listener.onAdLoaded(this);
        });
    }

    /**
     * Always opens the dialog and returns true, even before a load; the SDK's show() returns false
     * when no ad has loaded.
     */
    public boolean show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("Ad (Facebook)\n" + placementId);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> listener.onAdClicked(this));
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> listener.onInterstitialDismissed(this));
        dialog.show();
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        return true;
    }
}
