package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Enlace (Base) para activity_in_app.xml.
 * Guarda las vistas del layout que se usan desde el código.
 */
public abstract class InAppBindingBase extends ViewDataBinding {

    /**
     * Only these views are kept. headerLayout and iconsLayout are passed in but not stored.
     */
    public final LinearLayout closeDialog;
    public final LinearLayout icBack;
    public final ImageView icBackImage;
    public final LinearLayout icLinkShare;
    public final LinearLayout icNext;
    public final ImageView icNextImage;
    public final RelativeLayout rootLayout;
    /**
     * Starts hidden as defined in the layout and is shown by InAppWebClient once the web view can
     * go back.
     */
    public final LinearLayout nextBackLayout;
    public final ProgressBar progressBar;
    /**
     * Set to the page title when a load finishes.
     */
    public final TextView tvTitle;
    public final TextView tvWebsite;
    public final WebView webview;

    /**
     * @param bindingComponent   Componente requerido por la librería DataBinding.
     * @param root               Vista raíz inflada a partir de activity_in_app.xml.
     * @param localFieldCount    Número de campos observables que esta clase gestiona.
     * @param closeDialog        LinearLayout del botón de cerrar.
     * @param headerLayout       RelativeLayout del encabezado (header).
     * @param icBack             LinearLayout del botón “Volver”.
     * @param icBackImage        ImageView del ícono “Volver”.
     * @param icLinkShare        LinearLayout del botón de compartir enlace.
     * @param icNext             LinearLayout del botón “Siguiente”.
     * @param icNextImage        ImageView del ícono “Siguiente”.
     * @param iconsLayout        LinearLayout de iconos laterales.
     * @param rootLayout         RelativeLayout raíz en activity_in_app.xml.
     * @param nextBackLayout     LinearLayout que envuelve “Volver” y “Siguiente”.
     * @param progressBar        ProgressBar de carga.
     * @param tvTitle            TextView del título.
     * @param tvWebsite          TextView del sitio web.
     * @param webview            WebView.
     */
    public InAppBindingBase(Object bindingComponent, View root,
                            int localFieldCount, LinearLayout closeDialog, RelativeLayout headerLayout,
                            LinearLayout icBack, ImageView icBackImage,
                            LinearLayout icLinkShare,
                            LinearLayout icNext, ImageView icNextImage,
                            LinearLayout iconsLayout, RelativeLayout rootLayout,
                            LinearLayout nextBackLayout,
                            ProgressBar progressBar,TextView tvTitle,TextView tvWebsite, WebView webview
    ) {
        // This constructor only stores references to views that the caller has already found.
        super(bindingComponent, root, localFieldCount);
        this.closeDialog = closeDialog;
        this.icBack = icBack;
        this.icBackImage = icBackImage;
        this.icLinkShare = icLinkShare;
        this.icNext = icNext;
        this.icNextImage = icNextImage;
        // Holds views[0], the root of activity_in_app.
        this.rootLayout = rootLayout;
        this.nextBackLayout = nextBackLayout;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
        this.tvWebsite = tvWebsite;
        // The web view whose history controls whether nextBackLayout is shown.
        this.webview = webview;
    }
}
