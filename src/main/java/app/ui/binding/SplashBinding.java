package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import c.k.d_2;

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

    public SplashBinding(d_2 bindingComponent, View root) {
        // 4 must stay one more than the highest index in viewIds.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 4, viewIds));
    }

    /**
     * The order matches SplashBindingBase, which is root, emptyText, splashImage and tvEmptyText,
     * not the index order.
     */
    private SplashBinding(d_2 bindingComponent, View root, Object[] views) {
        // Ligamos las vistas; el índice 0 es la raíz de la jerarquía de vistas
        super(bindingComponent, root, 0,
                (ConstraintLayout) views[0],
                (LinearLayout) views[2],
                (ImageView) views[1],
                (TextView) views[3]);
        // Clears the layout tag once the mapper has matched it.
        rootLayout.setTag(null);
        // Attaches this binding to the root view.
        root.setTag(c.k.g.a.dataBinding, this);
        markDirty();
    }

    /**
     * Ejecuta los bindings pendientes: solo limpia los dirtyFlags.
     */
    @Override
    public void a() {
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
    public boolean c() {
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
    public void markDirty() {
        synchronized (this) {
            // Overwrites all flags with 2.
            dirtyFlags = 2;
        }
        d();
    }
}
