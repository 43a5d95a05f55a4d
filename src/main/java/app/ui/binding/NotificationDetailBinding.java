package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.brimevo.magnusalpha.R;

/**
 * Enlace (View Binding) para activity_notification_detail.xml.
 * Contiene los campos mapeados a cada vista.
 */
public class NotificationDetailBinding extends NotificationDetailBindingBase {

    /**
     * -1 sets every bit, so there is pending work until the first execution.
     */
    public long dirtyFlags = -1L;
    // Mantiene el mapeo de IDs a índices internos de DataBinding.
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * The root is stored in this subclass, unlike the other bindings, because the base class has
     * no root field.
     */
    public final RelativeLayout rootLayout;

    static {
        // Indices 1 to 4 index the views array, and 0 is the root, so the size is 5.
        // parentCategories arrives in the base class as miniFavorites.
        viewIds.put(R.id.parentCategories, 1);
        viewIds.put(R.id.webview, 2);
        viewIds.put(R.id.descriptionText, 3);
        viewIds.put(R.id.moreLayout, 4);
    }

    public NotificationDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 5 must stay one more than the highest index in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    /**
     * The casts follow the base class parameter order, which is descriptionText, moreLayout,
     * miniFavorites and webview.
     */
    private NotificationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Ligamos las vistas; el índice 0 es la raíz de la jerarquía de vistas
        super(bindingComponent, root, 0,
                (TextView) views[3],
                (LinearLayout) views[4],
                (LinearLayout) views[1],
                (WebView) views[2]);
        // Assigned after super(), so it is only valid after the base class constructor has run.
        this.rootLayout = (RelativeLayout) views[0];
        rootLayout.setTag(null);
        // Attaches this binding to the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after rootLayout is assigned.
        invalidateAll();
    }

    /**
     * Ejecuta los bindings pendientes: solo limpia los dirtyFlags.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is no data binding, so this only clears the flags.
            dirtyFlags = 0;
        }
    }

    /**
     * Indica si existen actualizaciones pendientes.
     * @return  true si hay dirtyFlag distinto de cero, false si no.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marca este binding como “sucio” y pide que se vuelvan a vincular las vistas.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all flags with 2.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
