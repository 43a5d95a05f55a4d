package app.dialog;

import android.content.DialogInterface;

import io.reactivex.subjects.PublishSubject;

// Click listener for "Don't Allow" button in notification permission dialog
public final class DenyClickListener implements DialogInterface.OnClickListener {
    /**
     * Receives false from the Don't Allow button, so subscribers see every answer, not just
     * consent.
     */
    public final PublishSubject callback;

    public DenyClickListener(PublishSubject callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onNext(false);
        dialog.dismiss();
    }
}
