/*
 * Holds the views of a browser screen for BrowserBinding to fill. The constructor takes fourteen
 * views and keeps twelve as public final fields; headerLayout and iconsLayout are taken but not
 * stored. localFieldCount goes to ViewDataBinding, which sizes its observable field tracking from
 * it.
 */
package app.ui.binding;

import android.view.View;

public abstract class BrowserBaseBinding extends androidx.databinding.ViewDataBinding {

        // views
        public final android.widget.LinearLayout closeDialog;
        public final android.widget.LinearLayout icBack;
        public final android.widget.ImageView icBackImage;
        public final android.widget.LinearLayout icLinkShare;
        public final android.widget.LinearLayout icNext;
        public final android.widget.ImageView icNextImage;
        /**
         * BrowserBinding passes its mapped slot 0 here, which is the layout's root.
         */
        public final android.widget.RelativeLayout rootLayout;
        public final android.widget.LinearLayout nextBackLayout;
        public final android.widget.ProgressBar progressBar;
        public final android.widget.TextView titleText;
        public final android.widget.TextView websiteText;
        public final android.webkit.WebView webView;

        /**
         * Only position and type link an argument to its field; with six LinearLayouts, two
         * RelativeLayouts and two TextViews, swapping two of the same type compiles and binds the
         * wrong view.
         */
        public BrowserBaseBinding(Object bindingComponent, View root,
                                                            int localFieldCount, android.widget.LinearLayout closeDialog, android.widget.RelativeLayout headerLayout,
                                                            android.widget.LinearLayout icBack, android.widget.ImageView icBackImage, android.widget.LinearLayout icLinkShare,
                                                            android.widget.LinearLayout icNext, android.widget.ImageView icNextImage, android.widget.LinearLayout iconsLayout,
                                                            android.widget.RelativeLayout rootLayout, android.widget.LinearLayout nextBackLayout, android.widget.ProgressBar progressBar,
                                                            android.widget.TextView titleText, android.widget.TextView websiteText, android.webkit.WebView webView
                                    ) {
            // Runs first, so the root and field count are recorded by ViewDataBinding before the
            // view fields are set.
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
