/*
 * Base binding that keeps one RecyclerView, filled by subclasses such as NotificationsListBinding,
 * and hands localFieldCount to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

public abstract class RecyclerBaseBinding extends androidx.databinding.ViewDataBinding {

        // views
        public final androidx.recyclerview.widget.RecyclerView recyclerView;

        public RecyclerBaseBinding(Object bindingComponent, View root,
                                                            int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView
                                    ) {
            super(bindingComponent, root, localFieldCount);
            this.recyclerView = recyclerView;
        }

}
