/*
 * Generic subclass of f_2 built around a kit l, reporting HIGH priority.
 */
package f.a.a.a;

import f.a.a.a.p.b.w;

public class k_2<Result> extends f.a.a.a.p.c.f_2<Void, Void, Result> {
    public final l<Result> p;

    public k_2(l<Result> kit) {
        this.p = kit;
    }

    /**
     * The label joins the kit identifier and name with a dot. For example, identifier "x" and name
     * "run" give "x.run".
     */
    public final w a(String name) {
        w timing = new w(this.p.getIdentifier() + "." + name, "KitInitialization");
        timing.a();
        return timing;
    }

    @Override
    public f.a.a.a.p.c.e_2 getPriority() {
        return f.a.a.a.p.c.e_2.HIGH;
    }
}
