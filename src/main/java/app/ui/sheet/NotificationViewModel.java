package app.ui.sheet;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brimevo.model.GetNotificationsModel;

import app.network.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NotificationViewModel extends ViewModel {

    public MutableLiveData<List<GetNotificationsModel>> notifications = new MutableLiveData<>();
    public Disposable subscription;

    /**
     * The request starts in the constructor, so each instance fetches once for the given
     * notificationType.
     */
    public NotificationViewModel(int notificationType) {
        Observable request = ApiClient.getInstance().apiService.getAppNotifications("application/json", "application/json", notificationType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // empty hook on subscribe
        Consumer<Disposable> onSubscribe = disposable -> {
        };

        // the terminate action runs on error and on completion
        NotificationsTerminateAction onTerminate = new NotificationsTerminateAction(this);

        // The callback both receives the result and serves as the subscription, so onCleared can
        // reach it later.
        NotificationsLoadCallback callback = new NotificationsLoadCallback(this);
        request.doOnSubscribe(onSubscribe).doOnTerminate(onTerminate).subscribe(callback);
        subscription = callback;
    }

    /**
     * subscription is always assigned in the constructor, so it is never null here.
     */
    @Override
    public void onCleared() {
        subscription.dispose();
    }

}
