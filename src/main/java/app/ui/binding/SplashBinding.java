package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.brimevo.magnusalpha.R;

/**
 * Enlace (View Binding) para activity_splash.xml.
 * Contiene los campos mapeados a cada vista.
 */
public class SplashBinding extends SplashBindingBase {

    /**
     * -1 means pending until the first execution.
     */
    public long dirtyFlags = -1L;
    // Mantiene el mapeo de IDs a índices internos de DataBinding.
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Indices 1 to 3 index the views array, and 0 is the root, so the size is 4.
        viewIds.put(R.id.splashImage, 1);
        viewIds.put(R.id.emptyText, 2);
        viewIds.put(R.id.tvEmptyText, 3);
    }

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        // 4 must stay one more than the highest index in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    /**
     * The order matches SplashBindingBase, which is root, emptyText, splashImage and tvEmptyText,
     * not the index order.
     */
    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Ligamos las vistas; el índice 0 es la raíz de la jerarquía de vistas
        super(bindingComponent, root, 0,
                (ConstraintLayout) views[0],
                (LinearLayout) views[2],
                (ImageView) views[1],
                (TextView) views[3]);
        // Clears the layout tag once the mapper has matched it.
        rootLayout.setTag(null);
        // Attaches this binding to the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // Any nonzero value, including -1, counts as pending.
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
