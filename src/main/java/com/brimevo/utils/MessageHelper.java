package com.brimevo.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.brimevo.magnusalpha.R;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.subjects.PublishSubject;

/**
 * The app's messages: a dialog, a short toast, and the no-internet bar with its Retry.
 */
public class MessageHelper {

    public static void showDialog(Context context, String title, String message) {
        // The wrapper applies the dialog style whatever theme the context has.
        new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.MaterialComponentsAlertDialogStyle))
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the message in a bar that stays until Retry is tapped; each tap emits true to the
     * returned subject.
     */
    public static PublishSubject<Boolean> showRetryBar(View view, String message) {
        // A new subject for each bar. A PublishSubject does not replay, so taps before subscribing
        // are lost.
        PublishSubject<Boolean> retry = PublishSubject.create();
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
                .setAction("Retry", v -> retry.onNext(true))
                .show();
        return retry;
    }
}
