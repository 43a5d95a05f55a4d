/*
 * Runs an in-app browser. onCreate reads a URL from the launching intent, shows its host in a
 * header, loads it in a WebView through InAppWebClient, and wires the share, close, back and
 * forward buttons. updateNavigationIcons tints the back and forward icons from the WebView's
 * history. The back/forward row is hidden, so those tints and handlers only show if that row is
 * made visible.
 */
package com.brimevo;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import app.navigation.InAppWebClient;
import app.ui.binding.InAppBindingBase;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.brimevo.magnusalpha.R;

import java.net.MalformedURLException;
import java.net.URL;

public class InAppBrowserActivity extends AppCompatActivity {

    public InAppBindingBase binding;
    public String pageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_in_app);

        // Shares pageUrl, the URL the screen was opened with, rather than the page shown after any
        // in-page navigation. The chooser lets the user pick the target app.
        binding.icLinkShare.setOnClickListener(v -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, pageUrl);
            startActivity(Intent.createChooser(shareIntent, "Share URL"));
        });

        binding.closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // If the extras are present but lack this key, an empty string is used.
            pageUrl = bundle.getString("pushNotyURL", "");
        }

        if (!pageUrl.isEmpty()) {
            // A malformed URL is only logged, and the host label keeps its layout text. For a
            // well-formed URL only the host part is shown, not the scheme or path.
            URL url = null;
            try {
                url = new URL(pageUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (url != null) {
                binding.tvWebsite.setText(url.getHost());
            }
        }

        binding.webview.getSettings().setLoadWithOverviewMode(true);
        binding.webview.getSettings().setUseWideViewPort(true);
        binding.webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.getSettings().setLoadsImagesAutomatically(true);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setUseWideViewPort(true);
        binding.webview.getSettings().setLoadWithOverviewMode(true);
        binding.webview.setWebViewClient(new InAppWebClient(this));
        binding.webview.loadUrl(pageUrl);

        // Both icons start in the disabled tint. updateNavigationIcons then recolours each one
        // from the WebView's back/forward state at that moment.
        binding.icBackImage.setColorFilter(ContextCompat.getColor(this, R.color.colorDisabled), PorterDuff.Mode.MULTIPLY);
        binding.icNextImage.setColorFilter(ContextCompat.getColor(this, R.color.colorDisabled), PorterDuff.Mode.MULTIPLY);
        updateNavigationIcons();

        binding.icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard makes a tap with no history a no-op.
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack();
                }
            }
        });

        binding.icNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.webview.canGoForward()) {
                    binding.webview.goForward();
                }
            }
        });

        // hide the next and back navigation bar
        binding.nextBackLayout.setVisibility(View.GONE);
    }

    /**
     * MULTIPLY darkens the drawable's own pixels by the colour: black when that direction is
     * available, colorDisabled otherwise. Here it runs from onCreate and onResume and reads
     * canGoBack/canGoForward only when called.
     */
    public final void updateNavigationIcons() {
        if (binding.webview.canGoBack()) {
            binding.icBackImage.setColorFilter(ContextCompat.getColor(this, R.color.colorBlack), PorterDuff.Mode.MULTIPLY);
        } else {
            binding.icBackImage.setColorFilter(ContextCompat.getColor(this, R.color.colorDisabled), PorterDuff.Mode.MULTIPLY);
        }

        if (binding.webview.canGoForward()) {
            binding.icNextImage.setColorFilter(ContextCompat.getColor(this, R.color.colorBlack), PorterDuff.Mode.MULTIPLY);
        } else {
            binding.icNextImage.setColorFilter(ContextCompat.getColor(this, R.color.colorDisabled), PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateNavigationIcons();
    }
}
