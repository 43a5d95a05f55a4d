/*
 * Binds a layout holding one RecyclerView to RecyclerBaseBinding. mapBindings fills a two-slot
 * array, root at 0 and the list at 1, and the constructor passes the list up and keeps the root as
 * a ConstraintLayout. dirtyFlags is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings; nothing else is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevo.magnusalpha.R;

public class NotificationsListBinding extends RecyclerBaseBinding {

        /**
         * One id at slot 1 plus the root at 0 gives the array size of 2 passed to mapBindings.
         */
        public static final SparseIntArray viewIndexMap;
        static {
            viewIndexMap = new SparseIntArray();
            viewIndexMap.put(R.id.notificationsRecyclerView, 1);
        };
        public final ConstraintLayout rootLayout;

        public long dirtyFlags = -1L;

        public NotificationsListBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexMap));
        }

        // bindings[i] holds the view registered at index i in viewIndexMap, bindings[0] is the root
        private NotificationsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // R.id.notificationsRecyclerView is mapped to 1, so bindings[1] becomes the base
            // class's recyclerView.
            super(bindingComponent, root, 0
                    , (RecyclerView) bindings[1]);
            // A root that is not a ConstraintLayout makes this cast throw during construction.
            this.rootLayout = (ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            root.setTag(androidx.databinding.library.R.id.dataBinding, this);
            // Runs after the fields are set, so the requested rebind sees a complete binding.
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
                    // Stays nonzero until executeBindings resets it, keeping hasPendingBindings
                    // true in between.
                    dirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            // Accepts any id and value without storing them and returns true.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable field is tracked (count 0), so false is returned.
            switch (localFieldId) {
            }
            return false;
        }

}
