/*
 * Holds the Application and registers activity lifecycle listeners on it. The constructor resolves
 * the Application from any context and stores it both directly and in the inner holder a, which
 * also keeps a set of registered forwarders. a(b_2) wraps a listener in a forwarder, registers it
 * and records it.
 */
package f.a.a.a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class b {
    public final Application a;
    public a b;

    /**
     * Returns true only after registering. It returns false when the holder or its Application is
     * null. Each call creates a new forwarder, so adding the same listener twice gives two
     * registrations and two set entries, because a compares by identity.
     */
    public boolean a(b_2 listener) {
        a callbacks = this.b;
        boolean result = true;
        if (callbacks != null) {
            int added;
            if (callbacks.b != null) {
                f.a.a.a.a forwarder = new f.a.a.a.a(callbacks, listener);
                callbacks.b.registerActivityLifecycleCallbacks(forwarder);
                callbacks.a.add(forwarder);
                added = 1;
            } else {
                added = 0;
            }
            if (added != 0) {
                return result;
            }
        }
        return false;
    }

    public b(Context context) {
        // The cast needs getApplicationContext to return an Application.
        this.a = (Application) context.getApplicationContext();
        this.b = new a(this.a);
    }

    public static class a {
        /**
         * Keeps a reference to every forwarder registered through b.a(b_2).
         */
        public final Set<Application.ActivityLifecycleCallbacks> a = new HashSet<>();
        public final Application b;

        public a(Application application) {
            this.b = application;
        }
    }

    /**
     * Subclasses must implement the created, resumed and started events. The other four default to
     * doing nothing.
     */
    public abstract static class b_2 {
        public abstract void onActivityCreated(Activity activity, Bundle bundle);

        public abstract void onActivityResumed(Activity activity);

        public abstract void onActivityStarted(Activity activity);

        public void onActivityDestroyed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        public void onActivityStopped(Activity activity) {
        }
    }
}
