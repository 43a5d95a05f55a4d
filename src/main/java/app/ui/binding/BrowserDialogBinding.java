package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.brimevo.magnusalpha.R;

/**
 * Enlace (View Binding) para activity_browser_dialog.xml.
 * Contiene los campos mapeados a cada vista.
 */
public class BrowserDialogBinding extends BrowserDialogBindingBase  {

    /**
     * -1 sets every bit, so a new binding counts as having pending work until it is first
     * executed.
     */
    public long dirtyFlags = -1L;
    // Mantiene el mapeo de IDs a índices internos de DataBinding.
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Indices 1 to 7 are positions in the views array. 0 is reserved for the root, which is
        // why the array size below is 8.
        viewIds.put(R.id.webview, 1);
        viewIds.put(R.id.tvTitle, 2);
        viewIds.put(R.id.tvWebsite, 3);
        viewIds.put(R.id.iconsLayout, 4);
        viewIds.put(R.id.icLinkShare, 5);
        viewIds.put(R.id.icClose, 6);
        viewIds.put(R.id.progressBar, 7);
    }

    public BrowserDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The size 8 must be one more than the highest index in viewIds, or the casts below would
        // read past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    /**
     * The order of the casts must match the constructor parameters of BrowserDialogBindingBase.
     * Swapping two views of the same type would compile but bind the wrong view.
     */
    private BrowserDialogBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Ligamos las vistas; el índice 0 es la raíz de la jerarquía de vistas
        super(bindingComponent, root, 0,
                (ImageView) views[6],
                (ImageView) views[5],
                (LinearLayout) views[4],
                (FrameLayout) views[0],
                (ProgressBar) views[7],
                (TextView) views[2],
                (TextView) views[3],
                (WebView) views[1]);
        // Clears the layout tag on the root once it has been used to pick this binding.
        container.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, after all fields are assigned.
        invalidateAll();
    }

    /**
     * Ejecuta los bindings pendientes: solo limpia los dirtyFlags.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so executing only clears the flags.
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
            // Any nonzero flag, including the initial -1, counts as pending.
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
            // Replaces all flags with 2 instead of adding a bit, which also discards the initial
            // -1.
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
