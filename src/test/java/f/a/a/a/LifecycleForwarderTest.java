/*
 * Registers a listener through b's a() and expects it to receive one plain Activity's lifecycle
 * callbacks, in order, as Robolectric drives the activity from creation to destruction.
 */
package f.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifecycleForwarderTest {

    @Test
    public void registeredListenerReceivesTheActivityLifecycle() {
        List<String> events = new ArrayList<>();
        b lifecycle = new b(RuntimeEnvironment.getApplication());
        // The test expects a() to return true when it adds the listener.
        assertTrue(lifecycle.a(new b.b_2() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                events.add("created");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                events.add("resumed");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                events.add("started");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                events.add("paused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                events.add("stopped");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                events.add("destroyed");
            }
        }));

        // setup() runs create, start, postCreate, resume and visible; the chain then pauses, stops
        // and destroys the activity.
        Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();

        // Only the six overridden callbacks record events, so the list holds exactly those, in
        // lifecycle order.
        assertEquals(Arrays.asList("created", "started", "resumed", "paused", "stopped", "destroyed"), events);
    }
}
