/*
 * Starts BrowserDialogActivity with a URL in the "PushNotyURL" extra and checks how its WebView is
 * given that URL. One test calls the WebViewClient callbacks itself to watch the progress bar. The
 * other removes the active network before start, reads the Snackbar's no-internet text, restores
 * the network and taps the Snackbar's action.
 */
package com.brimevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brimevo.magnusalpha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowserDialogActivityTest {

    /**
     * Robolectric's WebView only records the URL it is asked to load, so this page is never
     * fetched.
     */
    private static final String PAGE = "http://127.0.0.1:8080/pages/offer.html";

    /**
     * setup runs the activity through create, start and resume, so the intent's URL has been
     * handled by the time it is returned.
     */
    private static BrowserDialogActivity start() {
        return Robolectric.buildActivity(BrowserDialogActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BrowserDialogActivity.class).putExtra("PushNotyURL", PAGE)).setup().get();
    }

    @Test
    public void loadsThePageWithProgressWhileItLoads() {
        BrowserDialogActivity activity = start();
        assertEquals(PAGE, shadowOf(activity.binding.webview).getLastLoadedUrl());
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.binding.webview.getSettings().getMixedContentMode());
        WebViewClient client = shadowOf(activity.binding.webview).getWebViewClient();
        // The client is called by hand, because Robolectric's WebView doesn't call it.
        client.onPageStarted(activity.binding.webview, PAGE, null);
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
        client.onPageFinished(activity.binding.webview, PAGE);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    }

    @Test
    public void offlineShowsNoInternetBarWhoseRetryLoadsThePage() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same connection can be restored before the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the activity see no connection while it starts.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BrowserDialogActivity activity = start();
        // Runs posted work so the Snackbar is in the view tree before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is loaded while offline.
        assertNull(shadowOf(activity.binding.webview).getLastLoadedUrl());
        TextView bar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.no_internet), bar.getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With the network back, the Snackbar's action loads the same URL.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(PAGE, shadowOf(activity.binding.webview).getLastLoadedUrl());
    }
}
