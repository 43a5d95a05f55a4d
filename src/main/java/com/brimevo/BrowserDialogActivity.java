/*
 * Shows a page whose URL comes from a notification extra, in a WebView inside an activity that
 * stays open when the user taps outside it. onCreate reads the URL and passes it to openPage,
 * which either configures and loads the WebView or, when offline, shows a retry bar; a positive
 * answer on that bar calls openPage again with the same URL.
 */
package com.brimevo;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.navigation.BrowserDialogWebClient;
import app.ui.binding.BrowserDialogBindingBase;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.brimevo.magnusalpha.R;
import com.brimevo.utils.MessageHelper;
import com.brimevo.utils.Utility;

public class BrowserDialogActivity extends AppCompatActivity {

    public BrowserDialogBindingBase binding;
    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_browser_dialog);
        setFinishOnTouchOutside(false);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // With no extras at all, nothing is loaded. If the extras lack "PushNotyURL", an empty
            // string is used instead of null.
            url = bundle.getString("PushNotyURL", "");
            openPage(url);
        }
    }

    @SuppressLint("CheckResult")
    public final void openPage(final String url) {
        if (Utility.isInternetConnected(this)) {
            binding.webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            binding.webview.getSettings().setDomStorageEnabled(true);
            binding.webview.getSettings().setLoadsImagesAutomatically(true);
            binding.webview.getSettings().setJavaScriptEnabled(true);
            binding.webview.getSettings().setUseWideViewPort(true);
            binding.webview.getSettings().setLoadWithOverviewMode(true);

            binding.webview.setWebViewClient(new BrowserDialogWebClient(this));
            binding.webview.loadUrl(url);

        }
        else {
            // Each retry runs the connectivity check again, so while still offline a fresh retry
            // bar is shown. A false answer does nothing.
            MessageHelper.showRetryBar(binding.container, getString(R.string.no_internet))
                    .subscribe(
                            retry -> {
                                if (retry) {
                                    openPage(url);
                                }
                            }
                    );
        }
    }
}
