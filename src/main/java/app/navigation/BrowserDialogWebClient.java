/*
 * Reacts to WebView page events for a BrowserDialogActivity. It shows the activity's progress bar
 * when a page starts loading and hides it when loading finishes. When a load fails, it shows a
 * short toast with the error description.
 */
package app.navigation;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.brimevo.BrowserDialogActivity;

public class BrowserDialogWebClient extends WebViewClient {

    /**
     * The activity whose binding.progressBar is toggled; it also serves as the Toast context.
     */
    public final BrowserDialogActivity activity;

    public BrowserDialogWebClient(BrowserDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.binding.progressBar.setVisibility(View.VISIBLE);
    }
}
