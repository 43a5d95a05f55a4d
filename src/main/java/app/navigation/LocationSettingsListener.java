package app.navigation;

import android.content.DialogInterface;
import android.content.Intent;

import com.brimevo.MainActivity;

/**
 * Listener que abre los ajustes de ubicación del sistema y espera resultado (código 1001).
 */
public final class LocationSettingsListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public LocationSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Crear intent para abrir los ajustes de ubicación del sistema
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        // Request code 1001 is shared with AppSettingsListener, so the result handler cannot tell
        // the two screens apart by code alone.
        activity.startActivityForResult(intent, 1001);
    }
}
