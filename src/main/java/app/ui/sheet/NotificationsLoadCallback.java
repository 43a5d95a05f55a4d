/*
 * Puts the notification request's result into the view model's LiveData. On an error it sets null
 * instead, so observers learn that the load failed.
 */
package app.ui.sheet;

import app.network.ApiObserver;

import com.brimevo.model.GetNotificationsModel;

import java.util.List;

public class NotificationsLoadCallback extends ApiObserver<Object> {

    public final NotificationViewModel viewModel;

    public NotificationsLoadCallback(NotificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void handleResult(Object result) {
        // The cast is unchecked, so the list's element type is not verified here.
        viewModel.notifications.setValue((List<GetNotificationsModel>) result);
    }

    @Override
    public void handleError(String message, int errorCode) {
        // No list: observers show no notifications.
        viewModel.notifications.setValue(null);
    }
}
