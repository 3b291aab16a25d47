/*
 * Drives the contact screen's full-screen ad through the ad classes under stubs and the mock
 * server. With default settings a Google ad dialog opens with the screen, and a tap followed by a
 * return reports the seconds away once. A saved "0" shows the Facebook placement instead, and ads
 * off or an empty chosen id show no ad. Settings go into the preference file MasterApp reads.
 */
package com.prinevia.masterapp.contact;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinevia.masterapp.AppTest;
import com.prinevia.masterapp.R;
import com.prinevia.masterapp.app.AppConstants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ContactAdTest extends AppTest {

    private static SharedPreferences.Editor settings() {
        // On commit, clear() is applied before the puts chained after it, so each case starts from
        // the defaults plus its own settings.
        return RuntimeEnvironment.getApplication().getSharedPreferences(AppConstants.MASTER_PREF, 0).edit().clear();
    }

    /** Opens Contact, taps its ad unless told not to, and returns to the screen after the time away. */
    private String openTapAndReturn(boolean tap, long millisAway) throws InterruptedException {
        open(R.id.menu_contact);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The ad dialog of both ad classes holds one TextView as its content, and its text names
        // the network and the id.
        TextView view = (TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        if (tap)
            view.performClick();
        Thread.sleep(millisAway);
        // Pause then resume stands for leaving for the ad and coming back; the test expects the
        // report after the resume.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        return view.getText().toString();
    }

    @Test
    public void adClickIsReportedInWholeSecondsOnceOnReturn() throws Exception {
        openTapAndReturn(true, 1100);
        assertEquals("{\"seconds\":1,\"skuName\":\"COLLEGE_ALGEBRA\"}",
                server.takeRequest(10, SECONDS).getBody().readUtf8());
        // A second return without a new click must send nothing more.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertNull(server.takeRequest(1, SECONDS));
    }

    @Test
    public void facebookAdWhenGoogleIsNotChosen() throws Exception {
        // Facebook is chosen by the string "0", and its placement id must be non-empty for the ad
        // to load.
        settings().putString(AppConstants.KEYWORD_IS_GOOGLE_ADS, "0")
                .putString(AppConstants.KEYWORD_FB_FULLSCREEN, "fb-placement").commit();
        assertTrue(openTapAndReturn(true, 0).contains("fb-placement"));
        assertEquals("/ad_task", server.takeRequest(10, SECONDS).getPath());
    }

    @Test
    public void noAdWhenAdsAreOffOrTheChosenIdIsEmpty() {
        // Each editor starts with clear(), so committing one in the loop applies its case alone.
        // The last case fails because the default Facebook id is empty.
        SharedPreferences.Editor[] cases = {
                settings().putBoolean(AppConstants.KEYWORD_LOAD_ADS, false),
                settings().putBoolean(AppConstants.KEYWORD_LOAD_FULLSCREEN, false),
                settings().putString(AppConstants.KEYWORD_GOOGLE_FULLSCREEN, ""),
                settings().putString(AppConstants.KEYWORD_IS_GOOGLE_ADS, "0")};
        for (SharedPreferences.Editor settings : cases) {
            settings.commit();
            open(R.id.menu_contact);
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void noReportOnResumeWithoutClick() throws Exception {
        // Without a tap, a pause and resume must send no report.
        openTapAndReturn(false, 0);
        assertNull(server.takeRequest(1, SECONDS));
    }
}
