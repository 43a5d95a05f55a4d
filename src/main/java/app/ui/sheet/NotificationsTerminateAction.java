package app.ui.sheet;

import io.reactivex.functions.Action;

/**
 * Runs when the notifications request ends, with a result or an error: the request is over, so
 * the view model's subscription is disposed.
 */
public class NotificationsTerminateAction implements Action {

    public final NotificationViewModel viewModel;

    public NotificationsTerminateAction(NotificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        // subscription may be null here, and disposing one that is already disposed does nothing.
        if (viewModel.subscription != null) {
            viewModel.subscription.dispose();
        }
    }
}
