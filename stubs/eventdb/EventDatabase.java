// Stands in for the Google DataTransport SQLite event store (SQLiteEventStore) under the bundled code's first name; app.store.EventStore is the same store; internal, the app never reaches it.
package eventdb;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sync.CriticalSection;
import events.EventContext;
import persistence.StoreConfig;
import provider.Provider;
import transport.PayloadEncoding;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class EventDatabase {
    public static final PayloadEncoding defaultEncoding = new PayloadEncoding("proto");

    public Clock clock;
    public StoreConfig config;
    public Provider nameProvider;

    public interface Clock {
        long getTime();
    }

    public abstract SQLiteDatabase getDatabase();

    public SQLiteDatabase database() {
        return getDatabase();
    }

    public abstract Object runInTransaction(StoreFunction function);

    public abstract Object runGuarded(CriticalSection work);

    public abstract ArrayList loadEvents(SQLiteDatabase database, EventContext context, int limit);

    public abstract void recordDrop(long count, logging.DropReason reason, String transportName);

    public void recordDropped(long count, metrics.DropReason reason, String transportName) {
        recordDrop(count, logging.DropReason.valueOf(reason.name()), transportName);
    }

    /** Applies the function to the cursor and closes the cursor. */
    public static Object readCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public static Object tryWithCursor(Cursor cursor, StoreFunction function) {
        return readCursor(cursor, function);
    }

    /** "(1,2,3)" for the ids 1, 2, 3. */
    public static String toIdList(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Iterator it = ids.iterator(); it.hasNext();) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    public static Long findContextId(SQLiteDatabase database, EventContext context) {
        return null;
    }
}
