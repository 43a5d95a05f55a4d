/*
 * Binds a pull-to-refresh layout to SwipeRefreshBaseBinding. mapBindings fills a six-slot array
 * with the root at 0 and five views at the slots from viewIndexMap, and the private constructor
 * casts them in the base constructor's order. The root itself is the SwipeRefreshLayout kept as
 * swipeRefresh. dirtyFlags is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings; no variables or observable fields are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brimevo.magnusalpha.R;

public class SwipeEmptyBinding extends SwipeRefreshBaseBinding {

        /**
         * Five ids take slots 1 to 5; with the root at 0 the array size is 6.
         */
        public static final SparseIntArray viewIndexMap;
        static {
            viewIndexMap = new SparseIntArray();
            viewIndexMap.put(R.id.emptyText, 1);
            viewIndexMap.put(R.id.tvEmptyText, 2);
            viewIndexMap.put(R.id.webview, 3);
            viewIndexMap.put(R.id.text_home, 4);
            viewIndexMap.put(R.id.progressBar, 5);
        };

        public long dirtyFlags = -1L;

        public SwipeEmptyBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
        }

        // bindings[i] holds the view registered at index i in viewIndexMap, bindings[0] is the root
        private SwipeEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Slot 0 is passed as swipeRefresh, so the layout's root must be a SwipeRefreshLayout;
            // the other five views are passed but the base class keeps none of them.
            super(bindingComponent, root, 0
                    , (LinearLayout) bindings[1]
                    , (ProgressBar) bindings[5]
                    , (SwipeRefreshLayout) bindings[0]
                    , (TextView) bindings[4]
                    , (TextView) bindings[2]
                    , (WebView) bindings[3]);
            // swipeRefresh is the root, assigned by super, so its plain tag is cleared before the
            // binding is stored under the keyed dataBinding tag.
            this.swipeRefresh.setTag(null);
            root.setTag(androidx.databinding.library.R.id.dataBinding, this);
            invalidateAll();
        }

        @Override
        public void executeBindings() {
            synchronized(this) {
                    dirtyFlags = 0;
            }
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        public void invalidateAll() {
            synchronized (this) {
                    // A nonzero value keeps hasPendingBindings true until executeBindings clears
                    // it after the requested rebind.
                    dirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            // Nothing is stored for any id, and true is returned.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // With 0 observable fields registered the switch has no cases, so false is returned.
            switch (localFieldId) {
            }
            return false;
        }

}
