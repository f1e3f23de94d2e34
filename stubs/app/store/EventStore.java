// Stands in for the Google DataTransport SQLite event store (SQLiteEventStore); its members are in eventdb.EventDatabase, the bundled code's other name for it; internal, the app never reaches it.
package app.store;

import eventdb.EventDatabase;

public abstract class EventStore extends EventDatabase implements CleanupSource, MetricsSource {
}
