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
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.brimevo.magnusalpha.R;

/**
 * Enlace (View Binding) para activity_in_app.xml.
 * Contiene los campos mapeados a cada vista.
 */
public class InAppBinding extends InAppBindingBase {

    /**
     * -1 sets every bit, so a new binding has pending work until it is first executed.
     */
    public long dirtyFlags = -1L;
    // Mantiene el mapeo de IDs a índices internos de DataBinding.
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Indices 1 to 13 are positions in the views array, and 0 is the root. That makes the
        // array size 14.
        viewIds.put(R.id.webview, 1);
        viewIds.put(R.id.headerLayout, 2);
        viewIds.put(R.id.nextBackLayout, 3);
        viewIds.put(R.id.icBack, 4);
        viewIds.put(R.id.ic_back_image, 5);
        viewIds.put(R.id.icNext, 6);
        viewIds.put(R.id.icNextImage, 7);
        viewIds.put(R.id.tvTitle, 8);
        viewIds.put(R.id.tvWebsite, 9);
        viewIds.put(R.id.iconsLayout, 10);
        viewIds.put(R.id.icLinkShare, 11);
        viewIds.put(R.id.closeDialog, 12);
        viewIds.put(R.id.progressBar, 13);
    }

    public InAppBinding(DataBindingComponent bindingComponent, View root) {
        // 14 must stay one more than the highest index in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    /**
     * The casts follow the parameter order of InAppBindingBase, not the index order. Several
     * adjacent parameters are LinearLayouts, so a swap compiles silently.
     */
    private InAppBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Ligamos las vistas; el índice 0 es la raíz de la jerarquía de vistas
        super(bindingComponent, root, 0,
                (LinearLayout) views[12],
                (RelativeLayout) views[2],
                (LinearLayout) views[4],
                (ImageView) views[5],
                (LinearLayout) views[11],
                (LinearLayout) views[6],
                (ImageView) views[7],
                (LinearLayout) views[10],
                (RelativeLayout) views[0],
                (LinearLayout) views[3],
                (ProgressBar) views[13],
                (TextView) views[8],
                (TextView) views[9],
                (WebView) views[1]);
        // Clears the layout tag once the mapper has matched it.
        rootLayout.setTag(null);
        // Attaches this binding to the root view for later lookup.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Ejecuta los bindings pendientes: solo limpia los dirtyFlags.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so this only clears the flags.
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
            // The initial -1 also counts as pending.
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
            // Overwrites the flags with 2 rather than setting a bit.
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
