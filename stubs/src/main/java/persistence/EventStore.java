/**
 * Stand-in for Google datatransport's SQLiteEventStore (invented name persistence.EventStore): the
 * events waiting to be sent, in the tables events (_id, backend_name, priority, name, payload) and
 * log_event_dropped (log_source, reason, events_dropped_count; unique by source and reason) of one
 * SQLite database.
 */
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import metrics.DropReason;
import transport.EventContext;
import transport.EventRecord;

public final class EventStore {
    public final EventStoreConfig config;
    private final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database, EventStoreConfig config) {
        this.database = database;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** The oldest events of the context's backend and priority, at most limit of them. */
    public ArrayList<StoredEvent> loadEvents(SQLiteDatabase db, EventContext context, int limit) {
        ArrayList<StoredEvent> events = new ArrayList<>();
        Cursor cursor = db.query("events", new String[]{"_id", "name", "payload"},
                "backend_name = ? AND priority = ?",
                new String[]{context.backendName, String.valueOf(context.priority.ordinal())},
                null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                events.add(new StoredEvent(cursor.getLong(0), context,
                        new EventRecord(cursor.getString(1), cursor.getBlob(2))));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** "(id1,id2,...)" for a SQL IN clause. */
    public static String toInClause(Iterable<?> ids) {
        StringBuilder clause = new StringBuilder("(");
        Iterator<?> iterator = ids.iterator();
        while (iterator.hasNext()) {
            clause.append(iterator.next());
            if (iterator.hasNext()) {
                clause.append(',');
            }
        }
        return clause.append(')').toString();
    }

    /** Adds count to the dropped events of logSource for reason. */
    public void recordDroppedEvents(long count, DropReason reason, String logSource) {
        database.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)"
                + " ON CONFLICT (log_source, reason) DO UPDATE SET"
                + " events_dropped_count = events_dropped_count + excluded.events_dropped_count",
                new Object[]{logSource, reason.ordinal(), count});
    }
}
