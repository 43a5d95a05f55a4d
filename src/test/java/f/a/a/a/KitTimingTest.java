/*
 * Expects k_2's a("init") to give a w named "kit.init", tagged KitInitialization and started, and
 * k_2 to report HIGH priority.
 */
package f.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import f.a.a.a.p.b.w;
import f.a.a.a.p.c.e_2;

import org.junit.Test;

public class KitTimingTest {

    @Test
    public void metricIsNamedAfterTheKitAndStarted() {
        k_2<Void> task = new k_2<>(new l<Void>() {
            @Override
            public String getIdentifier() {
                return "kit";
            }
        });

        w timing = task.a("init");

        assertEquals("kit.init", timing.eventName);
        assertEquals("KitInitialization", timing.tag);
        // In the stub w, startTime is 0 until it is started.
        assertTrue(timing.startTime > 0);
        assertEquals(e_2.HIGH, task.getPriority());
    }
}
