// Stand-in for the prioritized task base class that f.a.a.a.k_2 extends, written from k_2 alone.
package f.a.a.a.p.c;

public abstract class f_2<Params, Progress, Result> {

    public abstract e_2 getPriority();
}
