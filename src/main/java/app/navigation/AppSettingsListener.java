package app.navigation;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brimevo.MainActivity;

/**
 * Listener que abre la pantalla de ajustes de la aplicación y espera resultado (código 1001).
 */
public final class AppSettingsListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public AppSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Abrir la pantalla de ajustes de esta app
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", activity.getPackageName(), null));
        // Uses the same request code 1001 as LocationSettingsListener.
        activity.startActivityForResult(intent, 1001);
    }
}
