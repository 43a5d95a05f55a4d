/*
 * Holds the views of a browser screen for a subclass to fill. The constructor takes fourteen views
 * and keeps twelve of them as public final fields; headerLayout and iconsLayout are accepted but
 * not stored. localFieldCount goes to ViewDataBinding, which uses it to size its tracking of
 * observable fields.
 */
package app.ui.binding;

import android.view.View;

public abstract class BrowserAltBaseBinding extends androidx.databinding.ViewDataBinding {

        // views
        public final android.widget.LinearLayout closeDialog;
        public final android.widget.LinearLayout icBack;
        public final android.widget.ImageView icBackImage;
        public final android.widget.LinearLayout icLinkShare;
        public final android.widget.LinearLayout icNext;
        public final android.widget.ImageView icNextImage;
        /**
         * BrowserAltBinding fills this from slot 0 of its mapped array, the layout's root.
         */
        public final android.widget.RelativeLayout rootLayout;
        public final android.widget.LinearLayout nextBackLayout;
        public final android.widget.ProgressBar progressBar;
        public final android.widget.TextView titleText;
        public final android.widget.TextView websiteText;
        public final android.webkit.WebView webView;

        /**
         * Views are matched by position only, and many share a type (six LinearLayouts, two
         * RelativeLayouts, two TextViews), so a swapped argument compiles and silently wires the
         * wrong view to a field.
         */
        public BrowserAltBaseBinding(Object bindingComponent, View root,
                                                            int localFieldCount, android.widget.LinearLayout closeDialog, android.widget.RelativeLayout headerLayout,
                                                            android.widget.LinearLayout icBack, android.widget.ImageView icBackImage, android.widget.LinearLayout icLinkShare,
                                                            android.widget.LinearLayout icNext, android.widget.ImageView icNextImage, android.widget.LinearLayout iconsLayout,
                                                            android.widget.RelativeLayout rootLayout, android.widget.LinearLayout nextBackLayout, android.widget.ProgressBar progressBar,
                                                            android.widget.TextView titleText, android.widget.TextView websiteText, android.webkit.WebView webView
                                    ) {
            // Runs before any field is set, so ViewDataBinding has recorded the root and field
            // count before the views are stored.
            super(bindingComponent, root, localFieldCount);
            this.closeDialog = closeDialog;
            this.icBack = icBack;
            this.icBackImage = icBackImage;
            this.icLinkShare = icLinkShare;
            this.icNext = icNext;
            this.icNextImage = icNextImage;
            this.rootLayout = rootLayout;
            this.nextBackLayout = nextBackLayout;
            this.progressBar = progressBar;
            this.titleText = titleText;
            this.websiteText = websiteText;
            this.webView = webView;
        }

}
