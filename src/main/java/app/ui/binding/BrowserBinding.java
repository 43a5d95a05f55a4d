/*
 * Binds a fourteen-slot browser layout to BrowserBaseBinding. viewIndexMap gives thirteen view ids
 * the slots 1 to 13, mapBindings puts the root at 0 and each view at its slot, and the private
 * constructor casts the slots in the order the base constructor expects. dirtyFlags is the
 * binding's own state: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reports it. No variables or observable fields are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimevo.magnusalpha.R;

public class BrowserBinding extends BrowserBaseBinding {

        /**
         * webview takes slot 1 here but 12 in BrowserAltBinding, so the two maps differ even
         * though the base field lists match.
         */
        public static final SparseIntArray viewIndexMap;
        static {
            viewIndexMap = new SparseIntArray();
            viewIndexMap.put(R.id.webview, 1);
            viewIndexMap.put(R.id.headerLayout, 2);
            viewIndexMap.put(R.id.nextBackLayout, 3);
            viewIndexMap.put(R.id.icBack, 4);
            viewIndexMap.put(R.id.ic_back_image, 5);
            viewIndexMap.put(R.id.icNext, 6);
            viewIndexMap.put(R.id.icNextImage, 7);
            viewIndexMap.put(R.id.tvTitle, 8);
            viewIndexMap.put(R.id.tvWebsite, 9);
            viewIndexMap.put(R.id.iconsLayout, 10);
            viewIndexMap.put(R.id.icLinkShare, 11);
            viewIndexMap.put(R.id.closeDialog, 12);
            viewIndexMap.put(R.id.progressBar, 13);
        };

        /**
         * -1 marks the binding as pending until invalidateAll in the constructor writes 0x2.
         */
        public long dirtyFlags = -1L;

        public BrowserBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIndexMap));
        }

        // bindings[i] holds the view registered at index i in viewIndexMap, bindings[0] is the root
        private BrowserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // For example, R.id.webview maps to 1, so bindings[1] becomes webView, and
            // R.id.closeDialog at 12 becomes closeDialog; slot 0, the root, becomes rootLayout.
            super(bindingComponent, root, 0
                    , (LinearLayout) bindings[12]
                    , (RelativeLayout) bindings[2]
                    , (LinearLayout) bindings[4]
                    , (ImageView) bindings[5]
                    , (LinearLayout) bindings[11]
                    , (LinearLayout) bindings[6]
                    , (ImageView) bindings[7]
                    , (LinearLayout) bindings[10]
                    , (RelativeLayout) bindings[0]
                    , (LinearLayout) bindings[3]
                    , (ProgressBar) bindings[13]
                    , (TextView) bindings[8]
                    , (TextView) bindings[9]
                    , (WebView) bindings[1]);
            // The plain tag on the root is cleared, then the binding is stored under the keyed
            // dataBinding tag so ViewDataBinding can find it from the root.
            this.rootLayout.setTag(null);
            root.setTag(androidx.databinding.library.R.id.dataBinding, this);
            // Placed after every field is set, so the requested rebind sees a complete binding.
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
                    // 0x2 stays until executeBindings clears it, so hasPendingBindings answers
                    // true in between; requestRebind then asks ViewDataBinding for that rebind.
                    dirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            // Every id and value is accepted without being stored, and true is returned.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable field was registered (count 0), so there is no case to match and false
            // is returned.
            switch (localFieldId) {
            }
            return false;
        }

}
