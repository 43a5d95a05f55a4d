/*
 * Shows the website whose URL is stored under the "Website" preference in a WebView with
 * pull-to-refresh, and fetches push-notification content when the app was opened from a
 * notification. onCreateView configures the views, may call loadNotifications, and then calls
 * initContent, which calls loadWebsite unless MainActivity.userLeftApp is set. The WebView sits in
 * a static field that HomeWebViewClient reads, and that client turns off the spinner and progress
 * bar shown here. Both network methods first check connectivity; when offline they show a retry
 * bar that re-runs the same method.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brimevo.MainActivity;
import com.brimevo.magnusalpha.R;
import com.brimevo.model.GetNotificationsModel;
import com.brimevo.utils.MessageHelper;
import com.brimevo.utils.PreferenceHelper;
import com.brimevo.utils.Utility;

import app.network.ApiClient;
import app.network.callback.NotificationsObserver;
import app.network.callback.TokenContext;
import app.ui.sheet.ImageSheetFragment;
import app.ui.sheet.InAppSheetFragment;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

@SuppressLint("CheckResult")
public class HomeFragment extends Fragment {

    public SwipeRefreshLayout refreshLayout;
    public LinearLayout emptyLayout;
    public ProgressBar progressBar;
    /**
     * Static so HomeWebViewClient can reach it to clear history; each onCreateView replaces it
     * with the WebView of the newly inflated layout.
     */
    public static WebView sharedWebView;
    /**
     * Assigned in onAttach, which runs before onCreateView; it is cast to MainActivity and
     * AppCompatActivity below, so the host must be both.
     */
    public Context context;
    public ViewTreeObserver.OnScrollChangedListener scrollListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a parent container no view is inflated, so the WebView is not set up and neither
        // notifications nor the website load.
        if (container == null) {
            return null;
        }

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        
        // Initialize views
        progressBar = view.findViewById(R.id.progressBar);
        emptyLayout = view.findViewById(R.id.emptyText);
        
        // Setup SwipeRefreshLayout
        refreshLayout = view.findViewById(R.id.swiperefresh);
        // A pull turns the spinner on and reloads the site; HomeWebViewClient.onPageFinished turns
        // it off again.
        refreshLayout.setOnRefreshListener(() -> {
            refreshLayout.setRefreshing(true);
            loadWebsite();
        });

        // Setup WebView
        sharedWebView = view.findViewById(R.id.webview);
        // https pages may not load http resources.
        sharedWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        sharedWebView.getSettings().setDomStorageEnabled(true);
        sharedWebView.getSettings().setLoadsImagesAutomatically(true);
        sharedWebView.getSettings().setJavaScriptEnabled(true);
        sharedWebView.getSettings().setUseWideViewPort(true);
        sharedWebView.getSettings().setLoadWithOverviewMode(true);

        // Handle notification if opened
        if (MainActivity.pushNotificationOpened) {
            loadNotifications();
        }

        initContent();
        return view;
    }

    @SuppressLint("CheckResult")
    public final void loadNotifications() {
        if (Utility.isInternetConnected(context)) {
            progressBar.setVisibility(View.VISIBLE);
            // Its token text is parsed below; anything non-numeric becomes -2.
            TokenContext callback = new TokenContext(context, MainActivity.pushNotificationUrl);
            
            // Links NotificationsObserver to the handler below: the observer is given this
            // subject, and each list pushed into it is handled further down.
            PublishSubject<List<GetNotificationsModel>> subject = PublishSubject.create();
            int notificationId;
            try {
                // Integer.parseInt also throws NumberFormatException for a null token, so a
                // missing token takes the -2 path too.
                notificationId = Integer.parseInt(callback.token);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                notificationId = -2;
            }
            ApiClient.getInstance();
            // The request runs on the IO scheduler and its result is observed on the main thread,
            // so the view and fragment-manager calls downstream run on the UI thread.
            ApiClient.apiService.getAdvertisements("application/json", "application/json", notificationId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NotificationsObserver(callback, subject));
            
            subject.subscribe(notifications -> {
                // The flag reset, badge hiding and zeroing of "notification_count" run for every
                // delivered list, including an empty one.
                MainActivity.pushNotificationOpened = false;
                ((MainActivity) context).hideNotificationBadge();
                PreferenceHelper.getInstance(context).putInt("notification_count", 0);
                
                if (notifications != null && notifications.size() > 0) {
                    // Only the first notification is used, and TextUtils.isEmpty counts null and
                    // "" alike; for example, description "" and image null with a URL opens the
                    // in-app browser, while any description or image opens the image sheet.
                    if (TextUtils.isEmpty(notifications.get(0).getPushNotyDetailDescription()) && 
                        TextUtils.isEmpty(notifications.get(0).getPushNotyImage())) {
                        // No text or image: open the link in the in-app browser
                        if (!TextUtils.isEmpty(notifications.get(0).getPushNotyURL())) {
                            String url = notifications.get(0).getPushNotyURL();
                            InAppSheetFragment.newInstance(url)
                                .show(((AppCompatActivity) context).getSupportFragmentManager(), "InAppBrowserSheetDialog");
                        }
                    } else {
                        // Show notification sheet
                        ImageSheetFragment sheet = new ImageSheetFragment();
                        sheet.imageUrl = notifications.get(0).getPushNotyImage();
                        sheet.description = notifications.get(0).getPushNotyDetailDescription();
                        sheet.url = notifications.get(0).getPushNotyURL();
                        sheet.imageAdType = notifications.get(0).getPushNotyImageAdType();
                        sheet.show(((AppCompatActivity) context).getSupportFragmentManager(), "BottomSheetFragment");
                    }
                } else {
                    MessageHelper.showDialog(context, "No Data", "No data found");
                }
                // Hidden at the end of the handler, so every delivered list hides it, including
                // the empty-list path with its dialog.
                progressBar.setVisibility(View.GONE);
            });
        } else {
            // Each true from the retry bar calls loadNotifications again, which rechecks
            // connectivity and may show another bar.
            MessageHelper.showRetryBar(((MainActivity) context).getContentLayout(), getString(R.string.no_internet))
                .subscribe(retry -> {
                    if (retry) {
                        loadNotifications();
                    }
                });
        }
    }

    public final void loadWebsite() {
        // The method also runs from refresh and retry callbacks; isAdded gates getString and the
        // context-based preference reads on the fragment being attached.
        if (isAdded()) {
            if (Utility.isInternetConnected(context)) {
                String url = PreferenceHelper.getInstance(context).getString("Website", "");
                if (url != null && !url.equals("")) {
                    // A new client bound to this fragment is set on each load, so page events
                    // drive this fragment's progress bar and refresh layout.
                    sharedWebView.setWebViewClient(new HomeWebViewClient(this));
                    sharedWebView.loadUrl(PreferenceHelper.getInstance(context).getString("Website", ""));
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                MessageHelper.showRetryBar(((MainActivity) context).getContentLayout(), getString(R.string.no_internet))
                    .subscribe(retry -> {
                        if (retry) {
                            loadWebsite();
                        }
                    });
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollListener = () -> {
            // Refresh is allowed only at scrollY 0; at, say, scrollY 240 a downward swipe scrolls
            // the page back instead of starting a reload.
            if (sharedWebView.getScrollY() == 0) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(false);
            }
        };
        refreshLayout.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onStop() {
        // Removal matches the listener added in onStart; without it, each start would register one
        // more listener on the observer.
        refreshLayout.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onStop();
    }

    public void initContent() {
        // When userLeftApp is set, this pass skips loading and clears the flag, so the next
        // initContent loads normally.
        if (!MainActivity.userLeftApp) {
            loadWebsite();
            ((MainActivity) context).updateNavigationButtons();
        } else {
            MainActivity.userLeftApp = false;
        }
    }
}
