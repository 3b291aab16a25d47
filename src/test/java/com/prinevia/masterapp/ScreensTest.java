/*
 * Checks the chat and contact screens end to end against the mock server: the posted path and
 * JSON, the toasted reply, empty text, refusals, an error status, a null body, a refused
 * connection, and a reply that lands after the screen stops. Each reply is enqueued before the
 * send it answers, since MockWebServer serves its queue in order.
 */
package com.prinevia.masterapp;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTest {

    /** Chat, the start screen, and Contact. */
    private static final int[] SCREENS = {0, R.id.menu_contact};

    private static MockResponse reply(boolean status, String message) {
        // Builds the JSON by concatenation, so the message must hold no quote or backslash.
        return new MockResponse().setBody("{\"status\":" + status + ",\"message\":\"" + message + "\"}");
    }

    private static String text(View screen) {
        return ((TextView) screen.findViewById(R.id.et_query)).getText().toString();
    }

    @Test
    public void chatSendPostsTextAndToastsReply() throws Exception {
        server.enqueue(reply(true, "Stored"));
        View chat = open(0);

        assertEquals("Stored", sendAndAwaitToast(chat));
        RecordedRequest request = server.takeRequest(10, SECONDS);
        assertEquals("POST /chat HTTP/1.1", request.getRequestLine());
        // Gson writes the fields in declaration order, and the SKU comes from
        // AppConstants.SKU_NAME.
        assertEquals("{\"query\":\"hello\",\"skuName\":\"COLLEGE_ALGEBRA\"}", request.getBody().readUtf8());
        // A success clears the text field and hides the progress view.
        assertEquals("", text(chat));
        assertEquals(View.GONE, chat.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void contactSendPostsDeviceIdAndToastsReply() throws Exception {
        // Robolectric starts with no device id, so one is stored before the contact screen opens,
        // and the test expects it in the body.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
        server.enqueue(reply(true, "Stored"));
        View contact = open(R.id.menu_contact);
        assertEquals("Contact", controller.get().getTitle().toString());

        assertEquals("Stored", sendAndAwaitToast(contact));
        RecordedRequest request = server.takeRequest(10, SECONDS);
        assertEquals("POST /contact HTTP/1.1", request.getRequestLine());
        assertEquals("{\"deviceId\":\"device-1\",\"query\":\"hello\",\"skuName\":\"COLLEGE_ALGEBRA\"}",
                request.getBody().readUtf8());
        assertEquals("", text(contact));
    }

    @Test
    public void emptyTextSendsNothing() {
        // The two screens' empty-text toasts differ by an exclamation mark, so each is checked
        // against its own text.
        send(open(0), "");
        assertEquals("Please enter message!", ShadowToast.getTextOfLatestToast());
        send(open(R.id.menu_contact), "");
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void refusalErrorStatusAndMissingBody() throws Exception {
        for (int screen : SCREENS) {
            View view = open(screen);
            server.enqueue(reply(false, "Refused"));
            assertEquals("Refused", sendAndAwaitToast(view));
            // A refusal keeps the typed text for another try.
            assertEquals("hello", text(view));

            // an error status only hides the progress
            server.enqueue(new MockResponse().setResponseCode(500));
            View progress = view.findViewById(R.id.progress);
            send(view, "hello");
            await(() -> progress.getVisibility() == View.GONE);
            assertEquals(View.GONE, progress.getVisibility());
            // The count still holds only the refusal's toast, because ShadowToast was last reset
            // before that send; so the 500 reply added none.
            assertEquals(1, ShadowToast.shownToastCount());

            // A JSON null body becomes a null response object, which gets the generic error toast.
            server.enqueue(new MockResponse().setBody("null"));
            assertEquals(view.getContext().getString(R.string.something_wrong), sendAndAwaitToast(view));
        }
    }

    @Test
    public void refusedConnectionToastsNoInternet() throws Exception {
        // With the server shut down, port 8080 refuses connections, so each send fails at once.
        server.shutdown();
        for (int screen : SCREENS) {
            View view = open(screen);
            assertEquals(view.getContext().getString(R.string.no_internet), sendAndAwaitToast(view));
            assertEquals(View.GONE, view.findViewById(R.id.progress).getVisibility());
        }
    }

    @Test
    public void leavingScreenCancelsCallWithoutToast() throws Exception {
        for (int screen : SCREENS) {
            // The headers are held back for 1 s, so the call is still open when the screen stops.
            server.enqueue(reply(true, "late").setHeadersDelay(1, SECONDS));
            send(open(screen), "hello");
            // Waits until the request has arrived, so the stop happens while the reply is still
            // pending.
            server.takeRequest(10, SECONDS);
            controller.pause().stop();
            // the reply would have come by now
            Thread.sleep(1500);
            shadowOf(getMainLooper()).idle();
        }
        // Checked once after both screens: neither cancelled call may have shown a toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
