/*
 * Drives MainActivity's location flow under Robolectric by setting permission and provider state
 * on shadows before the activity is built. The Dexter screen the activity starts is then created
 * by hand and fed permission results. The tests check the dialogs that appear, the settings
 * screens started for result, and whether the private fusedLocationClient field, read through
 * reflection, has been set. The last test puts a recording proxy in that field, delivers a fix
 * through the private locationCallback, and checks the saved coordinates and each
 * removeLocationUpdates call.
 */
package com.brimevo;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brimevo.utils.PreferenceHelper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** MainActivity asks for location through Dexter while no "user_lat" is saved. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLocationTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance(app).putString("Website", TestSupport.apiBaseUrl() + "pages/home.html");
        // Static, so it is reset before each activity is built.
        MainActivity.pushNotificationOpened = false;
        // Dexter keeps its one request in a static instance, which a test that leaves the request
        // open (rationale shown, DexterActivity never created) would leave "ongoing": drop it.
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        // Setting a static field through reflection passes null as the target object.
        dexter.set(null, null);
    }

    /**
     * Permission and provider state must be set before setup, because the activity checks them
     * while it is created; granted false grants nothing.
     */
    private ActivityController<MainActivity> start(boolean granted, boolean locationOn) {
        if (granted) {
            shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        }
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, locationOn);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, locationOn);
        // setup runs the activity to resumed, by which time its location checks have run.
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
    }

    /** The Dexter screen that the activity started, created as the device would. */
    private DexterActivity dexterScreen(MainActivity activity) {
        // Robolectric records the started intent without creating the activity, so the Dexter
        // screen is built from that intent and only created.
        return Robolectric.buildActivity(DexterActivity.class, shadowOf(activity).getNextStartedActivity()).create().get();
    }

    /**
     * The fields are private, so reflection opens them; a name that doesn't match MainActivity's
     * field makes getDeclaredField throw NoSuchFieldException.
     */
    private static Field field(String name) throws Exception {
        Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object client(MainActivity activity) throws Exception {
        // Null until the activity starts location updates, which is how the tests tell that
        // updates began.
        return field("fusedLocationClient").get(activity);
    }

    /** Checks the latest dialog's title and taps its positive button. */
    private static void accept(String title) {
        // The cast fails unless the latest dialog is an AppCompat AlertDialog, and the title is
        // found by AppCompat's id.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void locationOffAsksToEnableItAndTheResultStartsUpdates() throws Exception {
        // Permission granted but both providers off.
        MainActivity activity = start(true, false).get();
        assertNull(client(activity));
        // The positive button on the "Enable Location" dialog opens the system location settings
        // for a result.
        accept("Enable Location");
        IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.intent.getAction());
        assertEquals(1001, settings.requestCode);
        // Even a cancelled result from settings, with the providers still off, leads to a client
        // being set.
        shadowOf(activity).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null);
        assertNotNull(client(activity));
    }

    @Test
    public void rationaleDialogAllowAsksForThePermissionAndAGrantStartsUpdates() throws Exception {
        // Makes Dexter show the rationale dialog instead of asking at once.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true);
        MainActivity activity = start(false, true).get();
        DexterActivity dexter = dexterScreen(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // "Allow" on the rationale dialog asks for the permission, but updates wait for the
        // answer.
        accept("Permission Required");
        assertNull(client(activity));
        assertEquals(ACCESS_FINE_LOCATION, shadowOf(dexter).getLastRequestedPermission().requestedPermissions[0]);
        dexter.onRequestPermissionsResult(42, new String[] {ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // The grant reaches the activity once the looper runs, and then updates start.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(client(activity));
    }

    @Test
    public void deniedOffersThisAppsSettings() throws Exception {
        // Without a rationale Dexter asks straight away; the denial then brings up the dialog.
        MainActivity activity = start(false, true).get();
        dexterScreen(activity).onRequestPermissionsResult(42, new String[] {ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        accept("Permission Required");
        IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        // The app's own details screen is opened, addressed by a "package:" URI with this package
        // name.
        assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());
        // Both settings screens use request code 1001.
        assertEquals(1001, settings.requestCode);
    }

    @Test
    public void grantedWithLocationOnStartsUpdatesUntilAFixOrPause() throws Exception {
        // Permission granted and providers on, so updates start during setup.
        ActivityController<MainActivity> controller = start(true, true);
        MainActivity activity = controller.get();
        assertNotNull(client(activity));
        // A client that records what the activity asks of it takes the place of Play services' one.
        List<String> clientCalls = new ArrayList<>();
        // Every call returns null, and only the method names are kept, in call order.
        field("fusedLocationClient").set(activity, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    clientCalls.add(method.getName());
                    return null;
                }));
        // A fix at latitude 40.5 and longitude -3.25, which are saved as the strings "40.5" and
        // "-3.25".
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.5);
        fix.setLongitude(-3.25);
        ((LocationCallback) field("locationCallback").get(activity))
                .onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        assertEquals("40.5", PreferenceHelper.getInstance(app).getString("user_lat", ""));
        assertEquals("-3.25", PreferenceHelper.getInstance(app).getString("user_long", ""));
        // One fix is enough to stop updates.
        assertEquals(Collections.singletonList("removeLocationUpdates"), clientCalls);
        // Pausing removes updates again although they were already removed, so a second call is
        // recorded.
        controller.pause();
        assertEquals(Arrays.asList("removeLocationUpdates", "removeLocationUpdates"), clientCalls);
    }
}
