/*
 * Base for a pull-to-refresh screen: the constructor takes six views but keeps only swipeRefresh,
 * so emptyText, progressBar, textHome, tvEmptyText and webView passed by a subclass are not
 * reachable through this class.
 */
package app.ui.binding;

import android.view.View;

public abstract class SwipeRefreshBaseBinding extends androidx.databinding.ViewDataBinding {

        // views
        public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

        public SwipeRefreshBaseBinding(Object bindingComponent, View root,
                                                            int localFieldCount, android.widget.LinearLayout emptyText, android.widget.ProgressBar progressBar, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, android.widget.TextView textHome, android.widget.TextView tvEmptyText, android.webkit.WebView webView
                                    ) {
            super(bindingComponent, root, localFieldCount);
            this.swipeRefresh = swipeRefresh;
        }

}
