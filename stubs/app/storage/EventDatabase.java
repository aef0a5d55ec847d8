// Stand-in for transport-runtime's SQLiteEventStore.
package app.storage;

import android.database.sqlite.SQLiteDatabase;

import app.events.DropRecord;

public class EventDatabase {
    public static String idList(Iterable<Long> ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Long id : ids) {
            sb.append(sb.length() > 1 ? "," : "").append(id);
        }
        return sb.append(')').toString();
    }

    /**
     * Gives null in this stub, unlike SQLiteEventStore, which opens and returns its database.
     */
    public SQLiteDatabase writableDb() {
        return null;
    }

    public void record(DropRecord record) {
    }
}
