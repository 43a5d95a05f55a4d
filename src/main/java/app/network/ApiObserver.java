package app.network;

import com.brimevo.utils.Utility;

import d.b.a.b.d.q.f_2;

import f.b.g_2;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import k.n;

public abstract class ApiObserver<T> implements g_2<T>, f.b.k.b {

    public final AtomicReference<f.b.k.b> upstream = new AtomicReference<f.b.k.b>();

    public abstract void handleResult(T model);

    public abstract void handleError(String message, int errorCode);

    @Override
    public void a(Throwable e) {
        String message;
        if (e instanceof n) {
            n error = (n) e;
            message = Utility.getErrorMessage(Objects.requireNonNull(error.c).c);
            handleError(message, error.b);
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
            handleError(message, 1010);
        }
    }

    @Override
    public void a() {

    }

    @Override
    public final void g() {
        f.b.n.a.b.a(upstream);
    }

    @Override
    public final void a(f.b.k.b next) {
        f.b.n.b.b.a(next, "next is null");
        if (!upstream.compareAndSet(null, next)) {
            next.g();
            if (upstream.get() != f.b.n.a.b.DISPOSED) {
                f_2.b(new f.b.l.c_2(
                        "It is not allowed to subscribe with a(n) " + getClass().getName()
                                + " multiple times. Please create a fresh instance of "
                                + getClass().getName() + " and subscribe that to the target source instead."));
            }
        }
    }

    @Override
    public void a(T o) {
        handleResult(o);
    }

}
