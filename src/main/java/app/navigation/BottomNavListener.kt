/*
 * Routes bottom navigation taps to MainActivity. Home and more switch fragments. Previous and next
 * move through the shared WebView history when the home fragment is current. Notifications opens
 * its fragment, or falls back to More when the list is empty. Each branch works on state held by
 * MainActivity: its fragments, its static flags and the enabled state of the menu items. The
 * returned Boolean tells the BottomNavigationView whether to mark the tapped item as selected.
 */
package app.navigation

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brimevo.MainActivity
import com.brimevo.magnusalpha.R
import com.brimevo.utils.PreferenceHelper
import com.brimevo.utils.Utility
import app.home.HomeFragment
import app.more.MoreFragment

/**
 * The activity is held for the listener's whole life, and every branch reads or writes its
 * fragments and binding.
 */
class BottomNavListener(val mainActivity: MainActivity) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_home -> {
                MainActivity.notificationsOpened = false
                mainActivity.showHomeFragment()
                mainActivity.updateNavigationButtons() // Update navigation buttons
                // currentFragment is set here so that later previous and next taps act on the
                // WebView instead of returning to home.
                mainActivity.currentFragment = mainActivity.homeFragment
                return true
            }
            R.id.navigation_previous -> {
                MainActivity.notificationsOpened = false
                // Previous and next move through WebView history only while home is current; from
                // any other fragment they return to home instead.
                if (mainActivity.currentFragment == mainActivity.homeFragment) {
                    if (HomeFragment.sharedWebView.canGoBack()) {
                        HomeFragment.sharedWebView.goBack()
                    }
                } else {
                    mainActivity.resetToHomeFragment()
                }
                // Returning false keeps the current tab highlighted rather than the arrow button.
                return false
            }
            R.id.navigation_next -> {
                MainActivity.notificationsOpened = false
                if (mainActivity.currentFragment == mainActivity.homeFragment) {
                    if (HomeFragment.sharedWebView.canGoForward()) {
                        HomeFragment.sharedWebView.goForward()
                    }
                } else {
                    mainActivity.resetToHomeFragment()
                }
                return false
            }
            R.id.navigation_more -> {
                MainActivity.notificationsOpened = false
                mainActivity.showMoreFragment()
                // While More is shown, previous and next are disabled and given their disabled
                // icons.
                mainActivity.binding!!.navView.menu.findItem(R.id.navigation_previous).icon = mainActivity.getDrawable(R.drawable.ic_undo_disabled)
                mainActivity.binding!!.navView.menu.findItem(R.id.navigation_previous).isEnabled = false
                mainActivity.binding!!.navView.menu.findItem(R.id.navigation_next).icon = mainActivity.getDrawable(R.drawable.ic_redo_disabled)
                mainActivity.binding!!.navView.menu.findItem(R.id.navigation_next).isEnabled = false
                // This block runs once. When first_visit is still false and notifications are off,
                // it asks for permission and clears the More badge. It then stores first_visit as
                // true so later visits skip all of this.
                if (!PreferenceHelper.getInstance(mainActivity).getBoolean("first_visit", false) &&
                    !Utility.areNotificationsEnabled(mainActivity)) {
                    (mainActivity.moreFragment as MoreFragment).requestNotificationPermission()
                    val badgeDrawableMore = mainActivity.binding!!.navView.getBadge(mainActivity.binding!!.navView.menu.findItem(R.id.navigation_more).itemId)
                    if (badgeDrawableMore != null) {
                        badgeDrawableMore.isVisible = false
                        badgeDrawableMore.clearNumber()
                    }
                    PreferenceHelper.getInstance(mainActivity).putBoolean("first_visit", true)
                }
                return true
            }
            R.id.navigation_notifications -> {
                var selected = true
                if (MainActivity.notifications.isEmpty()) {
                    // No notifications: switch to the More tab instead
                    mainActivity.binding!!.navView.selectedItemId = R.id.navigation_more
                    MainActivity.backgroundFlag = true
                    mainActivity.moreFragment.onResume()
                    // Returning false keeps the notifications item unselected, since More has been
                    // selected instead.
                    selected = false
                } else {
                    mainActivity.showNotificationsFragment()
                    mainActivity.binding!!.navView.menu.findItem(R.id.navigation_previous).icon = mainActivity.getDrawable(R.drawable.ic_undo_disabled)
                    mainActivity.binding!!.navView.menu.findItem(R.id.navigation_previous).isEnabled = false
                    mainActivity.binding!!.navView.menu.findItem(R.id.navigation_next).icon = mainActivity.getDrawable(R.drawable.ic_redo_disabled)
                    mainActivity.binding!!.navView.menu.findItem(R.id.navigation_next).isEnabled = false
                    mainActivity.notificationFragment.onResume()
                }
                // The badge and the stored count are reset on every notifications tap, whether or
                // not any notifications existed.
                mainActivity.hideNotificationBadge()
                PreferenceHelper.getInstance(mainActivity).putInt("notification_count", 0)
                return selected
            }
        }
        // Any item id not listed above ends here and is not selected.
        return false
    }
}
