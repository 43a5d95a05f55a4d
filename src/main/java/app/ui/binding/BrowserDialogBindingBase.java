package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Enlace (Base) para activity_browser_dialog.xml.
 * Guarda las vistas del layout que se usan desde el código.
 */
public abstract class BrowserDialogBindingBase extends ViewDataBinding {

    /**
     * Only the container, progress bar and web view are kept. The other views passed to the
     * constructor are dropped.
     */
    public final FrameLayout container;
    public final ProgressBar progressBar;
    public final WebView webview;

    /**
     * @param bindingComponent   Componente requerido por la librería DataBinding.
     * @param root               Vista raíz inflada a partir de activity_browser_dialog.xml.
     * @param localFieldCount    Número de campos observables que esta clase gestiona.
     * @param icClose            ImageView para cerrar.
     * @param icLinkShare        ImageView para compartir el enlace.
     * @param iconsLayout        LinearLayout de iconos.
     * @param container          FrameLayout del layout raíz.
     * @param progressBar        ProgressBar de carga.
     * @param tvTitle            TextView del título.
     * @param tvWebsite          TextView del sitio web.
     * @param webview            WebView.
     */
    public BrowserDialogBindingBase(Object bindingComponent, View root,
                                    int localFieldCount, ImageView icClose, ImageView icLinkShare, LinearLayout iconsLayout,
                                    FrameLayout container, ProgressBar progressBar, TextView tvTitle, TextView tvWebsite, WebView webview
    ) {
        // The layout views are created by the caller, and this constructor only stores the
        // references.
        super(bindingComponent, root, localFieldCount);
        // Kept as the root view, which is index 0 in the subclass's views array.
        this.container = container;
        // Shown and hidden by BrowserDialogWebClient as pages load.
        this.progressBar = progressBar;
        this.webview = webview;
    }
}
