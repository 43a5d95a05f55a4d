/*
 * RecyclerView adapter showing one row per notification with a title, expiry label, description
 * and optional image. Each row is a NotificationViewHolder that remembers the notification bound
 * to it, so a tap reports that item to the listener. Images load through Picasso, with
 * ImageLoadCallback resizing the row after a successful load, while rows without an image collapse
 * and show a placeholder.
 */
package app.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevo.magnusalpha.R;
import com.brimevo.model.GetNotificationsModel;
import com.brimevo.utils.Utility;

import com.squareup.picasso.Picasso;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null, since getItemCount reads its size directly.
     */
    public List<GetNotificationsModel> notifications;
    /**
     * May be null; taps are then ignored.
     */
    public OnNotificationClickListener listener;
    public Context context;

    // Click listener interface
    public interface OnNotificationClickListener {
        void onNotificationClick(GetNotificationsModel notification);
    }

    // ViewHolder
    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView expiryText;
        public ImageView image;
        public TextView descriptionText;
        public TextView titleText;
        /**
         * Set on every bind, so after recycling it names the item now shown rather than the
         * earlier one.
         */
        public GetNotificationsModel notification;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            // The whole row is the tap target; the inner class reads the adapter's current
            // listener at tap time.
            itemView.setOnClickListener(this);
            expiryText = itemView.findViewById(R.id.daysLeftText);
            image = itemView.findViewById(R.id.webview);
            descriptionText = itemView.findViewById(R.id.descriptionText);
            titleText = itemView.findViewById(R.id.pushNotyTitleText);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onNotificationClick(notification);
            }
        }
    }

    // Constructor
    public NotificationAdapter(List<GetNotificationsModel> notifications, OnNotificationClickListener listener, Context context) {
        this.notifications = notifications;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_row, parent, false);
        // This is the only holder type created, so the cast in onBindViewHolder always holds.
        return new NotificationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder notificationHolder = (NotificationViewHolder) holder;
        GetNotificationsModel notification = notifications.get(position);
        notificationHolder.notification = notification;
        notificationHolder.titleText.setText(notification.getPushNotyTitle());
        
        // Format expiry date
        if (Utility.getExpiryDays(notification.getPushNotyExpireDate()) == 0) {
            notificationHolder.expiryText.setText("Exp Today");
        } else {
            notificationHolder.expiryText.setText(new StringBuilder().append("Exp in ").append(Utility.getExpiryDays(notification.getPushNotyExpireDate())).append("d").toString());
        }
        
        notificationHolder.descriptionText.setText(notification.getPushNotyDetailDescription());
        
        // Load image if available
        if (notification.getPushNotyImage() != null && !notification.getPushNotyImage().equals("")) {
            Picasso.get().load(notification.getPushNotyImage()).into(notificationHolder.image, new ImageLoadCallback(this, notification, notificationHolder));
        } else {
            // Without an image the row collapses to 10 px and shows the placeholder, overriding
            // any height left by a recycled row. A load still pending for the row's earlier item is
            // cancelled, so its image can't land here later.
            Picasso.get().cancelRequest(notificationHolder.image);
            notificationHolder.image.getLayoutParams().height = 10;
            notificationHolder.image.setImageResource(R.drawable.place_holder);
        }
    }
}
