// Stands in for the Google DataTransport SQLite event store (SQLiteEventStore); internal, the app never reaches it.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.store.CleanupSource;
import app.store.MetricsSource;
import eventdb.StoreFunction;
import metrics.DropReason;
import provider.Provider;
import sync.CriticalSection;
import transport.PayloadEncoding;
import transport.TransportContext;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class EventStore implements CleanupSource, MetricsSource {
    public static final PayloadEncoding defaultEncoding = new PayloadEncoding("proto");

    public Clock clock;
    public EventStoreConfig config;
    public Provider nameProvider;

    public interface Clock {
        long getTime();
    }

    public abstract SQLiteDatabase getDatabase();

    public abstract Object runInTransaction(StoreFunction function);

    public abstract Object runGuarded(CriticalSection work);

    public abstract ArrayList loadEvents(SQLiteDatabase database, TransportContext context, int limit);

    public abstract void recordDrop(long count, DropReason reason, String transportName);

    /** Applies the function to the cursor and closes the cursor. */
    public static Object tryWithCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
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

    /**
     * Always null here; the real SQLiteEventStore looks the context up in its transport_contexts
     * table and returns the id of a matching stored row.
     */
    public static Long findContextId(SQLiteDatabase database, TransportContext context) {
        return null;
    }
}
