// Stand-in for the kit base class that f.a.a.a.k_2 and m refer to, written from those callers alone.
package f.a.a.a;

public abstract class l<Result> {

    public abstract String getIdentifier();
}
