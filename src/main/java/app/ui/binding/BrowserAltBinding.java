/*
 * Binds a fourteen-slot browser layout to BrowserAltBaseBinding. viewIndexMap numbers thirteen
 * view ids from 1, mapBindings fills an array with the root at 0 and each view at its number, and
 * the private constructor casts the slots into the base class fields. dirtyFlags is set by
 * invalidateAll during construction, cleared by executeBindings and reported by
 * hasPendingBindings. No variables or observable fields are bound, so setVariable and
 * onFieldChange change nothing.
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

public class BrowserAltBinding extends BrowserAltBaseBinding {

        /**
         * Here headerLayout is first and webview sits at 12, unlike BrowserBinding, so slot
         * numbers cannot be copied between the two classes.
         */
        public static final SparseIntArray viewIndexMap;
        static {
            viewIndexMap = new SparseIntArray();
            viewIndexMap.put(R.id.headerLayout, 1);
            viewIndexMap.put(R.id.nextBackLayout, 2);
            viewIndexMap.put(R.id.icBack, 3);
            viewIndexMap.put(R.id.ic_back_image, 4);
            viewIndexMap.put(R.id.icNext, 5);
            viewIndexMap.put(R.id.icNextImage, 6);
            viewIndexMap.put(R.id.tvTitle, 7);
            viewIndexMap.put(R.id.tvWebsite, 8);
            viewIndexMap.put(R.id.iconsLayout, 9);
            viewIndexMap.put(R.id.icLinkShare, 10);
            viewIndexMap.put(R.id.closeDialog, 11);
            viewIndexMap.put(R.id.webview, 12);
            viewIndexMap.put(R.id.progressBar, 13);
        };

        /**
         * Starts as -1 so the binding reads as pending, then invalidateAll in the constructor sets
         * it to 0x2.
         */
        public long dirtyFlags = -1L;

        public BrowserAltBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIndexMap));
        }

        // bindings[i] holds the view registered at index i in viewIndexMap, bindings[0] is the root
        private BrowserAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // For example, R.id.tvTitle maps to 7 and R.id.tvWebsite to 8, so titleText gets
            // bindings[7] and websiteText bindings[8]; the root in slot 0 becomes rootLayout.
            super(bindingComponent, root, 0
                    , (LinearLayout) bindings[11]
                    , (RelativeLayout) bindings[1]
                    , (LinearLayout) bindings[3]
                    , (ImageView) bindings[4]
                    , (LinearLayout) bindings[10]
                    , (LinearLayout) bindings[5]
                    , (ImageView) bindings[6]
                    , (LinearLayout) bindings[9]
                    , (RelativeLayout) bindings[0]
                    , (LinearLayout) bindings[2]
                    , (ProgressBar) bindings[13]
                    , (TextView) bindings[7]
                    , (TextView) bindings[8]
                    , (WebView) bindings[12]);
            // rootLayout is assigned by the base constructor above, so it is usable only after
            // super returns; the binding is then stored under the keyed dataBinding tag on the
            // root.
            this.rootLayout.setTag(null);
            root.setTag(androidx.databinding.library.R.id.dataBinding, this);
            // Called after all fields are set, so the rebind it schedules starts from a complete
            // binding.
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
                    // 0x2 keeps hasPendingBindings true until the rebind that requestRebind asks
                    // ViewDataBinding for reaches executeBindings.
                    dirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            // Nothing is stored and true is returned for every id and value.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // With 0 observable fields passed to the base class nothing is registered, so the
            // empty switch falls through to false.
            switch (localFieldId) {
            }
            return false;
        }

}
