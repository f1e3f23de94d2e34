/*
 * Bundles several unrelated callbacks in one class, and each interface method casts the three
 * Object fields to the types it needs. execute logs an event and stores it by running a kind-3
 * instance inside the store's transaction. It then asks the persister's scheduler to schedule the
 * event's context. apply, chosen by kind, writes an event with its context, payload chunks and
 * metadata, rebuilds events from a cursor, or turns dropped-event counts and storage size into a
 * MetricsReport. onError reports a failed click action, and then writes a serialized game into an
 * opened snapshot and commits it.
 */
package ads.listeners;

import com.dralenia.zahlenspiel2.lars.R;
import com.google.android.gms.common.internal.Preconditions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import games.CommitAndCloseCall;
import requests.TaskApiCall;
import app.adapter.ClickActionHandler;
import app.ui2.MainFragment;
import callbacks.ErrorListener;
import api.GoogleApi;
import errors.ErrorInfo;
import persistence.EventStore;
import eventdb.LastUploadReader;
import persistence.EventStoreConfig;
import eventdb.StoreFunction;
import persistence.PersistedEvent;
import games.GamesLog;
import games.GamesClient;
import sync.CriticalSection;
import holders.ValueHolder;
import logs.LogHelper;
import metrics.DropReason;
import metrics.DroppedEvent;
import metrics.DroppedEventGroup;
import metrics.GlobalStats;
import metrics.MetricsReport;
import metrics.StorageStats;
import metrics.UploadWindow;
import playgames.DataOrConflict;
import priorities.PriorityCodes;
import transport.EventInternal;
import runtime.PayloadBytes;
import transport.TransportContext;
import storage.ViewPairListener;
import scheduling.EventPersister;
import snapshots.SavedSnapshot;
import snapshots.SnapshotChange;
import snapshots.SnapshotData;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import transport.EventPriority;
import transport.PayloadEncoding;

/**
 * A consolidated class that handles different task types for event storage and snapshot writing.
 * The kind passed to the constructor selects what {@link #apply} does.
 */
public final class EventStoreTask implements Continuation, ErrorListener, CriticalSection, StoreFunction {

  /**
   * Selects the apply branch: 3 inserts an event, 4 reads events from a cursor, and any other
   * value builds a metrics report; the other methods never read it.
   */
  public final int kind;
  /**
   * Cast per method: the EventStore in apply, an EventPersister in execute, a ClickActionHandler
   * in onError and a ViewPairListener in then.
   */
  public final Object store;
  /**
   * Cast per method: the event to insert (kind 3), the list that receives read events (kind 4),
   * the per-transport drop map (other kinds), the TransportContext in execute, a Toast in onError
   * and the serialized game string in then.
   */
  public final Object item;
  /**
   * Cast per method: the TransportContext for kinds 3 and 4, the ValueHolder used as report
   * scratch for other kinds, the EventInternal in execute, the View in onError and the GamesClient
   * in then.
   */
  public final Object sink;

  /**
   * Constructs a EventStoreTask with a specific task type.
   */
  public EventStoreTask(Object store, Object item, Object sink, int kind) {
    this.kind = kind;
    this.store = store;
    this.item = item;
    this.sink = sink;
  }

