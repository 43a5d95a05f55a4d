/*
 * Forwards a notifications list from the API to the shared PublishSubject unchanged. On errors it
 * shows a toast chosen by status code and then emits a placeholder list. Only the context of the
 * TokenContext holder is used here.
 */
package app.network.callback;

import app.network.ApiObserver;

import com.brimevo.magnusalpha.R;
import com.brimevo.model.GetNotificationsModel;
import com.brimevo.utils.MessageHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

public class NotificationsObserver extends ApiObserver<Object> {

    public final TokenContext holder;
    public final PublishSubject callback;

    public NotificationsObserver(TokenContext holder, PublishSubject callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void handleResult(Object apiResponse) {
        // A non-null list is passed through even when it is empty, while a null value emits
        // nothing.
        if (apiResponse != null) {
            callback.onNext((List<GetNotificationsModel>) apiResponse);
        }
    }

    @Override
    public void handleError(String message, int errorCode) {
        if (errorCode == 401) {
            if (message != null && !message.isEmpty()) {
                MessageHelper.showToast(holder.context, message);
            }
        } else if (errorCode == 500) {
            MessageHelper.showToast(holder.context, holder.context.getString(R.string.server_error));
        } else {
            MessageHelper.showToast(holder.context, message);
        }

        // The placeholder is one default GetNotificationsModel, so after an error subscribers
        // receive a one-element list and must tell it apart from real data themselves.
        try {
            GetNotificationsModel temp = new GetNotificationsModel();

            List<GetNotificationsModel> list = new ArrayList<>();
            list.add(temp);

            callback.onNext(list);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
}
