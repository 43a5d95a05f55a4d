/*
 * Hosts the app's main screen: five fragments share one container and are switched by hiding and
 * showing them, driven by the bottom navigation bar. `onCreate` asks for fine location only when
 * no position is stored yet, then adds every fragment, hands item selection to a
 * `BottomNavListener`, and sets the badges from the launch intent and preferences.
 * `currentFragment` records which fragment is visible, and each switch hides it before showing the
 * next one. Location updates start on a grant or on activity result 1001 and stop in `onPause`. A
 * local broadcast receiver registered in `onResume` keeps the notifications badge current, and
 * companion flags hold state read from other classes.
 */
package com.brimevo

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.brimevo.magnusalpha.R
import com.brimevo.model.GetNotificationsModel
import com.brimevo.utils.OnFragmentInteractionListener
import com.brimevo.utils.PreferenceHelper
import com.brimevo.utils.Utility

import app.ui.binding.MainBindingBase
import app.navigation.AppSettingsListener
import app.navigation.BottomNavListener
import app.navigation.DismissDialogListener
import app.navigation.DismissDialogSingletonListener
import app.navigation.LocationSettingsListener
import app.navigation.LocationUpdateCallback
import app.home.HomeFragment
import app.more.MoreFragment
import app.ui.sheet.NotificationsFragment
import com.brimevo.ui.previous.PreviousFragment
import com.brimevo.ui.next.NextFragment

import java.util.ArrayList

class MainActivity : AppCompatActivity(), OnFragmentInteractionListener {
    /**
     * Milliseconds between requested location updates; the fastest rate is half of this, 10_000 /
     * 2 = 5_000 ms.
     */
    private val updateInterval = 10_000L
    private val fastestInterval = updateInterval / 2

