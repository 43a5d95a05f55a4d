// Stand-in for the task priorities that f.a.a.a.k_2 reports.
package f.a.a.a.p.c;

public enum e_2 {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}
