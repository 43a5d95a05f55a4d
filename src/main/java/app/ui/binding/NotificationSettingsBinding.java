/*
 * Binds a settings layout to ExpandableCardBaseBinding. viewIndexMap numbers nine view ids from 1,
 * mapBindings fills a ten-slot array with the root at 0, and the private constructor casts each
 * slot into the base constructor's order, keeping the root as a LinearLayout. dirtyFlags is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings. No variables or
 * observable fields are bound, so a rebind only resets the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimevo.magnusalpha.R;
import com.brimevo.utils.ExpandableCardView;

public class NotificationSettingsBinding extends ExpandableCardBaseBinding {

        /**
         * Nine ids take slots 1 to 9; with the root at 0 this gives the size 10 passed to
         * mapBindings.
         */
        public static final SparseIntArray viewIndexMap;
        static {
            viewIndexMap = new SparseIntArray();
            viewIndexMap.put(R.id.text_notifications, 1);
            viewIndexMap.put(R.id.shareLayout, 2);
            viewIndexMap.put(R.id.arrowShare, 3);
            viewIndexMap.put(R.id.notificationLayout, 4);
            viewIndexMap.put(R.id.enableDisableNotifications, 5);
            viewIndexMap.put(R.id.arrowNotifications, 6);
            viewIndexMap.put(R.id.legalCard, 7);
            viewIndexMap.put(R.id.vemuzVersionLayout, 8);
            viewIndexMap.put(R.id.tvVersion, 9);
        };
        public final LinearLayout rootLayout;

        /**
         * Starts at -1 so the binding counts as pending until the constructor's invalidateAll sets
         * 0x2.
         */
        public long dirtyFlags = -1L;

        public NotificationSettingsBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexMap));
        }

        // bindings[i] holds the view registered at index i in viewIndexMap, bindings[0] is the root
        private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // For example, R.id.vemuzVersionLayout sits at 8, so bindings[8] becomes
            // versionLayout, and R.id.tvVersion at 9 becomes versionText; R.id.legalCard at 7 is
            // cast to ExpandableCardView.
            super(bindingComponent, root, 0
                    , (AppCompatImageView) bindings[6]
                    , (AppCompatImageView) bindings[3]
                    , (TextView) bindings[5]
                    , (ExpandableCardView) bindings[7]
                    , (RelativeLayout) bindings[4]
                    , (RelativeLayout) bindings[2]
                    , (TextView) bindings[1]
                    , (TextView) bindings[9]
                    , (RelativeLayout) bindings[8]);
            // The root must be a LinearLayout in the layout, or this cast throws
            // ClassCastException during construction.
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            // The binding is kept under the keyed dataBinding tag, which ViewDataBinding reads to
            // find a binding from its root view.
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
                    // Nonzero, so hasPendingBindings reports true until the rebind requested next
                    // reaches executeBindings.
                    dirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            // No id is stored, and true is returned for every value.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The base class was given 0 observable fields, so the switch has no cases and false
            // is returned.
            switch (localFieldId) {
            }
            return false;
        }

}
