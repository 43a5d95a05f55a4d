/*
 * Picasso callback for a notification row: once the first image load into the row succeeds, it
 * loads the same URL again into a Target and then sets the row image's height from the screen
 * width. A failed load, or a failed second load, leaves the row as it is.
 */
package app.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.brimevo.model.GetNotificationsModel;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ImageLoadCallback implements Callback {
    public final NotificationAdapter adapter;
    public final GetNotificationsModel model;
    public final NotificationAdapter.NotificationViewHolder callback;

    public ImageLoadCallback(NotificationAdapter adapter, GetNotificationsModel model, NotificationAdapter.NotificationViewHolder callback) {
        this.adapter = adapter;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        Picasso.get().load(model.getPushNotyImage()).into(new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Adjust image height based on screen width
                int screenWidth = adapter.context.getResources().getDisplayMetrics().widthPixels;
                // Height is the screen width minus 32 pixels; on a 1080-pixel-wide screen the
                // image becomes 1048 pixels tall.
                callback.image.getLayoutParams().height = screenWidth - 32;
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        });
    }

    /**
     * A failed first load skips the resize, so the row keeps whatever height it had.
     */
    @Override
    public void onError(Exception e) {
    }
}
