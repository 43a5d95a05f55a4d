package app.navigation;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.brimevo.InAppBrowserActivity;

/**
 * Gestiona eventos de la WebView dentro de la actividad In-App.
 * Se encarga de mostrar el progress bar, actualizar el título, y mostrar la barra de navegación atrás/adelante.
 */
public class InAppWebClient extends WebViewClient {

    public final InAppBrowserActivity activity;

    public InAppWebClient(InAppBrowserActivity activity) {
        // Held so the callbacks can update the in-app activity's title, progress bar and
        // navigation bar.
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // Only calls the base class, so this override adds no behaviour.
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.binding.progressBar.setVisibility(View.VISIBLE); // Mostrar barra de progreso mientras carga
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.binding.progressBar.setVisibility(View.GONE);    // Ocultar barra de progreso cuando termina la carga
        // Uses the title from the WebView, which may be empty if the page sets none.
        activity.binding.tvTitle.setText(view.getTitle());    // Actualizar título con el título de la página cargada

        // Mostrar la barra atrás/adelante solo si hay historial para retroceder
        if (activity.binding.webview.canGoBack()) {
            // Only ever made visible here, so once shown the bar stays visible for later pages.
            activity.binding.nextBackLayout.setVisibility(View.VISIBLE);
        }

        // Runs after the bar and title are updated, so the activity sees the final state of the
        // page.
        activity.updateNavigationIcons();
    }
}
