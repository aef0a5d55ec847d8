// Stands in for WorkManager's internal WorkSpec with its backoff and quota policies unboxed to ints (fields in column order), as EntityUpdateAdapter names it.
package k2;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.WorkInfo;

public class s_2 {
    public String a;
    public WorkInfo.State b;
    public String c;
    public String d;
    public Data e;
    public Data f;
    public long g;
    public long h;
    public long i;
    public Constraints j;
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
