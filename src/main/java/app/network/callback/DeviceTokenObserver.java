/*
 * Handles the device-token registration response. When the first list item carries a success flag
 * of s, the sent token is stored in preferences and the list is forwarded to the shared
 * PublishSubject. On errors it shows a toast and then emits a one-item list holding a default
 * SuccessModel, so the subscriber still receives a value.
 */
package app.network.callback;

import app.network.ApiObserver;

import com.brimevo.magnusalpha.R;
import com.brimevo.model.SuccessModel;
import com.brimevo.utils.MessageHelper;
import com.brimevo.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

public class DeviceTokenObserver extends ApiObserver<Object> {

    public final DeviceTokenParams holder;
    public final PublishSubject callback;

    public DeviceTokenObserver(DeviceTokenParams holder, PublishSubject callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void handleResult(Object apiResponse) {
        List<SuccessModel> list = (List<SuccessModel>) apiResponse;
        // An empty list, or a flag other than s or S, emits nothing and stores nothing.
        if (apiResponse != null && list.size() > 0) {
            String success = list.get(0).getSuccess();
            if (success.toLowerCase().equals("s")) {
                PreferenceHelper.getInstance(holder.context).putString("token", holder.tokenModel.getDeviceToken());
                callback.onNext(list);
            }
        }

    }

    @Override
    public void handleError(String message, int errorCode) {
        // A 401 with a null or empty message shows no toast, while a 500 always shows the generic
        // server_error string.
        if (errorCode == 401) {
            if (message != null && !message.isEmpty()) {
                MessageHelper.showToast(holder.context, message);
            }
        } else if (errorCode == 500) {
            MessageHelper.showToast(holder.context, holder.context.getString(R.string.server_error));
        } else {
            MessageHelper.showToast(holder.context, message);
        }

        try {
            SuccessModel temp = new SuccessModel();

            List<SuccessModel> list = new ArrayList<>();
            list.add(temp);

            callback.onNext(list);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
}
