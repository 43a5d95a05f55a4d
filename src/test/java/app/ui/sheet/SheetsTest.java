/*
 * Builds MainActivity under Robolectric against the API at TestSupport's base URL and drives its
 * notification list, browser sheet and image sheet through their bindings. setUp saves preferences
 * and resets MainActivity's static notification state before building the activity, so each test
 * starts from the same fragment manager. Helpers make notification models from JSON with expiry
 * dates relative to today, show sheets under fixed tags and find them again after idling. They
 * also run the looper clock until Picasso has put a downloaded image into a view.
 */
package app.ui.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevo.MainActivity;
import com.brimevo.TestSupport;
import com.brimevo.magnusalpha.R;
import com.brimevo.model.GetNotificationsModel;
import com.brimevo.utils.PreferenceHelper;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import app.notification.NotificationAdapter;
import app.notification.NotificationAdapter.NotificationViewHolder;

/** The notifications list, the in-app browser sheet and the image sheet in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SheetsTest {

    /**
     * Base URL of the test API; paths such as "images/offer.png" are appended to it directly.
     */
    private String base;
    private MainActivity activity;
    private FragmentManager manager;

    @Before
    public void setUp() throws Exception {
        base = TestSupport.apiBaseUrl();
        // Sets up Picasso's content provider, from which Picasso takes the application context its
        // loads need.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // With "user_lat" saved, MainActivity skips the location request that
        // MainActivityLocationTest covers.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("user_lat", "1.0");
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("Website", base + "pages/home.html");
        // Static fields outlive a single test, so they are reset before each new activity is
        // built.
        MainActivity.pushNotificationOpened = false;
        MainActivity.notifications = new ArrayList<>();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        manager = activity.getSupportFragmentManager();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Idles first so a pending show or dismiss transaction commits; returns null when no fragment
     * has the tag, which the dismiss checks rely on. The cast takes its type from the caller.
     */
    private <T> T sheet(String tag) {
        idle();
        return (T) manager.findFragmentByTag(tag);
    }

    private static boolean loaded(ImageView image) {
        // Picasso hands finished images on in batches, after a short delay of the looper clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Drawable drawable = image.getDrawable();
        // Either resource id means no downloaded image is in the view yet, so only some other
        // drawable counts as loaded.
        return drawable != null && shadowOf(drawable).getCreatedFromResId() != R.drawable.place_holder
                && shadowOf(drawable).getCreatedFromResId() != R.drawable.ic_launcher;
    }

    /**
     * Today shifted by the given days in the default time zone; inDays(0) is shown as "Exp Today"
     * and inDays(3) as "Exp in 3d".
     */
    private static String inDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    /**
     * Gson reads the lenient single-quoted JSON into the model, so values must not contain a
     * single quote; the ad type is always "1".
     */
    private static GetNotificationsModel notification(String title, String description, String image, String url, int days) {
        return new Gson().fromJson(String.format("{PushNotyTitle:'%s',PushNotyDetailDescription:'%s',PushNotyImage:'%s',"
                + "PushNotyImageAdType:'1',PushNotyURL:'%s',PushNotyExpireDate:'%s'}", title, description, image, url,
                inDays(days)), GetNotificationsModel.class);
    }

    /**
     * The row tap in the list shows the browser sheet under the same tag, so sheet() finds it
     * either way.
     */
    private InAppSheetFragment showBrowser(String url) {
        InAppSheetFragment.newInstance(url).show(manager, "InAppBrowserSheetDialog");
        return sheet("InAppBrowserSheetDialog");
    }

    private ImageSheetFragment showImage(String description, String url, String imageAdType) {
        ImageSheetFragment sheet = new ImageSheetFragment();
        // Every image sheet here loads the same served image, whatever the caller passes.
        sheet.imageUrl = base + "images/offer.png";
        sheet.description = description;
        sheet.url = url;
        sheet.imageAdType = imageAdType;
        sheet.show(manager, "BottomSheetFragment");
        return sheet("BottomSheetFragment");
    }

    /**
     * PorterDuffColorFilter equality compares color and mode, so this matches only a MULTIPLY tint
     * of exactly the resolved color.
     */
    private PorterDuffColorFilter tint(int color) {
        return new PorterDuffColorFilter(ContextCompat.getColor(activity, color), PorterDuff.Mode.MULTIPLY);
    }

    @Test
    public void notificationsListShowsARowEachAndATapOpensItsSheet() throws Exception {
        // The More tab's own load lands first, so it can't replace the list below later.
        assertTrue(TestSupport.idleUntil(() -> MainActivity.notifications.size() == 3));
        // Two rows: one with an image, a description and today's expiry, and one with neither
        // image nor description, expiring in three days.
        MainActivity.notifications = Arrays.asList(
                notification("Weekend offer", "Two for one", base + "images/offer.png", base + "pages/offer.html", 0),
                notification("Opening hours", "", "", base + "pages/home.html", 3));
        activity.changeFragment(R.id.navigation_notifications);
        // The type argument is given explicitly, because it can't be inferred when a field is read
        // off the result.
        RecyclerView list = this.<NotificationsFragment>sheet("notificationFragment").binding.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());

        NotificationViewHolder offer = (NotificationViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Weekend offer", text(offer.titleText));
        assertEquals("Exp Today", text(offer.expiryText));
        assertEquals("Two for one", text(offer.descriptionText));
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // A row with an image is sized to the screen width less 32 pixels, so a 480-pixel-wide
        // screen gives 448.
        assertTrue(TestSupport.idleUntil(() -> loaded(offer.image) && offer.image.getLayoutParams().height == width - 32));
        list.scrollToPosition(1);
        // Advances the clock so the row scrolled to is laid out and bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        NotificationViewHolder hours = (NotificationViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Opening hours", text(hours.titleText));
        assertEquals("Exp in 3d", text(hours.expiryText));
        // A row without an image keeps a 10-pixel-high placeholder.
        assertEquals(10, hours.image.getLayoutParams().height);
        assertEquals(R.drawable.place_holder, shadowOf(hours.image.getDrawable()).getCreatedFromResId());

        // A row with an image opens the image sheet with that row's four fields; the row without
        // one opens the browser sheet on its URL.
        offer.itemView.performClick();
        ImageSheetFragment image = sheet("BottomSheetFragment");
        assertEquals(Arrays.asList(base + "images/offer.png", "Two for one", base + "pages/offer.html", "1"),
                Arrays.asList(image.imageUrl, image.description, image.url, image.imageAdType));
        hours.itemView.performClick();
        InAppSheetFragment browser = sheet("InAppBrowserSheetDialog");
        assertEquals(base + "pages/home.html", shadowOf(browser.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void aRowReboundBeforeItsImageArrivesKeepsThePlaceholder() throws Exception {
        // The adapter is built directly, with parents made by hand, so the test alone decides when
        // each holder is bound.
        NotificationAdapter adapter = new NotificationAdapter(Arrays.asList(
                notification("Weekend offer", "Two for one", base + "images/offer.png?row=0", "", 0),
                notification("Opening hours", "", "", "", 3)), null, activity);
        NotificationViewHolder row = (NotificationViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        NotificationViewHolder other = (NotificationViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        // row is rebound to position 1, which has no image, before position 0's image can arrive.
        adapter.onBindViewHolder(row, 1);
        // Once another row has the same image, the first row's load would have landed too.
        adapter.onBindViewHolder(other, 0);
        assertTrue(TestSupport.idleUntil(() -> loaded(other.image)));
        // The image requested for position 0 must not land in a holder that now shows position 1.
        assertEquals(R.drawable.place_holder, shadowOf(row.image.getDrawable()).getCreatedFromResId());
        assertEquals(10, row.image.getLayoutParams().height);
    }

    @Test
    public void inAppSheetShowsThePageWithTitleHostBackNextShareAndClose() {
        String home = base + "pages/home.html";
        String offer = base + "pages/offer.html";
        InAppSheetFragment sheet = showBrowser(home);
        WebView webView = sheet.binding.webView;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertEquals(home, shadowOf(webView).getLastLoadedUrl());
        // Mixed content is refused, so a secure page loads no insecure parts.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        assertEquals(View.GONE, sheet.binding.nextBackLayout.getVisibility());
        // Robolectric's WebView never calls its client, so the test calls onPageStarted and
        // onPageFinished itself.
        client.onPageStarted(webView, home, null);
        assertEquals(View.VISIBLE, sheet.binding.progressBar.getVisibility());
        assertEquals("", text(sheet.binding.titleText));

        // The pages visited, as the device's WebView records them.
        shadowOf(webView).pushEntryToHistory(home);
        shadowOf(webView).pushEntryToHistory(offer);
        client.onPageFinished(webView, offer);
        assertEquals(View.GONE, sheet.binding.progressBar.getVisibility());
        // The title is taken from webView.getTitle() once the page finishes, and stays empty
        // before that.
        assertEquals(webView.getTitle(), text(sheet.binding.titleText));
        // Only the host is shown, without scheme, port or path.
        assertEquals("127.0.0.1", text(sheet.binding.websiteText));
        assertEquals(View.VISIBLE, sheet.binding.nextBackLayout.getVisibility());
        // At the last of two history entries back is enabled (black) and next disabled.
        assertEquals(tint(R.color.colorBlack), sheet.binding.icBackImage.getColorFilter());
        assertEquals(tint(R.color.colorDisabled), sheet.binding.icNextImage.getColorFilter());
        sheet.binding.icBack.performClick();
        // goBack fires no callback here, so onPageFinished is called by hand for the sheet to tint
        // the icons again.
        client.onPageFinished(webView, home);
        assertEquals(tint(R.color.colorDisabled), sheet.binding.icBackImage.getColorFilter());
        assertEquals(tint(R.color.colorBlack), sheet.binding.icNextImage.getColorFilter());
        sheet.binding.icNext.performClick();
        // After next there is history to go back to once more.
        assertTrue(webView.canGoBack());

        sheet.binding.icLinkShare.performClick();
        // The send intent comes wrapped in a chooser; the text shared is the URL the sheet was
        // opened with, not the page that next moved to.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home, send.getStringExtra(Intent.EXTRA_TEXT));
        sheet.binding.closeDialog.performClick();
        // Closing dismisses the sheet, so its tag no longer finds a fragment.
        assertNull(sheet("InAppBrowserSheetDialog"));
    }

    @Test
    public void imageSheetShowsImageAndDescriptionAndOpensItsUrl() throws Exception {
        String url = base + "pages/offer.html";
        ImageSheetFragment sheet = showImage("Two for one", url, "1");
        // For any type but "AppIcon" the icon row stays hidden and the title text carries the
        // description.
        assertEquals(View.GONE, sheet.binding.rootLayout.getVisibility());
        assertEquals("Two for one", text(sheet.binding.titleText));
        assertTrue(TestSupport.idleUntil(() -> loaded(sheet.binding.aspectImage)));

        // The action button opens the browser sheet on the image sheet's url.
        sheet.binding.actionButton.performClick();
        InAppSheetFragment browser = sheet("InAppBrowserSheetDialog");
        assertEquals(url, shadowOf(browser.binding.webView).getLastLoadedUrl());
        // A tap on iconImage dismisses the image sheet.
        sheet.binding.iconImage.performClick();
        assertNull(sheet("BottomSheetFragment"));
    }

    @Test
    public void appIconTypeShowsTheIconRowAndNoActionWithoutUrl() throws Exception {
        // Type "AppIcon" with an empty url hides the card and the content area holding the action,
        // and shows the icon row with the description.
        ImageSheetFragment sheet = showImage("Thank you", "", "AppIcon");
        View root = sheet.binding.getRoot();
        assertEquals(View.GONE, root.findViewById(R.id.card_view).getVisibility());
        assertEquals(View.VISIBLE, sheet.binding.rootLayout.getVisibility());
        assertEquals("Thank you", text(sheet.binding.descriptionText));
        assertEquals(View.GONE, sheet.binding.contentLayout.getVisibility());
        // The image loads into the icon view instead of the card.
        assertTrue(TestSupport.idleUntil(() -> loaded(root.findViewById(R.id.icAppIcon))));
    }
}
