/*
 * Ties the views of an app-info layout to a binding object built on BottomSheetBindingBase. The
 * static viewIndexMap gives each view id a slot number. The public constructor asks
 * ViewDataBinding.mapBindings to fill an array by those numbers, and the private constructor casts
 * each slot, passes it up and keeps the root as rootLayout2. dirtyFlags is the only state kept
 * here: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero. No variables or observable fields are bound, so a rebind only resets the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brimevo.magnusalpha.R;
import com.brimevo.utils.AspectRatioImageView;

public class AppInfoDialogBinding extends BottomSheetBindingBase {

        /**
         * Slot numbers start at 1 because slot 0 of the mapped array holds the root; eleven ids
         * plus the root give the array size of 12 passed to mapBindings.
         */
        public static final SparseIntArray viewIndexMap;
        static {
            viewIndexMap = new SparseIntArray();
            viewIndexMap.put(R.id.closeDialog, 1);
            viewIndexMap.put(R.id.appIconLayout, 2);
            viewIndexMap.put(R.id.icAppIcon, 3);
            viewIndexMap.put(R.id.descriptionTextAppIcon, 4);
            viewIndexMap.put(R.id.scrollView, 5);
            viewIndexMap.put(R.id.parentCategories, 6);
            viewIndexMap.put(R.id.card_view, 7);
            viewIndexMap.put(R.id.webview, 8);
            viewIndexMap.put(R.id.descriptionText, 9);
            viewIndexMap.put(R.id.moreLayout, 10);
            viewIndexMap.put(R.id.btnMoreLayout, 11);
        };
        public final RelativeLayout rootLayout2;

        /**
         * Starts with every bit set, so the binding counts as pending until invalidateAll in the
         * constructor replaces the value with 0x2.
         */
        public long dirtyFlags = -1L;

        public AppInfoDialogBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIndexMap));
        }

        // bindings[i] holds the view registered at index i in viewIndexMap, bindings[0] is the root
        private AppInfoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Arguments must follow the base constructor's parameter order; for example
            // R.id.btnMoreLayout is registered at 11, so bindings[11] is cast to MaterialButton,
            // and R.id.webview at 8 becomes the AspectRatioImageView.
            super(bindingComponent, root, 0
                    , (LinearLayout) bindings[2]
                    , (MaterialButton) bindings[11]
                    , (CardView) bindings[7]
                    , (ImageView) bindings[1]
                    , (TextView) bindings[9]
                    , (TextView) bindings[4]
                    , (ImageView) bindings[3]
                    , (LinearLayout) bindings[10]
                    , (RelativeLayout) bindings[6]
                    , (ScrollView) bindings[5]
                    , (AspectRatioImageView) bindings[8]);
            this.rootLayout2 = (RelativeLayout) bindings[0];
            // The root's plain tag is cleared, and the binding is then stored under the keyed
            // dataBinding tag, which ViewDataBinding uses to find a binding from its root view.
            this.rootLayout2.setTag(null);
            root.setTag(androidx.databinding.library.R.id.dataBinding, this);
            // Runs last, after every view field is assigned, so the rebind it requests sees a
            // fully built binding.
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
                    // Any nonzero value keeps hasPendingBindings true until executeBindings runs;
                    // requestRebind then hands the rebind to ViewDataBinding.
                    dirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            // Nothing is stored for any id or value, and the result is always true.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The constructor passes 0 as the observable field count, so no field is registered,
            // the switch has no cases and false is returned.
            switch (localFieldId) {
            }
            return false;
        }

}
