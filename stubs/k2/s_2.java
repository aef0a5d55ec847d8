// Stands in for WorkManager's internal WorkSpec (fields in column order), as EntityUpdateAdapter names it.
package k2;

import b2.d_2;

public class s_2 {
    public String a;
    public Object b;
    public String c;
    public String d;
    public Object e;
    public Object f;
    public long g;
    public long h;
    public long i;
    public d_2 j;
    public int k;
    public int l;
    public long m;
    public long n;
    public long o;
    public long p;
    public boolean q;
    public int r;
    public int s;
    public int t;
}
