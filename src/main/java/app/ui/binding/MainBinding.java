package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brimevo.magnusalpha.R;

/**
 * Enlace (View Binding) para activity_main.xml.
 * Contiene los campos mapeados a cada vista.
 */
public class MainBinding extends MainBindingBase {

    /**
     * -1 marks every flag, so the binding starts with pending work.
     */
    public long dirtyFlags = -1L;
    // Mantiene el mapeo de IDs a índices internos de DataBinding.
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Indices 1 to 8 index the views array, and 0 is the root, giving an array size of 9.
        viewIds.put(R.id.appBar, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.appIconLayout, 3);
        viewIds.put(R.id.icAppIcon, 4);
        viewIds.put(R.id.toolbarTitle, 5);
        viewIds.put(R.id.divider, 6);
        viewIds.put(R.id.nav_view, 7);
        viewIds.put(R.id.nav_host_fragment, 8);
    }

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // 9 must stay one more than the highest index in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    /**
     * The order of the casts must match MainBindingBase's parameters. nav_host_fragment at index 8
     * is passed as a FrameLayout, so the layout must use a FrameLayout or a subclass of it there.
     */
    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Ligamos las vistas; el índice 0 es la raíz de la jerarquía de vistas
        super(bindingComponent, root, 0,
                (AppBarLayout) views[1],
                (RelativeLayout) views[3],
                (ConstraintLayout) views[0],
                (View) views[6],
                (ImageView) views[4],
                (FrameLayout) views[8],
                (BottomNavigationView) views[7],
                (Toolbar) views[2],
                (TextView) views[5]);
        // Clears the root's layout tag once it has been matched.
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
            // Any nonzero value counts as pending, including -1.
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
