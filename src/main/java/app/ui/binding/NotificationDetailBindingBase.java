package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Enlace (Base) para activity_notification_detail.xml.
 * Guarda las vistas del layout que se usan desde el código.
 */
public abstract class NotificationDetailBindingBase extends ViewDataBinding {

    /**
     * The miniFavorites view is passed in but not stored.
     */
    public final TextView descriptionText;
    public final LinearLayout moreLayout;
    public final WebView webview;

    /**
     * @param bindingComponent   Componente requerido por la librería DataBinding.
     * @param root               Vista raíz inflada a partir de activity_notification_detail.xml.
     * @param localFieldCount    Número de campos observables que esta clase gestiona.
     * @param descriptionText    TextView de la descripción.
     * @param moreLayout         LinearLayout “moreLayout”.
     * @param miniFavorites      LinearLayout “parentCategories”.
     * @param webview            WebView.
     */
    public NotificationDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
                                         TextView descriptionText, LinearLayout moreLayout, LinearLayout miniFavorites, WebView webview
    ) {
        // This constructor only stores references that the caller has already found.
        super(bindingComponent, root, localFieldCount);
        // views[3] in the subclass, matching R.id.descriptionText.
        this.descriptionText = descriptionText;
        this.moreLayout = moreLayout;
        // views[2], matching R.id.webview.
        this.webview = webview;
    }
}
