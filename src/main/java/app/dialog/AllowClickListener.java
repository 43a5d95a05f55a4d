package app.dialog;

import android.content.DialogInterface;

// Click listener for "Allow" button in notification permission dialog
public final class AllowClickListener implements DialogInterface.OnClickListener {
    /**
     * Receives true from the Allow button; the dialog is dismissed only after the value is pushed.
     */
    public final f.b.p.a callback;

    public AllowClickListener(f.b.p.a callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.a(true);
        dialog.dismiss();
    }
}
