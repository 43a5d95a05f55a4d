package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brimevo.utils.AspectRatioImageView;

/**
 * Enlace (Base) para un layout de hoja inferior.
 * Guarda las vistas del layout que se usan desde el código.
 */
public abstract class BottomSheetBindingBase extends ViewDataBinding {

    /**
     * The views kept for use from code. The typeImage card, close icon and header layout are
     * passed to the constructor but not stored.
     */
    public final LinearLayout rootLayout;
    public final MaterialButton actionButton;
    public final ImageView iconImage;
    /**
     * This field is declared third among the images but arrives as the last constructor argument,
     * so its order differs from the parameter list.
     */
    public final AspectRatioImageView aspectImage;
    public final TextView titleText;
    public final TextView descriptionText;
    public final LinearLayout contentLayout;
    public final ScrollView scrollView;

    /**
     * @param bindingComponent   Componente requerido por la librería DataBinding.
     * @param root               Vista raíz inflada a partir del layout.
     * @param localFieldCount    Número de campos observables que esta clase gestiona.
     * @param rootLayout         LinearLayout contenedor principal.
     * @param actionButton       MaterialButton de acción.
     * @param typeImage          CardView que contiene una imagen.
     * @param iconImage          ImageView del icono.
     * @param titleText          TextView del título.
     * @param descriptionText    TextView de la descripción.
     * @param closeIcon          ImageView de cierre.
     * @param contentLayout      LinearLayout interno de contenido.
     * @param headerLayout       RelativeLayout de cabecera.
     * @param scrollView         ScrollView del contenido.
     * @param aspectImage        AspectRatioImageView.
     */
    public BottomSheetBindingBase(Object bindingComponent, View root,
                                  int localFieldCount, LinearLayout rootLayout, MaterialButton actionButton,
                                  CardView typeImage, ImageView iconImage, TextView titleText, TextView descriptionText,
                                  ImageView closeIcon, LinearLayout contentLayout,
                                  RelativeLayout headerLayout, ScrollView scrollView, AspectRatioImageView aspectImage
    ) {
        // Only stores references. Any view passed as null stays null in its field.
        super(bindingComponent, root, localFieldCount);
        // The main container of the layout.
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        // Assigned last, matching its position as the final parameter.
        this.aspectImage = aspectImage;
    }
}
