/*
 * Robolectric tests of NotificationDetailActivity, started with the image, details and URL extras
 * a push carries: it shows the details, loads the image URL in its WebView with mixed content
 * forbidden, and shows More only when there is a URL; a click on More starts BrowserDialogActivity
 * with that same URL.
 */
package com.brimevo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationDetailActivityTest {

    /**
     * No server runs for these tests: the shadow WebView only records the URL it is given.
     */
    private static final String IMAGE = "http://127.0.0.1:8080/images/offer.png";
    private static final String PAGE = "http://127.0.0.1:8080/pages/offer.html";

    private static NotificationDetailActivity start(String url) {
        return Robolectric.buildActivity(NotificationDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NotificationDetailActivity.class).putExtra("PushNotyImage", IMAGE)
                .putExtra("PushNotyDetails", "Two for one this weekend.").putExtra("PushNotyURL", url)).setup().get();
    }

    @Test
    public void showsDetailsAndImageAndMoreOpensTheBrowserDialog() {
        NotificationDetailActivity activity = start(PAGE);
        assertEquals("Two for one this weekend.", activity.binding.descriptionText.getText().toString());
        assertEquals(IMAGE, shadowOf(activity.binding.webview).getLastLoadedUrl());
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.binding.webview.getSettings().getMixedContentMode());
        assertEquals(View.VISIBLE, activity.binding.moreLayout.getVisibility());

        activity.binding.moreLayout.performClick();
        // Robolectric records the started intent instead of launching the activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserDialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(PAGE, started.getStringExtra("PushNotyURL"));
    }

    @Test
    public void withoutUrlMoreIsGone() {
        // An empty URL counts as no URL.
        assertEquals(View.GONE, start("").binding.moreLayout.getVisibility());
    }
}
