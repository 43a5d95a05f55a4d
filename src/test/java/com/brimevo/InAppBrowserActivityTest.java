/*
 * Starts InAppBrowserActivity before each test with the home page in the "pushNotyURL" extra,
 * whose lower-case p differs from the key the dialog activity reads. One test checks the host and
 * title texts, the share chooser, and that close finishes the activity. The other pushes history
 * entries into Robolectric's WebView and calls onPageFinished by hand. It checks that the back and
 * next bar appears and that each icon is black when its move is possible and disabled otherwise.
 */
package com.brimevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.brimevo.magnusalpha.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class InAppBrowserActivityTest {

    /**
     * Only recorded by the WebView, never fetched.
     */
    private static final String HOME = "http://127.0.0.1:8080/pages/home.html";
    private static final String OFFER = "http://127.0.0.1:8080/pages/offer.html";

    private InAppBrowserActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(InAppBrowserActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                InAppBrowserActivity.class).putExtra("pushNotyURL", HOME)).setup().get();
    }

    /**
     * PorterDuffColorFilter equality compares color and mode, so only a MULTIPLY tint of exactly
     * this color passes.
     */
    private void assertTint(ImageView icon, int color) {
        assertEquals(new PorterDuffColorFilter(ContextCompat.getColor(activity, color), PorterDuff.Mode.MULTIPLY),
                icon.getColorFilter());
    }

    @Test
    public void showsHostAndTitleSharesTheUrlAndCloses() {
        // Only the host is shown, so scheme, port and path are dropped.
        assertEquals("127.0.0.1", activity.binding.tvWebsite.getText().toString());
        assertEquals(HOME, shadowOf(activity.binding.webview).getLastLoadedUrl());
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.binding.webview.getSettings().getMixedContentMode());
        // The title is filled in only on onPageFinished, which the test calls itself.
        shadowOf(activity.binding.webview).getWebViewClient().onPageFinished(activity.binding.webview, HOME);
        // Robolectric's WebView gives the page's URL as its title.
        assertEquals(HOME, activity.binding.tvTitle.getText().toString());

        activity.binding.icLinkShare.performClick();
        // The share is wrapped in a chooser, and the send intent travels as its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(HOME, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.binding.closeDialog.performClick();
        // Close finishes the activity rather than going back in the page history.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backNextBarAndTintFollowTheHistory() {
        // With no history yet the bar is hidden and both icons are disabled.
        assertEquals(View.GONE, activity.binding.nextBackLayout.getVisibility());
        assertTint(activity.binding.icBackImage, R.color.colorDisabled);
        assertTint(activity.binding.icNextImage, R.color.colorDisabled);

        // A link followed: there is history to go back to.
        ShadowWebView webview = shadowOf(activity.binding.webview);
        // Two entries leave the view on the second, with one to go back to.
        webview.pushEntryToHistory(HOME);
        webview.pushEntryToHistory(OFFER);
        webview.getWebViewClient().onPageFinished(activity.binding.webview, OFFER);
        assertEquals(View.VISIBLE, activity.binding.nextBackLayout.getVisibility());
        assertTint(activity.binding.icBackImage, R.color.colorBlack);
        assertTint(activity.binding.icNextImage, R.color.colorDisabled);

        activity.binding.icBack.performClick();
        // goBack moves the recorded history but fires no callback, so onPageFinished is called to
        // tint the icons again.
        webview.getWebViewClient().onPageFinished(activity.binding.webview, HOME);
        assertEquals(HOME, activity.binding.webview.getUrl());
        // At the first entry the bar stays visible, since a forward move is now possible.
        assertEquals(View.VISIBLE, activity.binding.nextBackLayout.getVisibility());
        assertTint(activity.binding.icBackImage, R.color.colorDisabled);
        assertTint(activity.binding.icNextImage, R.color.colorBlack);

        activity.binding.icNext.performClick();
        // Next returns to the later entry.
        assertEquals(OFFER, activity.binding.webview.getUrl());
    }
}