    companion object {
        /**
         * Process-wide list; `showMoreFragment` picks the notifications tab icon by whether this
         * list is empty.
         */
        @JvmField var notifications: List<@JvmSuppressWildcards GetNotificationsModel> = ArrayList()
        @JvmField var notificationsOpened = false
        @JvmField var pushNotificationOpened = false
        @JvmField var pushNotificationUrl = ""
        /**
         * Set true in `onCreate` and false in `onStop`.
         */
        var inForeground = false
        @JvmField var backgroundFlag = false
        @JvmField var userLeftApp = false
        @JvmField var homeShown = false
        val instance: MainActivity? = null

        /**
         * The dialog can't be dismissed by back or an outside tap, so the user must choose. If
         * `token` is null, "Allow" only closes the dialog and no system prompt follows.
         */
        fun showLocationPermissionDialog(activity: MainActivity, token: PermissionToken?) {

            val builder = AlertDialog.Builder(
                ContextThemeWrapper(
                    activity,
                    R.style.MaterialComponentsAlertDialogStyle
                )
            )
            builder.setTitle("Permission Required")
            builder.setCancelable(false)
            builder.setMessage("Please allow to get your current location to send you alert for local offers in your area.")

            builder.setPositiveButton("Allow") { dialog, which ->
                token?.continuePermissionRequest()
            }
            builder.setNegativeButton("Don't Allow", DismissDialogSingletonListener.instance)
            val alertDialog = builder.create()
            alertDialog.show()
        }

        @JvmStatic fun pauseLocationUpdates(activity: MainActivity) {
            activity.removeLocationUpdates()
        }

        /**
         * Returns true when either GPS or the network provider is on. Only when both are off does
         * the grant path show the "Enable Location" dialog.
         */
        fun isLocationEnabled(activity: MainActivity): Boolean {
            val locationManager: LocationManager =
                activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER
            )
        }
    }

    /**
     * The fragments are created with the activity and added once in `onCreate`; switching never
     * recreates them.
     */
    val notificationFragment: Fragment = NotificationsFragment()
    val moreFragment: Fragment = MoreFragment()
    val homeFragment: Fragment = HomeFragment()
    /**
     * Must name the fragment now shown, because every switch hides this one first; a stale value
     * leaves two fragments visible.
     */
    var currentFragment: Fragment = homeFragment
    private val previousFragment: Fragment = PreviousFragment()
    private val nextFragment: Fragment = NextFragment()
    /**
     * These three `lateinit` fields are set only in `startLocationUpdates`; code that stops
     * updates checks `fusedLocationClient` before touching them.
     */
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private val fragmentManager: FragmentManager = supportFragmentManager

    /**
     * Null until `onCreate` binds the layout, so each `binding!!` use before that throws.
     */
    var binding: MainBindingBase? = null

    /**
     * A broadcast with `is_notification` true shows the notifications badge with the stored
     * "notification_count" (0 if unset), e.g. 3 gives a badge of 3. Any other broadcast, including
     * one without extras, hides the badge.
     */
    private val notificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val extras = intent.extras
            if (extras != null && extras.getBoolean("is_notification", false)) {
                binding!!.navView.getOrCreateBadge(
                    binding!!.navView.menu.findItem(R.id.navigation_notifications).itemId
                )?.apply {
                    isVisible = true
                    number = PreferenceHelper.getInstance(this@MainActivity)
                        .getInt("notification_count", 0)
                }
            } else {
                hideNotificationBadge()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // No saved state is handed on, so fragments of an earlier instance aren't restored beside
        // the ones added below.
        super.onCreate(null)
        inForeground = true

        // Location is only requested while no position has been stored yet
        if (PreferenceHelper.getInstance(this).getString("user_lat", "")!!.length < 2) {
            // Dexter reports asynchronously through exactly one of the three callbacks below, so
            // `onCreate` carries on and binds the layout before any of them runs.
            Dexter.withContext(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(object : PermissionListener {
                    // With permission held, updates start only if a provider is on; otherwise a
                    // non-cancelable dialog offers location settings through
                    // `LocationSettingsListener`.
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        if (isLocationEnabled(this@MainActivity)) {
                            startLocationUpdates()
                        } else {
                            val activity = this@MainActivity
                            val builder = AlertDialog.Builder(
                                ContextThemeWrapper(
                                    activity,
                                    R.style.MaterialComponentsAlertDialogStyle
                                )
                            )
                            builder.setTitle("Enable Location")
                            builder.setCancelable(false)
                            builder.setMessage("Please enable location to send you alert for local offers in your area.")

                            builder.setPositiveButton("Enable", LocationSettingsListener(activity))
                            builder.setNegativeButton("Cancel", DismissDialogListener())
                            val alertDialog = builder.create()
                            alertDialog.show()
                        }
                    }

                    // The custom dialog's "Allow" continues the permission token, so the system asks
                    // and a grant starts location updates.
                    override fun onPermissionRationaleShouldBeShown(
                        request: PermissionRequest?,
                        token: PermissionToken?
                    ) {
                        showLocationPermissionDialog(this@MainActivity, token)
                    }

                    // On denial the user is pointed to the app's settings screen, since asking
                    // again here would not show the system prompt.
                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        val builder = AlertDialog.Builder(
                            ContextThemeWrapper(
                                this@MainActivity,
                                R.style.MaterialComponentsAlertDialogStyle
                            )
                        )
                        builder.setTitle("Permission Required")
                        builder.setCancelable(false)
                        builder.setMessage("Please allow location access in Settings to send you alert for local offers in your area.")

                        builder.setPositiveButton("Settings", AppSettingsListener(this@MainActivity))
                        builder.setNegativeButton("Cancel", DismissDialogListener())
                        val alertDialog = builder.create()
                        alertDialog.show()
                    }

                }).check()
        }

        // Must come before any `binding!!` use below; the receiver that also uses `binding` is
        // registered later, in `onResume`.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_main
        )

        // All five fragments go into the same container in one transaction, with only home left
        // visible. Later switches hide and show them instead of replacing them, so each keeps its
        // views and state.
        fragmentManager.beginTransaction().apply {
            add(R.id.nav_host_fragment, homeFragment, "Home")
            add(R.id.nav_host_fragment, previousFragment, "prevFragment")
                .hide(previousFragment)
            add(R.id.nav_host_fragment, notificationFragment, "notificationFragment")
                .hide(notificationFragment)
            add(R.id.nav_host_fragment, nextFragment, "nextFragment")
                .hide(nextFragment)
            add(R.id.nav_host_fragment, moreFragment, "moreFragment")
                .hide(moreFragment)
        }.commit()
        // From here, item selection is handled by a `BottomNavListener` built on this activity.
        binding!!.navView.setOnNavigationItemSelectedListener(
            BottomNavListener(
                this
            )
        )

        // The launch intent decides the notifications badge when notifications are enabled. If
        // `is_notification` is true, the badge shows the stored count and the intent's URL is kept
        // for later reading; otherwise the badge is hidden.
        if (Utility.areNotificationsEnabled(this)) {
            var pushNotyPayload = intent.extras
            var pushNotyURL = ""
            var is_notification = false
            if (pushNotyPayload != null) {
                is_notification = pushNotyPayload.getBoolean("is_notification", false)
                // Falls back to "" when the extra is missing.
                pushNotyURL = pushNotyPayload.getString("pushNotyURL", "")
            }
            if (is_notification) {
                pushNotificationOpened = true
                binding!!.navView.getOrCreateBadge(
                    binding!!.navView.menu.findItem(R.id.navigation_notifications)
                        .itemId
                )?.apply {
                    isVisible = true
                    number = PreferenceHelper.getInstance(this@MainActivity)
                        .getInt("notification_count", 0)
                }
                pushNotificationOpened = true
                pushNotificationUrl = pushNotyURL
            } else {
                hideNotificationBadge()
            }
        } else if (!PreferenceHelper.getInstance(this).getBoolean("first_visit", false)) {

            binding!!.navView.getOrCreateBadge(
                binding!!.navView.menu.findItem(R.id.navigation_more).itemId
            )?.apply {
                isVisible = true
                number = 1
            }
        }
        // Clearing the tint lets each drawable show its own colours instead of the navigation
        // bar's tint.
        binding!!.navView.itemIconTintList = null



        // Previous and next start with their disabled icons; `updateNavigationButtons` swaps them
        // once the web view has history.
        binding!!.navView.menu.findItem(R.id.navigation_next).apply {
            icon = getDrawable(R.drawable.ic_redo_disabled)
        }
        binding!!.navView.menu.findItem(R.id.navigation_previous).apply {
            icon = getDrawable(R.drawable.ic_undo_disabled)
        }

        binding!!.toolbarTitle.visibility = View.GONE
    }

    /**
     * Returns null if called before `onCreate` has bound the layout.
     */
    fun getContentLayout(): ConstraintLayout? {
        return binding?.rootLayout
    }


    /**
     * Hides the visible fragment, shows notifications, records it as current and swaps the app
     * icon for a title.
     */
    fun showNotificationsFragment() {
        fragmentManager.beginTransaction().apply {
            hide(currentFragment)
            show(notificationFragment)
        }.commit()
        currentFragment = notificationFragment
        binding!!.appIconLayout.visibility = View.GONE
        binding!!.toolbarTitle.visibility = View.VISIBLE
        binding!!.toolbarTitle.text = getString(R.string.title_notifications)
    }

    /**
     * `getOrCreateBadge` creates a badge if none exists yet, so this always leaves a hidden badge
     * with a count of 0.
     */
    fun hideNotificationBadge() {
        binding!!.navView.getOrCreateBadge(
            binding!!.navView.menu.findItem(R.id.navigation_notifications).itemId
        )?.apply {
            isVisible = false
            number = 0
        }
    }

    /**
     * Same switch as the notifications tab. It also sets the notifications tab icon: the selector
     * icon when `notifications` has entries, otherwise the unselected one.
     */
    fun showMoreFragment() {
        fragmentManager.beginTransaction().apply {
            hide(currentFragment)
            show(moreFragment)
        }.commit()
        currentFragment = moreFragment
        binding!!.appIconLayout.visibility = View.GONE
        binding!!.toolbarTitle.visibility = View.VISIBLE
        binding!!.toolbarTitle.text = getString(R.string.title_more)
        if (notifications.size > 0) {
            binding!!.navView.menu.findItem(R.id.navigation_notifications)
                .apply { icon = getDrawable(R.drawable.ic_notification_selector) }
        } else {
            binding!!.navView.menu.findItem(R.id.navigation_notifications)
                .apply { icon = getDrawable(R.drawable.ic_notification_unselected) }
        }
    }

    /**
     * Leaves `currentFragment` unchanged, so the check below still sees the fragment being left;
     * `changeFragment` assigns home afterwards. Content reloads only when coming from home itself,
     * previous or next. Coming from notifications or more, e.g., skips `initContent` and leaves
     * `homeShown` as it was.
     */
    fun showHomeFragment() {
        fragmentManager.beginTransaction().apply {
            hide(currentFragment)
            show(homeFragment)
        }.commit()
        binding!!.appIconLayout.visibility = View.VISIBLE
        binding!!.toolbarTitle.visibility = View.GONE
        if (currentFragment != notificationFragment && currentFragment != moreFragment) {
            homeShown = true
            (homeFragment as HomeFragment).initContent()
        }
    }

    /**
     * Returns to home without calling `initContent` or setting `homeShown`, unlike
     * `showHomeFragment`.
     */
    fun resetToHomeFragment() {
        fragmentManager.beginTransaction().apply {
            hide(currentFragment)
            show(homeFragment)
        }.commit()
        currentFragment = homeFragment
        binding!!.appIconLayout.visibility = View.VISIBLE
        binding!!.toolbarTitle.visibility = View.GONE
    }

    /**
     * Maps each navigation item id to a switch; unknown ids do nothing.
     */
    override fun changeFragment(itemId: Int) {
        when (itemId) {
            R.id.navigation_home -> {
                showHomeFragment()
                currentFragment = homeFragment
            }

            // On home, previous steps back in the shared web view if it has history; on any other
            // fragment it only returns to home.
            R.id.navigation_previous -> {
                if (currentFragment == homeFragment) {
                    if (HomeFragment.sharedWebView.canGoBack()) {
                        HomeFragment.sharedWebView.goBack()
                    }
                } else {
                    resetToHomeFragment()
                }
            }

            R.id.navigation_notifications -> {
                notificationsOpened = true
                showNotificationsFragment()
                // Called directly so the fragment refreshes each time the tab is chosen, since
                // hide/show transactions don't resume it again.
                notificationFragment.onResume()
                binding!!.navView.selectedItemId =
                    R.id.navigation_notifications
            }

            // Mirrors the previous case, stepping forward in the web view instead.
            R.id.navigation_next -> {
                if (currentFragment == homeFragment) {
                    if (HomeFragment.sharedWebView.canGoForward()) {
                        HomeFragment.sharedWebView.goForward()
                    }
                } else {
                    resetToHomeFragment()
                }
            }

            R.id.navigation_more -> {
                showMoreFragment()
            }
        }
    }

    /**
     * Syncs the previous and next items with the web view's history: each item is enabled with its
     * active icon, or disabled with its greyed icon.
     */
    fun updateNavigationButtons() {
        if (HomeFragment.sharedWebView.canGoBack()) {
            binding!!.navView.menu.findItem(R.id.navigation_previous).apply {
                isEnabled = true
            }
            binding!!.navView.menu.findItem(R.id.navigation_previous).apply {
                icon = getDrawable(R.drawable.ic_undo)
            }
        } else {
            binding!!.navView.menu.findItem(R.id.navigation_previous).apply {
                icon = getDrawable(R.drawable.ic_undo_disabled)
            }
            binding!!.navView.menu.findItem(R.id.navigation_previous).apply {
                isEnabled = false
            }
        }
        if (HomeFragment.sharedWebView.canGoForward()) {
            binding!!.navView.menu.findItem(R.id.navigation_next).apply {
                icon = getDrawable(R.drawable.ic_redo)
            }
            binding!!.navView.menu.findItem(R.id.navigation_next).apply {
                isEnabled = true
            }
        } else {
            binding!!.navView.menu.findItem(R.id.navigation_next).apply {
                icon = getDrawable(R.drawable.ic_redo_disabled)
            }
            binding!!.navView.menu.findItem(R.id.navigation_next).apply {
                isEnabled = false
            }
        }
    }

    /**
     * Builds a new request and callback on each call: 10 s interval, 5 s fastest, high accuracy.
     * Delivery on the main looper runs `LocationUpdateCallback` on the main thread.
     */
    fun startLocationUpdates() {
        locationRequest = LocationRequest.create()
        locationRequest.interval = updateInterval
        locationRequest.fastestInterval = fastestInterval
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationCallback = LocationUpdateCallback(this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    /**
     * Only the latest `locationCallback` is removed; the `isInitialized` check covers the case
     * where updates were never started.
     */
    private fun removeLocationUpdates() {
        if (::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }

    /**
     * Only request code 1001 starts updates again; the result code and data aren't read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            startLocationUpdates()
        }
    }

    /**
     * Updates stop whenever the activity pauses. `onResume` doesn't restart them; only the grant
     * path and `onActivityResult` start them.
     */
    override fun onPause() {
        super.onPause()
        if (::fusedLocationClient.isInitialized) {
            removeLocationUpdates()
        }
    }

    override fun onResume() {
        super.onResume()
        // The receiver listens only for local broadcasts with action "notification" and runs on
        // the main thread, so it can touch the nav badge. It is unregistered first, so resuming
        // again doesn't register it twice.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                notificationReceiver,
                IntentFilter("notification")
            )
    }

    /**
     * Matches the registration in `onResume`, so the receiver doesn't outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
    }

    override fun onStop() {
        super.onStop()
        inForeground = false
    }

    /**
     * The system calls this when the user leaves on purpose, e.g. by pressing Home; the flag is
     * set here and never cleared in this class.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        userLeftApp = true
    }
}
