// Stand-in for the timing metric that f.a.a.a.k_2 creates and starts, written from k_2 alone.
package f.a.a.a.p.b;

public class w {

    public final String eventName;
    public final String tag;
    /** 0 until a() starts the metric. */
    public long startTime;

    public w(String eventName, String tag) {
        this.eventName = eventName;
        this.tag = tag;
    }

    /** Starts the metric. */
    public void a() {
        startTime = System.currentTimeMillis();
    }
}
