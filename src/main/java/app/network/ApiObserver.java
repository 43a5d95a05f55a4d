/*
 * Base observer for one Retrofit call. It forwards each emitted value to handleResult and turns
 * each error into a message plus an integer code for handleError, and subclasses supply both
 * methods. It also serves as its own Disposable by holding the upstream subscription in an atomic
 * reference, so each instance may be subscribed only once.
 */
package app.network;

import com.brimevo.utils.Utility;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.HttpException;

public abstract class ApiObserver<T> implements Observer<T>, Disposable {

    /**
     * Holds null before subscription, the upstream Disposable afterwards, and the DISPOSED marker
     * once disposed.
     */
    public final AtomicReference<Disposable> upstream = new AtomicReference<Disposable>();

    public abstract void handleResult(T model);

    public abstract void handleError(String message, int errorCode);

    @Override
    public void onError(Throwable e) {
        String message;
        if (e instanceof HttpException) {
            HttpException error = (HttpException) e;
            // For HTTP errors the message is read from the response's error body, and the real
            // status code, such as 401 or 500, is passed on.
            message = Utility.getErrorMessage(Objects.requireNonNull(error.response()).errorBody());
            handleError(message, error.code());
        } else {
            if (e instanceof SocketTimeoutException) {
                message = "Connection timeout";
            } else if (e instanceof SocketException) {
                message = "Weak internet connection detected. Please check you network connection.";
            } else if (e instanceof IOException) {
                message = "Something went wrong please try later";
            } else {
                message = e.getMessage();
            }
            // Every non-HTTP failure, including timeouts and socket errors, reports code 1010, so
            // subclasses can tell these cases apart only by the message.
            handleError(message, 1010);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public final boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onSubscribe(Disposable next) {
        ObjectHelper.requireNonNull(next, "next is null");
        // A second onSubscribe finds the slot already filled, so the new Disposable is cancelled;
        // the protocol violation is reported unless this observer was already disposed.
        if (!upstream.compareAndSet(null, next)) {
            next.dispose();
            if (upstream.get() != DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(new ProtocolViolationException(
                        "It is not allowed to subscribe with a(n) " + getClass().getName()
                                + " multiple times. Please create a fresh instance of "
                                + getClass().getName() + " and subscribe that to the target source instead."));
            }
        }
    }

    @Override
    public void onNext(T o) {
        handleResult(o);
    }

}
