/*
 * Shows one URL inside a bottom sheet that has its own small browser bar. newInstance stores the
 * URL in the fragment's arguments, and onCreateView reads it back, sets up the WebView, wires the
 * buttons and loads the page last. The WebViewClient callbacks run the progress bar and fill the
 * title and host text. They also reveal the back/next row once there is history and retint those
 * icons through updateNavigationIcons, which onCreateView also calls once before any page loads.
 */
package app.ui.sheet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.brimevo.magnusalpha.R;
import com.brimevo.utils.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.binding.BrowserAltBaseBinding;

/**
 * Bottom sheet browser for one URL: the page with its title and host, a progress bar, back/next,
 * share and close.
 */
public class InAppSheetFragment extends BottomSheetDialogFragment {

    /**
     * Assigned in onCreateView; the client callbacks and updateNavigationIcons read it, so they
     * depend on onCreateView having run first.
     */
    public BrowserAltBaseBinding binding;
    /**
     * The URL the sheet was opened with; the share button sends this one, not whatever page the
     * user has navigated to since.
     */
    public String url;

    public static InAppSheetFragment newInstance(String url) {
        InAppSheetFragment fragment = new InAppSheetFragment();
        Bundle arguments = new Bundle();
        // Kept in the arguments Bundle rather than a field so that it survives the platform
        // recreating the fragment, which calls the no-argument constructor.
        arguments.putString("url", url);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_in_app, container, false);
        // The empty default is used only when no "url" argument was stored.
        url = requireArguments().getString("url", "");

        // An HTTPS page may not load HTTP sub-resources.
        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        // Together with DOM storage, this lets pages run scripts that use localStorage and
        // sessionStorage.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // With overview mode, the page is laid out at its own viewport width and then zoomed out
        // to fit the sheet's width.
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                // Runs for every page start, including redirects and back/forward steps, so the
                // bar reappears on each navigation.
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                binding.progressBar.setVisibility(View.GONE);
                binding.titleText.setText(view.getTitle());
                // Only the host part of the finished page's address is shown, not its scheme or
                // path.
                binding.websiteText.setText(Uri.parse(pageUrl).getHost());
                // Shown once there is history to go back to, and kept for later pages.
                if (view.canGoBack()) {
                    binding.nextBackLayout.setVisibility(View.VISIBLE);
                }
                // Finishing a page changes the history, so the back/next tints are worked out
                // again here.
                updateNavigationIcons();
            }
        });

        // hide the next and back navigation bar until there is history
        binding.nextBackLayout.setVisibility(View.GONE);
        // Before the first load the WebView has no history, so both icons start grey.
        updateNavigationIcons();

        // The canGoBack check makes a tap at the start of the history do nothing.
        binding.icBack.setOnClickListener(v -> {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            }
        });
        binding.icNext.setOnClickListener(v -> {
            if (binding.webView.canGoForward()) {
                binding.webView.goForward();
            }
        });
        // The app name becomes the share subject and the opening URL the shared text; "Share URL"
        // is the chooser's title.
        binding.icLinkShare.setOnClickListener(v ->
                Utility.shareLink(requireContext(), getString(R.string.app_name), url, "Share URL"));
        binding.closeDialog.setOnClickListener(v -> dismiss());

        // Loaded last so that the client and the listeners are already in place for the first
        // callbacks.
        binding.webView.loadUrl(url);
        return binding.getRoot();
    }

    /**
     * Back and next are tinted black when they can act and grey when they can't.
     */
    public final void updateNavigationIcons() {
        // The view's context, as the page may finish after the sheet is closed.
        Context context = binding.getRoot().getContext();
        // MULTIPLY multiplies the colour into the icon's pixels, alpha included, so transparent
        // areas stay transparent while the shape turns black or grey.
        binding.icBackImage.setColorFilter(ContextCompat.getColor(context,
                binding.webView.canGoBack() ? R.color.colorBlack : R.color.colorDisabled), PorterDuff.Mode.MULTIPLY);
        binding.icNextImage.setColorFilter(ContextCompat.getColor(context,
                binding.webView.canGoForward() ? R.color.colorBlack : R.color.colorDisabled), PorterDuff.Mode.MULTIPLY);
    }
}
