/*
 * Reacts to page events of the home WebView: it drives HomeFragment's progress bar and refresh
 * spinner, clears history once after home is shown, and toasts load errors.
 */
package app.home;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.brimevo.MainActivity;

// Custom WebView client for handling page load events
public class HomeWebViewClient extends WebViewClient {
    public final HomeFragment fragment;

    public HomeWebViewClient(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.progressBar.setVisibility(View.GONE);
        
        // Clear history when home is shown
        if (MainActivity.homeShown) {
            // homeShown is reset right after clearing, so only one clear happens per flag and
            // later pages keep their back history; updateNavigationButtons is called after the
            // clear.
            HomeFragment.sharedWebView.clearHistory();
            MainActivity.homeShown = false;
        }
        
        ((MainActivity) fragment.context).updateNavigationButtons();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Paired with onPageFinished, which hides the bar again.
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(fragment.context, description, Toast.LENGTH_SHORT).show();
    }
}
