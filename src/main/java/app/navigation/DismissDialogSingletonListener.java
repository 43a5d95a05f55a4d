/*
 * Dialog click listener that closes whichever dialog was clicked, shared through one static
 * instance because it keeps no state.
 */
package app.navigation;

import android.content.DialogInterface;

/**
 * Listener compartido (singleton) para cerrar diálogos genéricos.
 */
public final class DismissDialogSingletonListener implements DialogInterface.OnClickListener {

    public static final DismissDialogSingletonListener instance =
            new DismissDialogSingletonListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null dialog is ignored.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
