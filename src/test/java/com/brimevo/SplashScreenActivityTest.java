/*
 * Robolectric tests of SplashScreenActivity, a launcher that, once a 2.5 s delay has passed,
 * checks the connection and asks the API for the store profile. A profile that is not active, a
 * failed request and a retried offline start all end on the account-not-active text, while an
 * active profile is saved and opens MainActivity. Each test that reaches the network first calls
 * TestSupport.apiBaseUrl, so ApiClient is rebuilt against the local server even when an earlier
 * test pointed it elsewhere.
 */
package com.brimevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.network.ApiClient;
import app.network.callback.StoreProfileObserver;

import com.brimevo.magnusalpha.R;
import com.brimevo.model.StoreProfileModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void launcherStartsWithItsLayout() {
        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertNotNull(activity.binding);
        assertEquals(View.VISIBLE, activity.binding.splashImage.getVisibility());
    }

    /** Starts the launcher and lets the 2.5 s delay pass. */
    private static SplashScreenActivity launchAndWait() {
        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // With the looper paused, the delayed start only runs when the clock moves, so this moves
        // it 2500 ms and runs what became due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return activity;
    }

    private static boolean showsAccountNotActive(SplashScreenActivity activity) {
        // All three must hold: the account-not-active text, the splash image gone and the
        // empty-text block shown.
        return activity.getString(R.string.account_not_active).contentEquals(activity.binding.tvEmptyText.getText())
                && activity.binding.splashImage.getVisibility() == View.GONE
                && activity.binding.emptyText.getVisibility() == View.VISIBLE;
    }

    @Test
    public void leavingWithinTheDelayLoadsNothing() {
        // The screen is destroyed before the delay ends; once the delay passes, no dialog may have
        // appeared.
        Robolectric.buildActivity(SplashScreenActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void asksForProfile2206AndShowsAccountNotActive() throws Exception {
        TestSupport.apiBaseUrl();
        SplashScreenActivity activity = launchAndWait();
        // The stand-in holds profile 2206 only: any other id answers an empty list ("No Data").
        assertTrue(TestSupport.idleUntil(() -> showsAccountNotActive(activity)));
    }

    @Test
    public void errorShowsItsMessageAndEndsOnAccountNotActive() throws Exception {
        // A socket bound to port 0 takes a free port and is closed at the end of the try, leaving
        // a URL on which nothing listens, so the request fails to connect.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("api.base.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        // Clears the cached client so that the next request uses the new address.
        ApiClient.instance = null;
        try {
            SplashScreenActivity activity = launchAndWait();
            assertTrue(TestSupport.idleUntil(() -> showsAccountNotActive(activity)));
            // The failed request shows this toast before the screen ends on account-not-active.
            assertEquals("Weak internet connection detected. Please check you network connection.",
                    ShadowToast.getTextOfLatestToast());
        } finally {
            // Points ApiClient back at the local server so that later tests are not left with the
            // closed port.
            TestSupport.apiBaseUrl();
        }
    }

    @Test
    public void offlineShowsNoInternetBarWhoseRetryAsksAgain() throws Exception {
        TestSupport.apiBaseUrl();
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the screen shows the no-internet bar once the delay has passed.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashScreenActivity activity = launchAndWait();
        TextView bar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.no_internet), bar.getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Back online, the bar's retry asks for the profile again, which ends on
        // account-not-active.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(TestSupport.idleUntil(() -> showsAccountNotActive(activity)));
    }

    /** Behind the account check: the test's own active profile handed to the launcher's observer. */
    @Test
    public void activeProfileIsSavedAndOpensMainActivity() throws Exception {
        TestSupport.apiBaseUrl();
        // A one-slot array lets the lambda below store the observer it sees.
        StoreProfileObserver[] observer = new StoreProfileObserver[1];
        // This hook is called for each Observable subscription; it keeps the launcher's
        // StoreProfileObserver and returns it unchanged, so the real request still goes out.
        RxJavaPlugins.setOnObservableSubscribe((source, subscriber) -> {
            if (subscriber instanceof StoreProfileObserver) {
                observer[0] = (StoreProfileObserver) subscriber;
            }
            return subscriber;
        });
        SplashScreenActivity activity;
        try {
            activity = launchAndWait();
        } finally {
            // Removed in finally so that later subscriptions, in this test or in others, are not
            // captured.
            RxJavaPlugins.setOnObservableSubscribe(null);
        }
        JsonObject profile;
        // Profile 2206 comes from the same data file the server reads, with the path taken
        // relative to the working directory.
        try (FileReader data = new FileReader("stubs/api-data.json")) {
            profile = JsonParser.parseReader(data).getAsJsonObject().getAsJsonObject("profiles").getAsJsonObject("2206");
        }
        // The profile is made active and given a password only for the model; the password is then
        // dropped from the JSON, so the loop below checks every other field while the assertion
        // before it checks that the password was not saved.
        profile.addProperty("active", true);
        profile.addProperty("Password", "store-pass");
        StoreProfileModel model = new Gson().fromJson(profile, StoreProfileModel.class);
        profile.remove("Password");

        // Feeds the active profile straight to the observer, as if the server had answered with
        // it.
        observer[0].handleResult(Collections.singletonList(model));

        Map<String, ?> saved = activity.getSharedPreferences("magnusalpha_prefs", Context.MODE_PRIVATE).getAll();
        assertFalse(saved.containsKey("Password"));
        // Each field must be saved as its text: a boolean true read back from preferences prints
        // as "true", the same as the JSON's getAsString.
        for (Map.Entry<String, JsonElement> entry : profile.entrySet()) {
            assertEquals(entry.getKey(), entry.getValue().getAsString(), String.valueOf(saved.get(entry.getKey())));
        }
        // An active profile opens MainActivity and finishes the launcher.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
