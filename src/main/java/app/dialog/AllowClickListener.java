/*
 * Dialog button handler that pushes true into the shared subject and then dismisses the dialog, so
 * a subscriber learns the user chose to allow.
 */
package app.dialog;

import android.content.DialogInterface;

import io.reactivex.subjects.PublishSubject;

// Click listener for "Allow" button in notification permission dialog
public final class AllowClickListener implements DialogInterface.OnClickListener {
    public final PublishSubject callback;

    public AllowClickListener(PublishSubject callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onNext(true);
        dialog.dismiss();
    }
}
