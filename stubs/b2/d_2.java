// Stands in for WorkManager's Constraints (fields in column order), as EntityUpdateAdapter names it.
package b2;

public class d_2 {
    public Object a;
    public boolean b;
    public boolean c;
    public boolean d;
    public boolean e;
    public long f;
    public long g;
    public Object h;
}
