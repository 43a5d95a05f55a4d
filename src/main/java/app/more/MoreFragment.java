/*
 * Builds a screen with share, privacy and about entries and a notification row whose behaviour
 * depends on whether system notifications are enabled. When enabled, updateNotificationState hides
 * the badge and observes the view model's notification list, which then sets the badge count and
 * the row's click action. When disabled, the row opens a permission dialog whose Allow choice
 * launches the system notification settings, and returning with request code 101 runs
 * updateNotificationState again. The host must implement OnFragmentInteractionListener, which is
 * used to switch to the notifications tab.
 */
package app.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.brimevo.MainActivity;
import com.brimevo.magnusalpha.R;
import com.brimevo.utils.MainViewModelFactory;
import com.brimevo.utils.MessageHelper;
import com.brimevo.utils.OnFragmentInteractionListener;
import com.brimevo.utils.PreferenceHelper;
import com.brimevo.utils.Utility;

import app.ui.binding.ExpandableCardBaseBinding;
import app.dialog.AllowClickListener;
import app.dialog.DenyClickListener;
import app.ui.sheet.InAppSheetFragment;
import app.ui.sheet.NotificationViewModel;

import io.reactivex.subjects.PublishSubject;

public class MoreFragment extends Fragment {
    public Context context;
    public ExpandableCardBaseBinding binding;
    public NotificationViewModel viewModel;
    /**
     * Host activity cast in onAttach and released in onDetach; for a non-empty list, the row click
     * calls it to switch fragments.
     */
    public OnFragmentInteractionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more,
                container, false);

        // Initialize ViewModel: reuse the stored one or create it with the factory
        ViewModelProvider.Factory factory = new MainViewModelFactory(2163);
        viewModel = new ViewModelProvider(this, factory).get(NotificationViewModel.class);

        // Setup share layout
        binding.shareLayout.setOnClickListener(v ->
            Utility.shareLink(context, 
                context.getString(R.string.app_name),
                "https://play.google.com/store/apps/details?id=com.brimevo.magnusalpha\n\n", 
                "Share URL"));

        // Setup privacy policy
        View privacyView = binding.legalCard.findViewById(R.id.gotoPrivacy);
        privacyView.setOnClickListener(v -> {
            // Uses the value stored under the "LinkedIn" preference when it is non-empty, else a
            // fixed user-agreement page; it is read on each click, so a later preference change
            // takes effect without rebuilding the view.
            String url = !TextUtils.isEmpty(
                PreferenceHelper.getInstance(context).getString("LinkedIn", ""))
                ? PreferenceHelper.getInstance(context).getString("LinkedIn", "")
                : "https://www.sample.example/_useragreement.aspx";
            InAppSheetFragment.newInstance(url)
                .show(((AppCompatActivity) context).getSupportFragmentManager(), "InAppBrowserSheetDialog");
        });

        // Setup about section
        binding.versionLayout.setOnClickListener(v ->
            InAppSheetFragment.newInstance("https://www.sample.example/")
                .show(((AppCompatActivity) context).getSupportFragmentManager(), "InAppBrowserSheetDialog"));

        // Sets the row's state when the view is created; with notifications enabled, the row gets
        // its click action only once the observer delivers data.
        updateNotificationState();
        binding.versionText.setText("Ver. 1.4");
        return binding.getRoot();
    }

    @SuppressLint("CheckResult")
    public final void observeNotifications() {
        if (Utility.isInternetConnected(context)) {
            // Bound to the view's lifecycle, so delivery stops when the view is destroyed; each
            // delivery replaces the row's click listener.
            viewModel.notifications.observe(getViewLifecycleOwner(), notifications -> {
                if (notifications != null) {
                    if (notifications.size() > 0) {
                        // For a list of 3 the badge shows "3" and a click switches to the
                        // notifications tab; the list is also kept in MainActivity's static
                        // fields.
                        MainActivity.notificationsOpened = true;
                        MainActivity.notifications = notifications;
                        binding.notificationLayout.setOnClickListener(v -> 
                            listener.changeFragment(R.id.navigation_notifications));
                        showBadgeCount(notifications.size());
                    } else {
                        // An empty list and a null one take the same path: badge 0 and a click
                        // that only shows a dialog.
                        showBadgeCount(0);
                        binding.notificationLayout.setOnClickListener(v ->
                            MessageHelper.showDialog(context, "Notifications", "No Notifications"));
                    }
                } else {
                    showBadgeCount(0);
                    binding.notificationLayout.setOnClickListener(v ->
                        MessageHelper.showDialog(context, "Notifications", "No Notifications"));
                }
            });
        } else {
            MessageHelper.showRetryBar(((MainActivity) context).getContentLayout(),
                getString(R.string.no_internet)).subscribe(reload -> {
                    if (reload) {
                        observeNotifications();
                    }
                });
        }
    }

    public final void showBadgeCount(int count) {
        // Visibility is turned on here because updateNotificationState hides this view when
        // notifications are enabled.
        binding.enableDisableNotifications.setVisibility(View.VISIBLE);
        binding.enableDisableNotifications.setText(String.valueOf(count));
    }

    @SuppressLint("CheckResult")
    public void requestNotificationPermission() {
        String appName = getString(R.string.app_name);
        String title = "\"" + appName + "\" Would Like To Send You Notifications";
        String message = "Notifications may include alerts, sounds and icon badges. " +
            "These can be configured in Settings.";

        // One subject per dialog carries the button choice: AllowClickListener pushes true,
        // DenyClickListener pushes false, and both dismiss the dialog.
        PublishSubject<Boolean> subject = PublishSubject.create();
        
        new AlertDialog.Builder(new ContextThemeWrapper(context,
                R.style.MaterialComponentsAlertDialogStyle))
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Allow", new AllowClickListener(subject))
                .setNegativeButton("Don't Allow", new DenyClickListener(subject))
                .create()
                .show();

        // Open the notification settings when the user allows
        subject.subscribe(allowed -> {
            if (allowed) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // The package and uid go under the short keys as well as under the platform's
                // APP_PACKAGE key, so the settings screen can find the app whichever keys it
                // reads.
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                // Request code 101 ties this launch to onActivityResult, which refreshes the row's
                // state after the user returns.
                startActivityForResult(intent, 101);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            listener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are not read; the state is queried again from the system.
        if (requestCode == 101) {
            updateNotificationState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // backgroundFlag is consumed here: the dialog shows once and the flag is cleared first.
        if (MainActivity.backgroundFlag) {
            MainActivity.backgroundFlag = false;
            MessageHelper.showDialog(context, "Notifications", "No Notifications");
        }
    }

    public final void updateNotificationState() {
        // Enabled hides the badge until data arrives; disabled shows it and turns the row into a
        // permission prompt.
        if (Utility.areNotificationsEnabled(context)) {
            binding.enableDisableNotifications.setVisibility(View.GONE);
            observeNotifications();
        } else {
            binding.enableDisableNotifications.setVisibility(View.VISIBLE);
            binding.notificationLayout.setOnClickListener(v ->
                requestNotificationPermission());
        }
    }
}
