/*
 * Shows the notification list in a RecyclerView inflated from a data-binding layout. On each
 * resume, and only while MainActivity.notificationsOpened is set, it builds a layout manager, a
 * click listener and a NotificationAdapter over MainActivity.notifications. A click opens either
 * an in-app browser sheet or an image sheet, depending on which fields the notification has. The
 * context saved in onAttach is used for the layout manager, the adapter and the activity's
 * fragment manager.
 */
package app.ui.sheet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimevo.MainActivity;
import com.brimevo.magnusalpha.R;

import app.ui.binding.RecyclerBaseBinding;
import app.notification.NotificationAdapter;

public class NotificationsFragment extends Fragment {

    public NotificationAdapter.OnNotificationClickListener itemClickListener;
    public RecyclerBaseBinding binding;
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is rebuilt on every resume while the flag is set, so the adapter always wraps
        // the current static list. When the flag is false, the recycler view keeps whatever it had
        // before.
        if (MainActivity.notificationsOpened) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            binding.recyclerView.setLayoutManager(layoutManager);

            itemClickListener = notification -> {
                // Example: with no description, no image and a non-empty URL, the browser sheet
                // opens. If the URL is also empty, the click does nothing. Any description or
                // image leads to the image sheet, even when the URL is empty.
                if (TextUtils.isEmpty(notification.getPushNotyDetailDescription()) && TextUtils.isEmpty(notification.getPushNotyImage())) {
                    if (!TextUtils.isEmpty(notification.getPushNotyURL())) {
                        // The cast requires the attached context to be an AppCompatActivity. The same cast
                        // is made for the image sheet below.
                        InAppSheetFragment.newInstance(notification.getPushNotyURL()).show(((AppCompatActivity) context).getSupportFragmentManager(), "InAppBrowserSheetDialog");
                    }
                } else {
                    String imageUrl = notification.getPushNotyImage();
                    String title = notification.getPushNotyDetailDescription();
                    String linkUrl = notification.getPushNotyURL();
                    String layoutType = notification.getPushNotyImageAdType();

                    // Values reach the sheet through its public fields rather than an arguments
                    // Bundle.
                    ImageSheetFragment myDialogFragment = new ImageSheetFragment();
                    myDialogFragment.imageUrl = imageUrl;
                    myDialogFragment.description = title;
                    myDialogFragment.url = linkUrl;
                    myDialogFragment.imageAdType = layoutType;
                    myDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "BottomSheetFragment");
                }
            };

            NotificationAdapter notificationAdapter = new NotificationAdapter(MainActivity.notifications, itemClickListener, context);
            binding.recyclerView.setAdapter(notificationAdapter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onResume, which in the fragment lifecycle runs after onAttach.
        this.context = context;
    }
}
