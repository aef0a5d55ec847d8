// Stands in for R8's merge of Room's EntityInsertionAdapter and EntityDeletionOrUpdateAdapter, as EntityUpdateAdapter names it.
package p1;

import t1.h_2;

public abstract class l_2 {
    public l_2(g0_2 database, int kind) {
    }

    public abstract void y(h_2 statement, Object entity);

    public abstract String n();
}
