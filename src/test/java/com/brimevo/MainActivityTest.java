/*
 * Robolectric tests of MainActivity's home WebView, bottom navigation, notification badge, push
 * launches and recreation. setUp points ApiClient at the local API server through TestSupport,
 * seeds the saved Website and a notification count of 3, and resets MainActivity's static flags,
 * which outlive any one activity. The shadow WebView only records URLs and history, so the tests
 * call the fragment's WebViewClient callbacks themselves to play page starts, finishes and errors.
 * Requests that reach the server finish on other threads, so tests wait for them with
 * TestSupport.idleUntil rather than a single idle.
 */
package com.brimevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.HomeFragment;
import app.ui.sheet.ImageSheetFragment;

import com.brimevo.magnusalpha.R;
import com.brimevo.utils.PreferenceHelper;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Main screen behind the account check: home, previous/next, tabs, push launch and badge. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;
    private PreferenceHelper prefs;
    private String home;
    private String offer;

    @Before
    public void setUp() throws Exception {
        home = TestSupport.apiBaseUrl() + "pages/home.html";
        offer = home.replace("home", "offer");
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceHelper.getInstance(app);
        // The saved Website is the URL the home tab loads and reloads; notification_count is the
        // number the badge shows until the notifications are opened.
        prefs.putString("Website", home);
        prefs.putString("user_lat", "1.0");
        prefs.putInt("notification_count", 3);
        // These statics keep their values from one activity to the next, so each test starts them
        // from false and an empty list; sheetAfterPush polls pushNotificationOpened.
        MainActivity.pushNotificationOpened = false;
        MainActivity.notifications = new ArrayList<>();
        MainActivity.notificationsOpened = false;
        MainActivity.backgroundFlag = false;
        MainActivity.userLeftApp = false;
        MainActivity.homeShown = false;
        // Creates PicassoProvider by hand so that Picasso has its context when the screen loads
        // images.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private MainActivity start() {
        // setup() runs create, start, postCreate, resume and visible, so the screen is fully shown
        // when it is returned.
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    private static void idle() {
        // Runs the tasks already due on the main looper, such as showing a Snackbar or committing
        // a fragment transaction, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HomeFragment homeOf(MainActivity activity) {
        return (HomeFragment) activity.getHomeFragment();
    }

    private static WebView web() {
        // The fragment keeps its WebView in a static field, so the helpers reach it without going
        // through the fragment.
        return HomeFragment.sharedWebView;
    }

    private static WebViewClient client() {
        // The client the home fragment installed; calling its methods plays the page events that a
        // real load would send.
        return shadowOf(web()).getWebViewClient();
    }

    private static BottomNavigationView nav(MainActivity activity) {
        return activity.getBinding().navView;
    }

    private static BadgeDrawable badge(MainActivity activity) {
        return nav(activity).getBadge(R.id.navigation_notifications);
    }

    /** Pulls to refresh through the listener that the fragment set, as the gesture would. */
    private static void pullToRefresh(MainActivity activity) throws Exception {
        // SwipeRefreshLayout has no public call that fires its listener (setRefreshing does not),
        // so the field is read by reflection and onRefresh is called directly.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(homeOf(activity).refreshLayout)).onRefresh();
    }

    private static String dialogMessage() {
        // AlertDialog puts its message in android.R.id.message, so this reads the text of the last
        // dialog shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void assertIcon(int drawable, boolean enabled, MenuItem item) {
        // The shadow drawable remembers the resource it was inflated from, so the icon is checked
        // by resource id: an enabled button and its greyed icon are two different drawables, such
        // as ic_undo and ic_undo_disabled.
        assertEquals(drawable, shadowOf(item.getIcon()).getCreatedFromResId());
        assertEquals(enabled, item.isEnabled());
    }

    @Test
    public void homeLoadsSavedWebsiteWithProgressAndErrorToast() {
        MainActivity activity = start();
        // Startup loads the saved Website and forbids mixed content; with a URL set, the empty
        // layout stays hidden.
        assertEquals(home, shadowOf(web()).getLastLoadedUrl());
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web().getSettings().getMixedContentMode());
        assertEquals(View.GONE, homeOf(activity).emptyLayout.getVisibility());
        // The progress bar follows the client callbacks: shown on page start, hidden on finish.
        client().onPageStarted(web(), home, null);
        assertEquals(View.VISIBLE, homeOf(activity).progressBar.getVisibility());
        client().onPageFinished(web(), home);
        assertEquals(View.GONE, homeOf(activity).progressBar.getVisibility());
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the error's description, not a fixed text,
        // becomes the toast.
        client().onReceivedError(web(), -2, "net::ERR_NAME_NOT_RESOLVED", home);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyWebsiteShowsEmptyLayout() {
        prefs.putString("Website", "");
        MainActivity activity = start();
        // With an empty Website nothing is loaded at all and the empty layout is shown instead.
        assertNull(shadowOf(web()).getLastLoadedUrl());
        assertEquals(View.VISIBLE, homeOf(activity).emptyLayout.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsWebsiteAndOfflineOffersRetry() throws Exception {
        MainActivity activity = start();
        // Loading another page first makes the refresh visible: a pull reloads the saved Website,
        // not the page on screen, so the last URL goes from offer back to home.
        web().loadUrl(offer);
        pullToRefresh(activity);
        assertEquals(home, shadowOf(web()).getLastLoadedUrl());
        // The spinner stays on until the load finishes.
        assertTrue(homeOf(activity).refreshLayout.isRefreshing());
        client().onPageFinished(web(), home);
        assertFalse(homeOf(activity).refreshLayout.isRefreshing());

        web().loadUrl(offer);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the screen counts as offline; the pull then shows the no-internet
        // bar once the looper idles and loads nothing, so offer stays the last URL.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        pullToRefresh(activity);
        idle();
        TextView bar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.no_internet), bar.getText().toString());
        assertEquals(offer, shadowOf(web()).getLastLoadedUrl());
        // Back online, the bar's action retries the refresh and loads the saved Website.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(home, shadowOf(web()).getLastLoadedUrl());
    }

    @Test
    public void previousAndNextStepThroughHistoryOnHomeAndReturnHomeFromOtherTabs() {
        MainActivity activity = start();
        MenuItem previous = nav(activity).getMenu().findItem(R.id.navigation_previous);
        MenuItem next = nav(activity).getMenu().findItem(R.id.navigation_next);
        // History is home then offer, with offer current: back is possible and forward is not, and
        // onPageFinished is where the buttons are set from that history.
        shadowOf(web()).pushEntryToHistory(home);
        shadowOf(web()).pushEntryToHistory(offer);
        client().onPageFinished(web(), offer);
        assertIcon(R.drawable.ic_undo, true, previous);
        assertIcon(R.drawable.ic_redo_disabled, false, next);

        // Selecting Previous steps the WebView back rather than switching screens; the finish on
        // home then swaps the two buttons' states.
        nav(activity).setSelectedItemId(R.id.navigation_previous);
        assertEquals(home, web().getUrl());
        client().onPageFinished(web(), home);
        assertIcon(R.drawable.ic_undo_disabled, false, previous);
        assertIcon(R.drawable.ic_redo, true, next);

        nav(activity).setSelectedItemId(R.id.navigation_more);
        // Leaving home for More disables Next.
        assertIcon(R.drawable.ic_redo_disabled, false, next);
        // A page that finishes while More is shown enables the buttons by the history again.
        client().onPageFinished(web(), home);
        // From another tab, Next first brings the home fragment back and leaves the URL as it is;
        // only a second Next, with home shown, steps forward to offer.
        nav(activity).setSelectedItemId(R.id.navigation_next);
        idle();
        assertSame(activity.getHomeFragment(), activity.getCurrentFragment());
        assertFalse(activity.getHomeFragment().isHidden());
        assertEquals(home, web().getUrl());
        nav(activity).setSelectedItemId(R.id.navigation_next);
        assertEquals(offer, web().getUrl());
    }

    @Test
    public void tabsSetTitleAndAppIconAndClearNotificationBadge() throws Exception {
        MainActivity activity = start();
        // The screen loads its notification list from the server at start; the test waits for the
        // three it expects so the tab has something to open.
        assertTrue(TestSupport.idleUntil(() -> MainActivity.notifications.size() == 3));
        // Opening Notifications shows its fragment and title, hides the app icon and clears both
        // the badge and the saved count.
        nav(activity).setSelectedItemId(R.id.navigation_notifications);
        idle();
        assertSame(activity.getNotificationFragment(), activity.getCurrentFragment());
        assertEquals(activity.getString(R.string.title_notifications), activity.getBinding().toolbarTitle.getText().toString());
        assertEquals(View.GONE, activity.getBinding().appIconLayout.getVisibility());
        assertFalse(badge(activity).isVisible());
        assertEquals(0, prefs.getInt("notification_count", -1));

        nav(activity).setSelectedItemId(R.id.navigation_more);
        assertEquals(activity.getString(R.string.title_more), activity.getBinding().toolbarTitle.getText().toString());
        nav(activity).setSelectedItemId(R.id.navigation_home);
        // Home shows the app icon and hides the title text.
        assertEquals(View.VISIBLE, activity.getBinding().appIconLayout.getVisibility());
        assertEquals(View.GONE, activity.getBinding().toolbarTitle.getVisibility());
    }

    @Test
    public void notificationsTabWithoutNotificationsSwitchesToMore() throws Exception {
        MainActivity activity = start();
        assertTrue(TestSupport.idleUntil(() -> MainActivity.notifications.size() == 3));
        // Emptying the list after the load leaves Notifications nothing to show: the screen moves
        // the selection to More and says so in a dialog, yet still clears the badge and the count.
        MainActivity.notifications = new ArrayList<>();
        nav(activity).setSelectedItemId(R.id.navigation_notifications);
        idle();
        assertEquals(R.id.navigation_more, nav(activity).getSelectedItemId());
        assertSame(activity.getMoreFragment(), activity.getCurrentFragment());
        assertEquals("No Notifications", dialogMessage());
        assertFalse(badge(activity).isVisible());
        assertEquals(0, prefs.getInt("notification_count", -1));
    }

    /**
     * Launches the screen as a tapped push would, with the advertisement id in pushNotyURL, checks
     * the badge before and after the push is handled, and returns the fragment under tag, or null
     * when tag is null.
     */
    private Fragment sheetAfterPush(String pushId, String tag) throws Exception {
        // Marks notifications as enabled in the shadow NotificationManager before the screen is
        // created.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("is_notification", true).putExtra("pushNotyURL", pushId));
        // Only create() runs here; at that point the badge already shows the saved count of 3.
        MainActivity activity = controller.create().get();
        assertTrue(badge(activity).isVisible());
        assertEquals(3, badge(activity).getNumber());
        // The rest of setup; the test then waits, up to ten seconds, for the screen to clear
        // pushNotificationOpened, which it takes as the push having been handled.
        controller.start().postCreate(null).resume().visible();
        assertTrue(TestSupport.idleUntil(() -> !MainActivity.pushNotificationOpened));
        // Handling the push clears the badge and resets the saved count to 0.
        assertFalse(badge(activity).isVisible());
        assertEquals(0, prefs.getInt("notification_count", -1));
        return tag == null ? null : activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void pushLaunchOpensAdvertisementInImageSheet() throws Exception {
        // Id 5 has an advertisement with a description, which opens in the image sheet with offer
        // as its link.
        ImageSheetFragment sheet = (ImageSheetFragment) sheetAfterPush("5", "BottomSheetFragment");
        assertEquals("Two for one on all items this weekend.", sheet.description);
        assertEquals(offer, sheet.url);
    }

    @Test
    public void pushLaunchWithNoAdvertisementSaysNoData() throws Exception {
        // Id 7 has no advertisement, so no sheet opens and a dialog says so.
        sheetAfterPush("7", null);
        assertEquals("No data found", dialogMessage());
    }

    @Test
    public void pushLaunchWithNonNumberAsksForMinusTwoAndOpensUrlOnlyOneInBrowserSheet() throws Exception {
        // The stand-in's data holds a URL-only advertisement (no image, no description) under -2.
        assertEquals(offer, sheetAfterPush("news", "InAppBrowserSheetDialog").requireArguments().getString("url"));
    }

    @Test
    public void notificationBroadcastShowsOrHidesBadge() {
        // A count of 4, unlike setUp's 3, shows that the badge's number comes from this saved
        // value.
        prefs.putInt("notification_count", 4);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        // The local broadcast with is_notification true shows the badge; the same broadcast
        // without the extra hides it.
        broadcasts.sendBroadcast(new Intent("notification").putExtra("is_notification", true));
        idle();
        assertTrue(badge(activity).isVisible());
        assertEquals(4, badge(activity).getNumber());
        broadcasts.sendBroadcast(new Intent("notification"));
        idle();
        assertFalse(badge(activity).isVisible());

        // Once the screen is destroyed, the same broadcast no longer shows the badge.
        controller.pause().stop().destroy();
        broadcasts.sendBroadcast(new Intent("notification").putExtra("is_notification", true));
        idle();
        assertFalse(badge(activity).isVisible());
    }

    @Test
    public void recreatedScreenHoldsEachFragmentOnce() {
        // recreate() destroys the screen and builds it again from saved state; the fragment
        // manager restores its fragments, so a screen that added them all again would hold more
        // than five, and Home must be the fragment tagged Home.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(5, activity.getSupportFragmentManager().getFragments().size());
        assertSame(activity.getHomeFragment(), activity.getSupportFragmentManager().findFragmentByTag("Home"));
    }
}