  /**
   * The argument is an SQLiteDatabase for kind 3 and a Cursor for the other kinds; only the chunk
   * cursor opened inside kind 4 is closed here.
   */
  @Override
  public Object apply(Object sqLiteDatabase) {
    Object sink = this.sink;
    Object item = this.item;
    Object store = this.store;

    switch (kind) {
      case 3: {
        // Inserts the event, or records it as dropped when the database is full
        SQLiteDatabase database = (SQLiteDatabase) sqLiteDatabase;
        EventStore eventDatabase = (EventStore) store;
        // Database size is page_count times page_size; e.g. 1000 pages of 4096 bytes give
        // 4,096,000 bytes, which is compared with config.maxStorageSize.
        long pageCount = eventDatabase.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long dbSize = eventDatabase.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        EventStoreConfig config = eventDatabase.config;
        long maxStorageSize = config.maxStorageSize;
        EventInternal event = (EventInternal) item;
        Long result;
        if (dbSize >= maxStorageSize) {
          // One drop is counted for the event's transport name with reason CACHE_FULL, and -1
          // stands in for a row id, so no rows are written.
          eventDatabase.recordDrop(1L, DropReason.CACHE_FULL, event.transportName);
          result = -1L;
        } else {
          TransportContext target = (TransportContext) sink;
          // An existing transport_contexts row for this context is reused; otherwise one is
          // inserted with next_request_ms 0 and the extras Base64-encoded, the column being left
          // out when extras is null.
          Long existingId = EventStore.findContextId(database, target);
          long contextId;
          if (existingId != null) {
            contextId = existingId;
          } else {
            ContentValues values = new ContentValues();
            values.put("backend_name", target.backendName);
            values.put("priority", Integer.valueOf(PriorityCodes.toInt(target.priority)));
            values.put("next_request_ms", Integer.valueOf(0));
            byte[] extras = target.extras;
            if (extras != null) {
              values.put("extras", Base64.encodeToString(extras, 0));
            }
            contextId = database.insert("transport_contexts", null, values);
          }
          byte[] payload = event.payload.bytes;
          int maxBlobSize = config.maxBlobSize;
          // Payloads up to maxBlobSize bytes stay in the events row; larger ones leave an empty
          // payload there and are written to event_payloads instead.
          boolean inline = payload.length <= maxBlobSize;
          ContentValues values = new ContentValues();
          values.put("context_id", Long.valueOf(contextId));
          values.put("transport_name", event.transportName);
          values.put("timestamp_ms", Long.valueOf(event.eventMillis));
          values.put("uptime_ms", Long.valueOf(event.uptimeMillis));
          values.put("payload_encoding", event.payload.encoding.name);
          values.put("code", event.code);
          values.put("num_attempts", Integer.valueOf(0));
          values.put("inline", Boolean.valueOf(inline));
          values.put("payload", inline ? payload : new byte[0]);
          // The new row id links the chunk and metadata rows to this event and is also the value
          // returned.
          long eventId = database.insert("events", null, values);
          if (!inline) {
            // Payloads larger than one row are stored in numbered chunks
            int chunkCount = (int) Math.ceil((double) payload.length / maxBlobSize);
            for (int chunk = 1; chunk <= chunkCount; chunk++) {
              byte[] bytes = Arrays.copyOfRange(payload, (chunk - 1) * maxBlobSize,
                  Math.min(chunk * maxBlobSize, payload.length));
              ContentValues chunkValues = new ContentValues();
              chunkValues.put("event_id", Long.valueOf(eventId));
              chunkValues.put("sequence_num", Integer.valueOf(chunk));
              chunkValues.put("bytes", bytes);
              database.insert("event_payloads", null, chunkValues);
            }
          }
          for (Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ContentValues metadataValues = new ContentValues();
            metadataValues.put("event_id", Long.valueOf(eventId));
            metadataValues.put("name", (String) entry.getKey());
            metadataValues.put("value", (String) entry.getValue());
            database.insert("event_metadata", null, metadataValues);
          }
          result = eventId;
        }
        return result;
      }
      case 4: {
        // Reads the events of the cursor into the list, joining chunked payloads
        Cursor cursor = (Cursor) sqLiteDatabase;
        EventStore eventDatabase = (EventStore) store;
        eventDatabase.getClass();
        while (cursor.moveToNext()) {
          long eventId = cursor.getLong(0);
          boolean inline = cursor.getInt(7) != 0;
          EventInternal.Builder builder = new EventInternal.Builder();
          builder.metadata = new HashMap<>();
          String transportName = cursor.getString(1);
          // A null transport name stops the read with NullPointerException, and events added
          // before it stay in the list.
          if (transportName == null) {
            throw new NullPointerException("Null transportName");
          }
          builder.transportName = transportName;
          builder.eventMillis = cursor.getLong(2);
          builder.uptimeMillis = cursor.getLong(3);
          if (inline) {
            String encodingName = cursor.getString(4);
            // A null encoding column falls back to EventStore.defaultEncoding.
            PayloadEncoding encoding = encodingName == null ? EventStore.defaultEncoding : new PayloadEncoding(encodingName);
            byte[] blob = cursor.getBlob(5);
            builder.payload = new PayloadBytes(encoding, blob);
          } else {
            String encodingName = cursor.getString(4);
            PayloadEncoding encoding = encodingName == null ? EventStore.defaultEncoding : new PayloadEncoding(encodingName);
            // Chunks come back ordered by sequence_num, so joining them in turn restores the
            // original bytes; with no chunk rows the payload is an empty array.
            Cursor chunks = eventDatabase.getDatabase()
                .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                    new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
            byte[] bytes;
            try {
              List<byte[]> parts = new ArrayList<>();
              int totalLength = 0;
              while (chunks.moveToNext()) {
                byte[] blob = chunks.getBlob(0);
                parts.add(blob);
                totalLength += blob.length;
              }
              bytes = new byte[totalLength];
              int offset = 0;
              for (int index = 0; index < parts.size(); index++) {
                byte[] part = parts.get(index);
                System.arraycopy(part, 0, bytes, offset, part.length);
                offset += part.length;
              }
            } finally {
              chunks.close();
            }
            builder.payload = new PayloadBytes(encoding, bytes);
          }
          // A null code column leaves the builder's code unset.
          if (!cursor.isNull(6)) {
            builder.code = cursor.getInt(6);
          }
          EventInternal event = builder.build();
          TransportContext target = (TransportContext) sink;
          PersistedEvent storedEvent = new PersistedEvent(eventId, target, event);
          ((List) item).add(storedEvent);
        }
        return null;
      }
      default: {
        // Builds the metrics report from the dropped-event counts of the cursor
        Cursor cursor = (Cursor) sqLiteDatabase;
        EventStore eventDatabase = (EventStore) store;
        eventDatabase.getClass();
        Map droppedByTransport = (Map) item;
        while (cursor.moveToNext()) {
          String transportName = cursor.getString(0);
          int reasonCode = cursor.getInt(1);
          // A code matching none of the listed DropReason numbers is logged at debug level and
          // kept as REASON_UNKNOWN.
          DropReason reason = DropReason.REASON_UNKNOWN;
          if (reasonCode != reason.getNumber()) {
            if (reasonCode == DropReason.MESSAGE_TOO_OLD.getNumber()) {
              reason = DropReason.MESSAGE_TOO_OLD;
            } else if (reasonCode == DropReason.CACHE_FULL.getNumber()) {
              reason = DropReason.CACHE_FULL;
            } else if (reasonCode == DropReason.PAYLOAD_TOO_BIG.getNumber()) {
              reason = DropReason.PAYLOAD_TOO_BIG;
            } else if (reasonCode == DropReason.MAX_RETRIES_REACHED.getNumber()) {
              reason = DropReason.MAX_RETRIES_REACHED;
            } else if (reasonCode == DropReason.INVALID_PAYLOD.getNumber()) {
              reason = DropReason.INVALID_PAYLOD;
            } else if (reasonCode == DropReason.SERVER_ERROR.getNumber()) {
              reason = DropReason.SERVER_ERROR;
            } else {
              LogHelper.debug(reasonCode, "SQLiteEventStore",
                  "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
            }
          }
          long count = cursor.getLong(2);
          if (!droppedByTransport.containsKey(transportName)) {
            droppedByTransport.put(transportName, new ArrayList<>());
          }
          ((List) droppedByTransport.get(transportName)).add(new DroppedEvent(count, reason));
        }
        // The ValueHolder's four slots hold the upload window, the group list, the global stats
        // and the name before they are copied into the returned MetricsReport.
        ValueHolder report = (ValueHolder) sink;
        // Each transport in the map becomes one DroppedEventGroup holding a read-only view of its
        // drop list.
        Iterator iterator = droppedByTransport.entrySet().iterator();
        while (iterator.hasNext()) {
          Map.Entry entry = (Map.Entry) iterator.next();
          String key = (String) entry.getKey();
          List droppedEvents = Collections.unmodifiableList((List) entry.getValue());
          DroppedEventGroup group = new DroppedEventGroup(key, droppedEvents);
          ((ArrayList) report.second).add(group);
        }
        long now = eventDatabase.clock.getTime();
        SQLiteDatabase database = eventDatabase.getDatabase();
        // The last metrics upload time is read in its own transaction and handed, with the current
        // clock time, to LastUploadReader to form the upload window.
        database.beginTransaction();
        UploadWindow uploadWindow;
        try {
          uploadWindow = (UploadWindow) EventStore.tryWithCursor(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
              new String[0]), new LastUploadReader(now));
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        report.first = uploadWindow;
        long pageCount = eventDatabase.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long dbSize = eventDatabase.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        // The stats pair the current database size with the limit from EventStoreConfig.defaults.
        long maxStorageSize = EventStoreConfig.defaults.maxStorageSize;
        StorageStats stats = new StorageStats(dbSize, maxStorageSize);
        report.third = new GlobalStats(stats);
        report.fourth = (String) eventDatabase.nameProvider.get();
        return new MetricsReport((UploadWindow) report.first, Collections.unmodifiableList((ArrayList) report.second),
            (GlobalStats) report.third, (String) report.fourth);
      }
    }

  }

  /**
   * The cast and getClass() on the transaction result throw if it is null, but the -1 drop marker
   * passes.
   */
  @Override
  public Object execute() {
    EventPersister persister =
        (EventPersister) this.store;
    EventStore eventDatabase = (EventStore) persister.store;
    eventDatabase.getClass();
    TransportContext target = (TransportContext) this.item;
    EventPriority priority = target.priority;
    EventInternal event = (EventInternal) this.sink;
    String transportName = event.transportName;
    String tag = LogHelper.tag("SQLiteEventStore");
    if (Log.isLoggable(tag, 3)) {
      Log.d(tag,
          "Storing event with priority=" + priority + ", name=" + transportName + " for destination " + target.backendName);
    }
    ((Long) eventDatabase.runInTransaction(new EventStoreTask(eventDatabase, event, target, 3))).getClass();
    // Scheduling follows the insert even when the event was turned into a CACHE_FULL drop.
    persister.scheduler.schedule(target, 1, false);
    return null;
  }

  /**
   * The pending Toast in item is cancelled before the error code and message are formatted into
   * R.string.error_code_message.
   */
  @Override
  public void onError(ErrorInfo error) {
    ClickActionHandler handler = (ClickActionHandler) this.store;
    handler.getClass();
    ((Toast) this.item).cancel();
    Fragment fragment = (MainFragment) handler.target;
    // The error toast, shown long, appears only when fragment.getContext() is non-null; the
    // view is re-enabled either way.
    if (fragment.getContext() != null) {
      Toast.makeText(fragment.requireContext(),
          fragment.getString(R.string.error_code_message, error.code, error.message), Toast.LENGTH_LONG).show();
    }
    ((View) this.sink).setEnabled(true);
  }

  /**
   * A conflict result throws IllegalStateException, failing the task; null data skips both the
   * write and the commit.
   */
  @Override
  public Object then(Task task) throws IOException {
    ViewPairListener listener = (ViewPairListener) this.store;
    String serializedGame = (String) this.item;
    GoogleApi client = (GamesClient) this.sink;
    listener.getClass();
    DataOrConflict result = (DataOrConflict) task.getResult();
    Objects.requireNonNull(result);
    if (result.conflict != null) {
      throw new IllegalStateException("getData called when there is a conflict.");
    } else {
      SavedSnapshot mediaInfo = (SavedSnapshot) result.data;
      if (mediaInfo != null) {
        SnapshotData contents = mediaInfo.getContents();
        // getBytes() uses the platform default charset, UTF-8 on Android.
        byte[] bytes = serializedGame.getBytes();
        contents.getClass();
        int length = bytes.length;
        Preconditions.checkState(contents.contents != null, "Must provide a previously opened SnapshotContents");
        // Holding SnapshotData.LOCK keeps this write from interleaving with other code that takes
        // the same lock.
        synchronized (SnapshotData.LOCK) {
          ParcelFileDescriptor fd = contents.contents.descriptor;
          FileOutputStream fos = new FileOutputStream(fd.getFileDescriptor());
          FileChannel channel = fos.getChannel();
          BufferedOutputStream bos = new BufferedOutputStream(fos);

          try {
            // Writing from offset 0 and truncating to the new length drops the trailing bytes of a
            // longer earlier save; flush then sends the buffered bytes to the descriptor.
            channel.position(0);
            bos.write(bytes, 0, length);
            channel.truncate(bytes.length);
            bos.flush();
          } catch (IOException e) {
            String tag = GamesLog.tag("SnapshotContentsEntity");
            if (Log.isLoggable((String) GamesLog.logger.tag, 4)) {
              Log.i(tag, "Failed to write snapshot data", e);
            }
            // The task fails, and the change below is not committed with partial content.
            throw e;
          }
        }
        // Only the description is set on the change; its other four fields are null.
        String desc = ((Context) listener.context).getString(R.string.saved_game_description);
        SnapshotChange change = new SnapshotChange(desc, null, null, null, null);
        client.getClass();
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.remoteCall = new CommitAndCloseCall(mediaInfo, change, 5);
        builder.methodKey = 6672;
        // The commit task is not awaited, so this continuation returns null before the commit
        // finishes.
        client.execute(1, builder.build());
      }
      return null;
    }
  }
}
