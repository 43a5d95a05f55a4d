package app.navigation;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.brimevo.MainActivity;
import com.brimevo.utils.PreferenceHelper;

/**
 * Callback que recibe actualizaciones de localización.
 *
 * En cada ubicación:
 *  1. Guarda coordenadas en PreferenceHelper.
 *  2. Llama a MainActivity.pauseLocationUpdates().
 *
 */
public final class LocationUpdateCallback extends LocationCallback {

    public final MainActivity activity;

    public LocationUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // A null result is ignored, and the stored coordinates keep their last values.
        if (locationResult != null) {
            for (Location location : locationResult.getLocations()) {
                // Guardar en SharedPreferences para que otras capas puedan leer lat/lng
                PreferenceHelper.getInstance(activity).putString("user_lat", String.valueOf(location.getLatitude()));
                PreferenceHelper.getInstance(activity).putString("user_long", String.valueOf(location.getLongitude()));
                // Called once for each location in the result, right after that location is
                // stored.
                MainActivity.pauseLocationUpdates(activity);
            }
        }
    }
}
