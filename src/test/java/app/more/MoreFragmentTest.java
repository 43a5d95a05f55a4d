/*
 * Robolectric tests that build MainActivity, find its More tab fragment by the tag "moreFragment"
 * and drive its views. setUp writes preferences and resets MainActivity's static fields before
 * each test, because static fields keep their values from one test to the next in the same
 * process. The helpers wait for main-looper work to finish, read the URL that the in-app browser
 * sheet loaded, fetch the latest dialog and poll for the notification count.
 */
package app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brimevo.MainActivity;
import com.brimevo.TestSupport;
import com.brimevo.magnusalpha.R;
import com.brimevo.utils.PreferenceHelper;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.ui.sheet.InAppSheetFragment;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    private MainActivity activity;
    private MoreFragment more;

    @Before
    public void setUp() throws Exception {
        String base = TestSupport.apiBaseUrl();
        // These preferences are written before start() builds the activity, so they are already in
        // place when the activity starts up.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("user_lat", "1.0");
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("Website", base + "pages/home.html");
        // Static state, so a list or flag left over from an earlier test would otherwise carry
        // into this one.
        MainActivity.notifications = new ArrayList<>();
        MainActivity.pushNotificationOpened = false;
        MainActivity.backgroundFlag = false;
    }

    private void start(boolean notificationsEnabled) {
        // The shadow's notification switch is set before the activity is built, so the activity
        // sees that state from the very start.
        enableNotifications(notificationsEnabled);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        more = (MoreFragment) activity.getSupportFragmentManager().findFragmentByTag("moreFragment");
    }

    private static void enableNotifications(boolean enabled) {
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(enabled);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the sheet under the tag it is shown with and dismisses it, so a later click in the
     * same test finds the newly shown sheet rather than this one. It then returns the last URL the
     * shadow WebView loaded.
     */
    private String sheetUrl() {
        idle();
        InAppSheetFragment sheet = (InAppSheetFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("InAppBrowserSheetDialog");
        sheet.dismiss();
        idle();
        // After dismissal the binding field still holds the WebView, so its shadow can still be
        // read.
        return shadowOf(sheet.binding.webView).getLastLoadedUrl();
    }

    private static AlertDialog latestDialog() {
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The count arrives asynchronously, so a single idle may come too early; this polls until the
     * text equals the expected value.
     */
    private boolean countShown(String count) throws InterruptedException {
        return TestSupport.idleUntil(() -> count.equals(more.binding.enableDisableNotifications.getText().toString()));
    }

    @Test
    public void moreSharesTheAppLinkAndShowsAbout() {
        start(true);
        more.binding.shareLayout.performClick();
        // The share action starts a chooser, so the ACTION_SEND intent has to be taken from its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("https://play.google.com/store/apps/details?id=com.brimevo.magnusalpha"));

        assertEquals("Ver. 1.4", more.binding.versionText.getText().toString());
        more.binding.versionLayout.performClick();
        assertEquals("https://www.sample.example/", sheetUrl());
    }

    @Test
    public void privacyPolicyOpensTheSavedLinkElseTheFixedPage() {
        start(true);
        View privacy = more.binding.legalCard.findViewById(R.id.gotoPrivacy);
        // Child 0 is the header of the expandable card; tapping it shows the hidden privacy row.
        more.binding.legalCard.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, privacy.getVisibility());

        privacy.performClick();
        assertEquals("https://www.sample.example/_useragreement.aspx", sheetUrl());
        // Saved after the activity has started, and the next click already opens it, so the link
        // is read at click time.
        PreferenceHelper.getInstance(activity).putString("LinkedIn", "https://www.sample.example/privacy");
        privacy.performClick();
        assertEquals("https://www.sample.example/privacy", sheetUrl());
    }

    @Test
    public void enabledNotificationsShowTheCountAndOpenTheTabOrSayNoNotifications() throws Exception {
        start(true);
        assertTrue(countShown("3"));
        more.binding.notificationLayout.performClick();
        idle();
        assertEquals(3, MainActivity.notifications.size());
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("notificationFragment").isHidden());
        assertEquals(R.id.navigation_notifications,
                ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getSelectedItemId());

        // Putting an empty list into the view model's LiveData sets the count to "0", and tapping
        // the row then shows a dialog instead of switching tabs.
        more.viewModel.notifications.setValue(new ArrayList<>());
        assertTrue(countShown("0"));
        more.binding.notificationLayout.performClick();
        TextView message = latestDialog().findViewById(android.R.id.message);
        assertEquals("No Notifications", message.getText().toString());
    }

    @Test
    public void disabledNotificationsAskAndAllowOpensTheSettings() throws Exception {
        start(false);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(View.VISIBLE, more.binding.enableDisableNotifications.getVisibility());

        more.binding.notificationLayout.performClick();
        AlertDialog dialog = latestDialog();
        TextView title = dialog.findViewById(R.id.alertTitle);
        assertTrue(title.getText().toString().endsWith("Would Like To Send You Notifications"));
        // Declining starts nothing, so no activity is queued.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadow.getNextStartedActivity());

        more.binding.notificationLayout.performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Taken from the started-for-result queue, because the settings screen is opened with a
        // request code.
        Intent settings = shadow.getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        // Turned on in the settings; back with request 101 the state is checked again.
        enableNotifications(true);
        // A cancelled result still makes the permission check run again.
        shadow.receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(countShown("3"));
    }

    @Test
    public void firstVisitBadgeOnMoreIsClearedWhenMoreIsSelected() {
        // With notifications off, the More item shows a badge numbered 1 on the first visit.
        start(false);
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        BadgeDrawable badge = nav.getBadge(R.id.navigation_more);
        assertTrue(badge.isVisible());
        assertEquals(1, badge.getNumber());

        nav.setSelectedItemId(R.id.navigation_more);
        idle();
        assertFalse(badge.isVisible());
        // Selecting More hides the badge and saves first_visit as true.
        assertTrue(PreferenceHelper.getInstance(activity).getBoolean("first_visit", false));
    }
}
