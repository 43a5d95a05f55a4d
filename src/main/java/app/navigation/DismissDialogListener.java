package app.navigation;

import android.content.DialogInterface;

/**
 * Cierra el diálogo sin ejecutar ninguna acción.
 */
public final class DismissDialogListener  implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The null check means a null dialog is ignored rather than throwing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
