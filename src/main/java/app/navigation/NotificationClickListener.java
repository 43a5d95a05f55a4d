package app.navigation;

import android.content.Intent;
import android.view.View;

import com.brimevo.BrowserDialogActivity;
import com.brimevo.NotificationDetailActivity;

/**
 * Listener que, al pulsar en la notificación, crea un Intent
 * para BrowserDialogActivity, reenviando la URL del push.
 */
public class NotificationClickListener implements View.OnClickListener {

    public final NotificationDetailActivity activity;

    public NotificationClickListener(NotificationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	   // Intent hacia BrowserDialogActivity con la URL de la notificación
        Intent intent = new Intent(activity, BrowserDialogActivity.class);
        // The extra key "PushNotyURL" must match the key the browser dialog reads. A null URL is
        // passed on unchanged.
        intent.putExtra("PushNotyURL", activity.url);
        activity.startActivity(intent);
    }
}
