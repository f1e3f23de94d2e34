/*
 * Implements five callback interfaces in one class: consume completion, an event-store query
 * function, store critical sections, completion of a saved-game load task, and applying consent.
 * The consume callback forwards to the billing manager's listener, and apply reads a batch of
 * stored events with their metadata from SQLite. execute either deletes event rows by id or
 * records counts of dropped events. onComplete compares a cloud saved game with local progress and
 * lets the user pick one, and applyConsentSettings writes ad preferences based on the stored
 * consent status.
 */
package app.billing;

import com.dralenia.zahlenspiel2.lars.R;
import com.google.android.gms.tasks.OnCompleteListener;

import com.google.android.gms.tasks.Task;

import app.io.ToggleGroupAction;

import ads.config.GameStorage;

import reset.ResetGameListener;

import callbacks.ConsentCallback;
import sync.CriticalSection;
import eventdb.StoreFunction;

import scheduling.Uploader;

import persistence.EventStore;
import persistence.MetadataEntry;
import persistence.EventStoreConfig;
import persistence.PersistedEvent;

import transport.EventInternal;
import transport.TransportContext;

import transport.EventPriority;

import metrics.DropReason;

import consent.ConsentManager;

import prefs.AdPrefs;

import billingclient.BillingResponse;
import billingclient.ConsumeListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.dialogs.DialogClickListener;
import storage.ViewPairListener;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dralenia.zahlenspiel2.lars.dto.savedgame.SavedGame;
import com.dralenia.zahlenspiel2.lars.ui.menu.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * One class serves several callback interfaces. target and argument mean different things in each
 * method, and only execute switches on id.
 */
public final class GameCallback implements ConsentCallback, OnCompleteListener, CriticalSection, StoreFunction, ConsumeListener {
    public final int id;
    public final Object target;
    public final Object argument;

    public GameCallback(Object target, int id, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Passes the product id stored at construction, not purchaseToken.
     */
    @Override
    public void onConsumeFinished(BillingResponse result, String purchaseToken) {
        ((PurchaseListener) ((BillingManager) this.target).listener).onConsumeFinished(result, (String) this.argument);
    }

    @Override
    public Object apply(Object input) {
        // Loads a batch of events, tops it up from other priorities and attaches their metadata.
        SQLiteDatabase database = (SQLiteDatabase) input;
        EventStore store = (EventStore) this.target;
        EventStoreConfig config = store.config;
        // batchLimit caps the total number of events returned; events with the requested context's
        // priority are loaded first, up to that limit.
        int batchLimit = config.batchLimit;
        TransportContext eventContext = (TransportContext) this.argument;
        ArrayList events = store.loadEvents(database, eventContext, batchLimit);
        // Other priorities are visited in EventPriority.values() order, and each is asked only for
        // the room that is left: with a limit of 200 and 150 loaded, the next priority can add at
        // most 50, and the loop stops once remaining reaches 0.
        for (EventPriority eventPriority : EventPriority.values()) {
            if (eventPriority != eventContext.priority) {
                int size = events.size();
                int remaining = config.batchLimit - size;
                if (remaining <= 0) {
                    break;
                }
                ToggleGroupAction contextBuilder = TransportContext.builder();
                contextBuilder.setBackendName(eventContext.backendName);
                if (eventPriority == null) {
                    throw new NullPointerException("Null priority");
                }
                contextBuilder.priority = eventPriority;
                // The new context keeps the original backend name and extras and changes only the
                // priority.
                contextBuilder.extras = eventContext.extras;
                events.addAll(store.loadEvents(database, contextBuilder.build(), remaining));
            }
        }
        HashMap metadataById = new HashMap<>();
        // The ids are written directly into the where clause, so ids 4, 9 and 12 give event_id IN
        // (4,9,12); a comma follows every id except the last.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((PersistedEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                // Rows are grouped by event id into sets of name and value entries, and the cursor
                // is closed in finally even if a read throws.
                long eventId = cursor.getLong(0);
                Set entries = (Set) metadataById.get(eventId);
                if (entries == null) {
                    entries = new HashSet<>();
                    metadataById.put(eventId, entries);
                }
                entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent storedEvent = (PersistedEvent) listIterator.next();
            // Events with no metadata rows stay as loaded; each of the others is replaced in place
            // by a copy with its metadata added, keeping the same id and context, so the list
            // order does not change.
            if (!metadataById.containsKey(storedEvent.id)) {
                continue;
            }
            EventInternal.Builder eventBuilder = storedEvent.event.toBuilder();
            long eventId = storedEvent.id;
            for (MetadataEntry entry : (Set<MetadataEntry>) metadataById.get(eventId)) {
                eventBuilder.addMetadata(entry.name, entry.value);
            }
            EventInternal rebuilt = eventBuilder.build();
            listIterator.set(new PersistedEvent(eventId, storedEvent.context, rebuilt));
        }
        return events;
    }

