/*
 * Shows a contact form that posts the query, the SKU name and the device's Android ID to the
 * server. It follows the same progress, toast and cancel-in-onStop pattern as the chat screen.
 * When the fragment's activity is created, it may also load one full-screen ad, from Google or the
 * Audience Network, chosen by MasterApp settings, and show it as soon as it loads. If the user
 * leaves the app through that ad, the time is recorded, and the next onResume reports the elapsed
 * seconds once to AdManager.completeTask.
 */
package com.prinevia.masterapp.contact;

import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.prinevia.masterapp.HomeActivity;
import com.prinevia.masterapp.R;
import com.prinevia.masterapp.ad_manager.AdManager;
import com.prinevia.masterapp.app.AppConstants;
import com.prinevia.masterapp.app.MasterApp;
import com.prinevia.masterapp.server.ContactParams;
import com.prinevia.masterapp.server.ContactResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactFragment extends Fragment {

    @BindView(R.id.et_query)
    EditText etQuery;

    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.progress)
    RelativeLayout progress;


    /**
     * Set by either ad listener when the user leaves through an ad; cleared in onResume after the
     * report.
     */
    private boolean isAdLeftApplication;

    /**
     * Wall-clock milliseconds at the moment the user left through an ad.
     */
    private long timeWhenLeftApplication;

    /**
     * The pending request, kept so onStop can cancel it.
     */
    private Call<ContactResponse> call;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_contact, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The host activity must be a HomeActivity, or this cast throws ClassCastException.
        super.onActivityCreated(savedInstanceState);
        ((HomeActivity) getActivity()).setToolbarTitle("Contact");

        // An ad is requested only when ads are on, full-screen ads are on, and the chosen network
        // has a non-empty ad ID.
        if (MasterApp.getInstance().isLoadAds()) {
            if (MasterApp.getInstance().isLoadFullScreenAd()) {
                // Only the exact string "1" selects Google; any other value, including an empty
                // one, selects the Audience Network.
                if (MasterApp.getInstance().isGoogleAds().equals("1")) {
                    if (!MasterApp.getInstance().getFullScreenAdId().isEmpty())
                        AdMob();

                } else {
                    if (!MasterApp.getInstance().getFBFullScreenAdId().isEmpty())
                        AudienceNetwork();
                }
            }
        }
    }

    @OnClick(R.id.btn_send)
    public void onClick() {

        if (etQuery.getText().toString().isEmpty())
            Toast.makeText(getActivity(), "Please enter message", Toast.LENGTH_SHORT).show();
        else {
            // The overlay is shown here, before ApiCall, and both callbacks hide it.
            progress.setVisibility(View.VISIBLE);
            ApiCall();
        }


    }

    private void ApiCall() {

        ContactParams params = new ContactParams();

        params.setSkuName(AppConstants.SKU_NAME);
        // ANDROID_ID is read from secure settings on each send and goes with the query so the
        // server can tell devices apart.
        String deviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        params.setDeviceId(deviceId);
        params.setQuery(etQuery.getText().toString());

        call = MasterApp.getInstance().getApi().contact(params);
        call.enqueue(new Callback<ContactResponse>() {
            @Override
            public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
                progress.setVisibility(View.GONE);

                try {

                    if (response.isSuccessful()) {
                        // The input is cleared only when status is true; either way the server's
                        // message is shown.
                        if (response.body().isStatus()) {
                            etQuery.getText().clear();

                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // An exception while reading the response, such as a missing body, ends in the
                    // generic error toast.
                    Toast.makeText(getActivity(), getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ContactResponse> call, Throwable t) {
                // A call canceled in onStop lands here too, so it is skipped to avoid UI work and
                // a misleading toast.
                if (!call.isCanceled()) {
                    progress.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


    @Override
    public void onStop() {
        super.onStop();
        if (call != null) {
            call.cancel();
        }
    }


    //region AdMob and Audience Network ads
    private void AdMob() {

        // AdManager creates the ad first and then hands it back; a null result means no listener
        // is set and nothing is shown.
        AdManager.getInstance().createGoogleAd(getActivity());

        final InterstitialAd mInterstitialAd = AdManager.getInstance().getGoogleAd();
        if (mInterstitialAd != null)
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The ad is shown as soon as it loads, with no separate show step elsewhere.
                    mInterstitialAd.show();
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLeftApplication() {

                    // Only this callback marks a Google ad exit, so an ad that is opened and
                    // closed without leaving the app reports nothing.
                    isAdLeftApplication = true;
                    timeWhenLeftApplication = System.currentTimeMillis();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                }
            });
    }

    private void AudienceNetwork() {

        AdManager.getInstance().createFBAd(getActivity());

        // The fully qualified name is needed because the Google InterstitialAd import already uses
        // the short name.
        final com.facebook.ads.InterstitialAd interstitialAdFacebook = AdManager.getInstance().getFBAd();
        if (interstitialAdFacebook != null)
            interstitialAdFacebook.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // The empty-string prefix turns a null error message into the text "null"
                    // rather than throwing.
                    Log.e("full screen Error", "" + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    interstitialAdFacebook.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // For this network a click, not a leave callback, marks the exit, so the time
                    // starts at the click.
                    isAdLeftApplication = true;
                    timeWhenLeftApplication = System.currentTimeMillis();
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });
    }
    //endregion


    @Override
    public void onResume() {
        super.onResume();

        // Example: leaving at 10,000 ms and resuming at 55,500 ms gives 45,500 / 1000, which is 45
        // seconds.
        int timeToSend = (int) (System.currentTimeMillis() - timeWhenLeftApplication) / 1000;
        // Only reported when an ad set the flag, and once per click; without it the start time
        // would still be 0.
        if (isAdLeftApplication) {
            // The flag is reset before reporting, so a second resume without a new ad exit sends
            // nothing.
            isAdLeftApplication = false;
            AdManager.getInstance().completeTask(timeToSend);
        }
    }
}
