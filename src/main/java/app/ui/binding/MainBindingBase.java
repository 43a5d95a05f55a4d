package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Enlace (Base) para activity_main.xml.
 * Guarda las vistas del layout que se usan desde el código.
 */
public abstract class MainBindingBase extends ViewDataBinding {

    /**
     * Four of the nine views are kept. The app bar, divider, icon, nav host container and toolbar
     * are not stored.
     */
    public final RelativeLayout appIconLayout;
    public final ConstraintLayout rootLayout;
    public final BottomNavigationView navView;
    public final TextView toolbarTitle;

    /**
     * @param bindingComponent   Componente requerido por la librería DataBinding.
     * @param root               Vista raíz inflada a partir de activity_main.xml.
     * @param localFieldCount    Número de campos observables que esta clase gestiona.
     * @param appBar             AppBarLayout que contiene la Toolbar.
     * @param appIconLayout      RelativeLayout del icono de la app.
     * @param rootLayout         ConstraintLayout raíz.
     * @param divider            View separador.
     * @param icAppIcon          ImageView del icono de la app.
     * @param navHostFragment    FrameLayout que actúa como contenedor de NavHostFragment.
     * @param navView            BottomNavigationView de navegación inferior.
     * @param toolbar            Toolbar de la actividad.
     * @param toolbarTitle       TextView del título de la Toolbar.
     */
    public MainBindingBase(Object bindingComponent, View root,
                           int localFieldCount, AppBarLayout appBar, RelativeLayout appIconLayout, ConstraintLayout rootLayout, View divider,
                           ImageView icAppIcon, FrameLayout navHostFragment,
                           BottomNavigationView navView, Toolbar toolbar, TextView toolbarTitle) {
        // Only stores references that the caller has already resolved.
        super(bindingComponent, root, localFieldCount);
        this.appIconLayout = appIconLayout;
        // The root of activity_main, at views[0].
        this.rootLayout = rootLayout;
        // The bottom navigation view, taken from R.id.nav_view.
        this.navView = navView;
        this.toolbarTitle = toolbarTitle;
    }
}
