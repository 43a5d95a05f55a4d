package app.ui.sheet;

import c.p.x;

import com.brimevo.model.GetNotificationsModel;

import app.network.ApiClient;

import f.b.e_2;
import f.b.j.a.a;
import f.b.k.b;

import java.util.List;

public class NotificationViewModel extends x {

    public c.p.p<List<GetNotificationsModel>> notifications = new c.p.p<>();
    public b subscription;

    /**
     * The request starts in the constructor, so each instance fetches once for the given
     * notificationType.
     */
    public NotificationViewModel(int notificationType) {
        e_2 request = ApiClient.getInstance().apiService.getNotifications("application/json", "application/json", notificationType)
                .b(f.b.o.a.a_4)
                .a(a.a());

        // empty hook on subscribe
        f.b.m.b<b> onSubscribe = disposable -> {
        };
        // The subscribe hook and the dispose action do nothing. Each handler is null-checked
        // before it is wrapped.
        f.b.m.a onDispose = f.b.n.b.a.b;
        f.b.n.b.b.a(onSubscribe, "onSubscribe is null");
        f.b.n.b.b.a(onDispose, "onDispose is null");
        f.b.n.e.b.c_2 subscribed = new f.b.n.e.b.c_2<>(request, onSubscribe, onDispose);

        // the terminate action runs on error and on completion
        NotificationsTerminateAction onTerminate = new NotificationsTerminateAction(this);
        f.b.n.b.b.a(onTerminate, "onTerminate is null");
        f.b.m.b onNext = f.b.n.b.a.c;
        f.b.n.b.a.a_2 onError = new f.b.n.b.a.a_2<>(onTerminate);
        f.b.m.a onAfterTerminate = f.b.n.b.a.b;
        f.b.n.b.b.a(onNext, "onNext is null");
        f.b.n.b.b.a(onError, "onError is null");
        f.b.n.b.b.a(onTerminate, "onComplete is null");
        f.b.n.b.b.a(onAfterTerminate, "onAfterTerminate is null");
        e_2 terminated = new f.b.n.e.b.b<>(subscribed, onNext, onError, onTerminate, onAfterTerminate);

        // The callback both receives the result and serves as the subscription, so b() can reach
        // it later.
        NotificationsLoadCallback callback = new NotificationsLoadCallback(this);
        terminated.a(callback);
        subscription = callback;
    }

    /**
     * subscription is always assigned in the constructor, so it is never null here.
     */
    @Override
    public void b() {
        subscription.g();
    }

}
