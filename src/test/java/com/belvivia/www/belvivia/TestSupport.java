package com.belvivia.www.belvivia;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belvivia.stub.server.BackendServer;
import com.belvivia.www.belvivia.common.GlobalParams;
import com.belvivia.www.belvivia.common.widget.CancelEditView;
import com.belvivia.www.belvivia.ui.login.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: the backend stand-in, waiting for the app's requests, logging in through the app. */
public final class TestSupport {

    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    private TestSupport() {
    }

    /** The backend stand-in with its seed data, fresh for each test. */
    public static BackendServer server() {
        BackendServer server = BackendServer.start();
        // Drops state left by earlier tests, back to the seed data.
        server.reset();
        return server;
    }

    /** Runs the main looper until the condition holds (the app's requests run on Rx's io threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 250 rounds of 20 ms, about 5 s, before the final assert fails.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // Checks once more so a late success still passes.
        assertTrue("timed out waiting", condition.call());
    }

    /** Lets the app's pending requests and posts finish. */
    public static void settle() throws Exception {
        // A fixed wait of about 300 ms, for work that has no condition to poll.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view as a user would and lets the click's work run. */
    public static void click(View view) {
        // Fails the test if the view has no click listener.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through LoginActivity as a user would. */
    public static void login(String phone, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CancelEditView) activity.findViewById(R.id.ce_account)).getEditText().setText(phone);
        ((CancelEditView) activity.findViewById(R.id.ce_pwd)).getEditText().setText(password);
        click(activity.findViewById(R.id.btn_login));
        // Login counts as done once the app has stored a user ID.
        waitFor(() -> GlobalParams.sUser.getUser_ID() != null);
    }

    public static void login() throws Exception {
        login(PHONE, PASSWORD);
    }

    /** Calls the backend stand-in directly as the logged-in user (to set up a state). */
    public static JsonObject api(String actionAndQuery) throws Exception {
        // actionAndQuery must already contain "?", since the token is appended with "&". The
        // request uses the token of the login performed through the app.
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.start().baseUrl() + "/api/"
                + actionAndQuery + "&token=" + GlobalParams.sToken).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStreamReader reader = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** The activity that the given one started last, or null. */
    public static Intent nextStarted(Activity activity) {
        // Each call takes the next recorded start, so repeated calls do not return the same
        // intent.
        return shadowOf(activity).getNextStartedActivity();
    }
}
