package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevo.magnusalpha.R;

/**
 * Binding for the notifications list; the only mapped view is the RecyclerView in slot 1.
 */
public class NotificationsListBinding extends RecyclerBaseBinding {

        public static final SparseIntArray viewIndexMap;
        static {
            viewIndexMap = new SparseIntArray();
            viewIndexMap.put(R.id.notificationsRecyclerView, 1);
        };
        /**
         * The root ConstraintLayout comes from slot 0.
         */
        public final ConstraintLayout rootLayout;

        /**
         * -1 keeps the binding pending until a() runs.
         */
        public long dirtyFlags = -1L;

        public NotificationsListBinding(DataBindingComponent bindingComponent, View root) {
            // Size 2 is one mapped view plus the root slot.
            this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, viewIndexMap));
        }

        // bindings[i] holds the view registered at index i in viewIndexMap, bindings[0] is the root
        private NotificationsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                    , (RecyclerView) bindings[1]);
            this.rootLayout = (ConstraintLayout) bindings[0];
            // Clears the root's plain tag; the binding itself goes under a keyed tag on the next
            // line.
            this.rootLayout.setTag(null);
            root.setTag(c.k.g.a.dataBinding, this);
            // Runs after both view fields are assigned.
            markDirty();
        }

        @Override
        public void a() {
            synchronized(this) {
                    dirtyFlags = 0;
            }
        }

        @Override
        public boolean c() {
            synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Sets bit 0x2 and calls d() after releasing the lock.
         */
        public void markDirty() {
            synchronized (this) {
                    dirtyFlags = 0x2L;
            }
            d();
        }

}
