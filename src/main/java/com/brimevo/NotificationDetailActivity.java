/*
 * Shows a notification's details: the "PushNotyDetails" text, the "PushNotyImage" URL loaded into
 * a WebView, and a "more" area. That area is visible only when "PushNotyURL" is non-empty, and its
 * click is handled by NotificationClickListener. Without extras, the layout stays unfilled.
 */
package com.brimevo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.navigation.NotificationClickListener;
import app.ui.binding.NotificationDetailBindingBase;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.brimevo.magnusalpha.R;

public class NotificationDetailActivity extends AppCompatActivity {

    public NotificationDetailBindingBase binding;
    public String image, details, url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is removed both on the framework window and through the AppCompat
        // delegate. Both requests come before setContentView, because window features cannot be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_detail);
        // Applied after the content is set, so the window fills the screen in both directions.
        // Taps outside it do not close the activity.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFinishOnTouchOutside(false);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            image = bundle.getString("PushNotyImage", "");
            details = bundle.getString("PushNotyDetails", "");
            url = bundle.getString("PushNotyURL", "");

            if (!url.isEmpty()) {
                binding.moreLayout.setVisibility(View.VISIBLE);
                binding.moreLayout.setOnClickListener(new NotificationClickListener(this));
            }
            else {
                binding.moreLayout.setVisibility(View.GONE);
            }
            binding.descriptionText.setText(details);

            binding.webview.getSettings().setLoadWithOverviewMode(true);
            binding.webview.getSettings().setUseWideViewPort(true);
            binding.webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            binding.webview.getSettings().setDomStorageEnabled(true);
            binding.webview.getSettings().setLoadsImagesAutomatically(true);
            binding.webview.getSettings().setJavaScriptEnabled(true);
            binding.webview.getSettings().setUseWideViewPort(true);
            binding.webview.getSettings().setLoadWithOverviewMode(true);
            binding.webview.loadUrl(image);
        }
    }
}
