package app.dialog;

import android.content.DialogInterface;

// Click listener for "Don't Allow" button in notification permission dialog
public final class DenyClickListener implements DialogInterface.OnClickListener {
    /**
     * Receives false from the Don't Allow button, so subscribers see every answer, not just
     * consent.
     */
    public final f.b.p.a callback;

    public DenyClickListener(f.b.p.a callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.a(false);
        dialog.dismiss();
    }
}
