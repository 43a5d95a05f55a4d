package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Enlace (Base) para activity_splash.xml.
 * Guarda las vistas del layout que se usan desde el código.
 */
public abstract class SplashBindingBase extends ViewDataBinding {

    /**
     * The root view, views[0] in the subclass.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Despite its name, this is the LinearLayout that wraps tvEmptyText.
     */
    public final LinearLayout emptyText;
    public final ImageView splashImage;
    public final TextView tvEmptyText;

    /**
     * @param bindingComponent   Componente requerido por la librería DataBinding.
     * @param root               Vista raíz inflada a partir de activity_splash.xml.
     * @param localFieldCount    Número de campos observables que esta clase gestiona.
     * @param rootLayout         ConstraintLayout raíz.
     * @param emptyText          LinearLayout que envuelve el mensaje.
     * @param splashImage        ImageView de la imagen de inicio.
     * @param tvEmptyText        TextView que muestra el mensaje.
     */
    public SplashBindingBase(Object bindingComponent, View root,
                             int localFieldCount, ConstraintLayout rootLayout, LinearLayout emptyText, ImageView splashImage, TextView tvEmptyText
    ) {
        // Only stores references that the caller has already resolved.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        // views[1], matching R.id.splashImage.
        this.splashImage = splashImage;
        this.tvEmptyText = tvEmptyText;
    }
}