    @Override
    public Object execute() {
        switch (this.id) {
            case 3:
                {
                    EventStore store = (EventStore) ((Uploader) this.target).store;
                    store.getClass();
                    Iterable ids = (Iterable) this.argument;
                    // An empty id collection skips the statement entirely, so no DELETE is
                    // compiled or run.
                    if (ids.iterator().hasNext()) {
                        String statement = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids);
                        store.getDatabase().compileStatement(statement).execute();
                    }
                    return null;
                }
            default:
                {
                    Uploader uploader = (Uploader) this.target;
                    uploader.getClass();
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.argument).entrySet()) {
                        // Each entry maps a string key to an Integer count; the count is widened
                        // to long and recorded as a drop with reason INVALID_PAYLOD.
                        long count = ((Integer) entry.getValue()).intValue();
                        DropReason reason = DropReason.INVALID_PAYLOD;
                        String key = (String) entry.getKey();
                        ((EventStore) uploader.metricsStore).recordDrop(count, reason, key);
                    }
                    return null;
                }
        }
    }

    @Override
    public void onComplete(Task task) {
        ToggleGroupAction action = (ToggleGroupAction) this.target;
        Context context = (Activity) action.activity;
        View progressBar = (ProgressBar) this.argument;
        // The progress bar is hidden and its background cleared before the result is read, so it
        // also disappears when the task failed; a null progress bar is skipped.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            progressBar.setBackgroundResource(0);
        }
        SavedGame savedGame;
        try {
            // getResult throws when the task did not succeed, and the message of that exception is
            // shown in the error toast.
            savedGame = (SavedGame) task.getResult();
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.saved_game_error, e.getLocalizedMessage()), Toast.LENGTH_LONG).show();
            return;
        }
        GameStorage gameStorage = (GameStorage) action.storage;
        try {
            if (savedGame != null) {
                // Offers to replace the local progress with the saved game.
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
                // Because the dialog cannot be cancelled, back presses and outside touches do not
                // dismiss it, so one of the two buttons must be chosen.
                dialogBuilder.setCancelable(false);
                dialogBuilder.setTitle(context.getString(R.string.saved_game_title));
                // The message lists the cloud level and coins first and then the local level and
                // coins, for example 12, 300, 8, 150.
                dialogBuilder.setMessage(context.getString(R.string.saved_game_conflict, Integer.valueOf(savedGame.getCurrentLevel()),
                        Integer.valueOf(savedGame.getCurrentCoins()), Integer.valueOf(gameStorage.getCurrentLevel()), Integer.valueOf(gameStorage.getCoins())));
                String keepLocalLabel = context.getString(R.string.saved_game_keep_local);
                DialogClickListener dialogClickListener = new DialogClickListener(1);
                dialogBuilder.setNegativeButton(keepLocalLabel, dialogClickListener);
                dialogBuilder.setPositiveButton(context.getString(R.string.saved_game_load_cloud), new ResetGameListener(action, savedGame));
                dialogBuilder.create().show();
                return;
            }
            // When there is no cloud save, the local game is loaded from storage and passed to the
            // client's save.
            Toast.makeText(context, R.string.saved_game_none_found, Toast.LENGTH_LONG).show();
            ((ViewPairListener) action.client).save(gameStorage.loadGame());
        } catch (Exception e) {
            // Failures while building the dialog or saving local progress get the same toast as a
            // failed task.
            Toast.makeText(context, context.getString(R.string.saved_game_error, e.getLocalizedMessage()), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void applyConsentSettings() {
        Activity mainActivity = (MainActivity) this.target;
        // Nothing is written once the activity is finishing or destroyed.
        if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
            ConsentManager consentState = (ConsentManager) this.argument;
            int consentStatus = 0;
            // consent_status is read only when the consent manager is ready; otherwise it counts
            // as 0.
            if (consentState.isReady()) {
                consentStatus = consentState.storage.preferences.getInt("consent_status", 0);
            }
            // Status 1 stores PERSONALIZED_ADS_KEY 1 and EEA_KEY false; any other status,
            // including the case where the manager was not ready, stores 0 and true.
            if (consentStatus == 1) {
                AdPrefs.putInt(mainActivity, "ADS", "PERSONALIZED_ADS_KEY", 1);
                AdPrefs.putBoolean(mainActivity, "ADS", "EEA_KEY", false);
                return;
            }
            AdPrefs.putInt(mainActivity, "ADS", "PERSONALIZED_ADS_KEY", 0);
            AdPrefs.putBoolean(mainActivity, "ADS", "EEA_KEY", true);
        }
    }
}
