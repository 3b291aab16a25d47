package com.prinevia.masterapp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as its launcher does, against a mock server on the base URL's port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final MockWebServer server = new MockWebServer();
    protected ActivityController<HomeActivity> controller;

    @Before
    public void startServer() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 8080);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Starts HomeActivity and opens the screen of the given menu item; 0 keeps the start screen. */
    protected View open(int menuItem) {
        // setup() takes the activity through create, start, resume and visible, as a real launch
        // would.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        if (menuItem != 0)
            shadowOf(controller.get()).clickMenuItem(menuItem);
        // Runs the pending fragment transaction, so the container already holds the chosen screen.
        shadowOf(getMainLooper()).idle();
        return controller.get().findViewById(R.id.container);
    }

    protected static void send(View screen, String text) {
        ((EditText) screen.findViewById(R.id.et_query)).setText(text);
        screen.findViewById(R.id.btn_send).performClick();
        // lets ButterKnife take the next click
        shadowOf(getMainLooper()).idle();
    }

    /** Sends "hello" and returns the toast that follows. */
    protected static String sendAndAwaitToast(View screen) throws InterruptedException {
        ShadowToast.reset();
        send(screen, "hello");
        await(() -> ShadowToast.shownToastCount() > 0);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the condition holds, for 5 s at most. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round idles the looper so that callbacks for replies that have arrived can run; on
        // timeout it returns quietly and the caller's assertion reports the failure.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }
}
