package app.billing;

import tasks.BundleResultListener;

import tasks.TaskCompleteListener;

import app.io.ToggleGroupAction;

import ads.config.GameStorage;

import reset.ResetGameListener;

import callbacks.ConsentCallback;
import sync.GuardedWork;
import persistence.DatabaseFunction;

import scheduling.Uploader;

import persistence.EventStore;
import persistence.MetadataEntry;
import persistence.StoreConfig;
import persistence.StoredEvent;

import events.EventContext;
import events.LoggedEvent;
import events.LoggedEventBuilder;

import priority.EventPriority;

import logging.DropReason;

import consent.ConsentState;

import prefs.AdPrefs;

import purchase.DialogBuilder;
import purchase.StoreResult;

import dialog.DialogParams;
import dialogs.DialogClickListener;
import views.ViewPairListener;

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
 * method, and only executeTask switches on id.
 */
public final class GameCallback implements ConsentCallback, BundleResultListener, GuardedWork, DatabaseFunction {
    public final int id;
    public final Object target;
    public final Object argument;

    public GameCallback(Object target, int id, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Passes the product id stored at construction, not str.
     */
    public void onConsumeFinished(StoreResult result, String str) {
        ((PurchaseListener) ((BillingManager) this.target).listener).onPurchaseConsumed(result, (String) this.argument);
    }

    @Override
    public Object apply(Object input) {
        // Loads a batch of events, tops it up from other priorities and attaches their metadata.
        SQLiteDatabase database = (SQLiteDatabase) input;
        EventStore store = (EventStore) this.target;
        StoreConfig config = store.config;
        int batchLimit = config.batchLimit;
        EventContext eventContext = (EventContext) this.argument;
        // Events with the context's own priority come first, up to batchLimit.
        ArrayList events = store.loadEvents(database, eventContext, batchLimit);
        // The remaining room is filled from the other priorities in enum order, stopping once the
        // batch is full. For example, with batchLimit 100 and 70 already loaded, the next priority
        // gets at most 30.
        for (EventPriority eventPriority : EventPriority.values()) {
            if (eventPriority != eventContext.priority) {
                int size = events.size();
                int remaining = config.batchLimit - size;
                if (remaining <= 0) {
                    break;
                }
                ToggleGroupAction contextBuilder = EventContext.builder();
                contextBuilder.setName(eventContext.backendName);
                if (eventPriority == null) {
                    throw new NullPointerException("Null priority");
                }
                contextBuilder.payload = eventPriority;
                contextBuilder.extra = eventContext.extras;
                events.addAll(store.loadEvents(database, contextBuilder.build(), remaining));
            }
        }
        HashMap hashMap = new HashMap<>();
        // Builds a clause such as "event_id IN (4,7,9)" from the loaded ids. Commas go only
        // between ids, never after the last one.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i3 = 0; i3 < events.size(); i3++) {
            sb.append(((StoredEvent) events.get(i3)).id);
            if (i3 < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                // Metadata rows are grouped into one set per event id.
                Set entries = (Set) hashMap.get(eventId);
                if (entries == null) {
                    entries = new HashSet<>();
                    hashMap.put(eventId, entries);
                }
                entries.add(new MetadataEntry(query.getString(1), query.getString(2)));
            }
        } finally {
            query.close();
        }
        // Events with no metadata rows are left unchanged. The others are rebuilt with their
        // metadata and replaced in place, keeping their order, id and context.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            if (!hashMap.containsKey(storedEvent.id)) {
                continue;
            }
            LoggedEventBuilder eventBuilder = storedEvent.event.toBuilder();
            long eventId = storedEvent.id;
            for (MetadataEntry entry : (Set<MetadataEntry>) hashMap.get(eventId)) {
                eventBuilder.addMetadata(entry.name, entry.value);
            }
            LoggedEvent rebuilt = eventBuilder.build();
            listIterator.set(new StoredEvent(eventId, storedEvent.context, rebuilt));
        }
        return events;
    }

    @Override
    public Object executeTask() {
        switch (this.id) {
            case 3:
                {
                    EventStore store = (EventStore) ((Uploader) this.target).store;
                    store.getClass();
                    Iterable ids = (Iterable) this.argument;
                    // For an empty id list, no statement is run.
                    if (ids.iterator().hasNext()) {
                        String statement = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids);
                        store.database().compileStatement(statement).execute();
                    }
                    return null;
                }
            default:
                {
                    Uploader uploader = (Uploader) this.target;
                    uploader.getClass();
                    // Each map entry records its Integer count as an INVALID_PAYLOD drop under the
                    // entry key. A non-Integer value makes the cast throw.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.argument).entrySet()) {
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
    public void showSavedGameResult(TaskCompleteListener task) {
        ToggleGroupAction action = (ToggleGroupAction) this.target;
        Context context = (Activity) action.owner;
        View progressBar = (ProgressBar) this.argument;
        // The progress bar is hidden (8 is View.GONE) and its background cleared before the result
        // is read, so this happens on every path.
        if (progressBar != null) {
            progressBar.setVisibility(8);
            progressBar.setBackgroundResource(0);
        }
        SavedGame savedGame;
        try {
            // A failed task shows an error toast and stops here.
            savedGame = (SavedGame) task.getResult();
        } catch (Exception e) {
            Toast.makeText(context, context.getString(2131820927, e.getLocalizedMessage()), 1).show();
            return;
        }
        GameStorage gameStorage = (GameStorage) action.payload;
        try {
            // With a saved game, a non-cancelable dialog compares the saved level and coins with
            // the local ones. Confirming hands the saved game to ResetGameListener.
            if (savedGame != null) {
                // Offers to replace the local progress with the saved game.
                DialogBuilder dialogBuilder = new DialogBuilder(context);
                DialogParams params = (DialogParams) dialogBuilder.params;
                params.cancelable = false;
                params.title = context.getString(2131820932);
                params.message = context.getString(2131820928, Integer.valueOf(savedGame.getCurrentLevel()),
                        Integer.valueOf(savedGame.getCurrentCoins()), Integer.valueOf(gameStorage.getLevel()), Integer.valueOf(gameStorage.getCoins()));
                String string = context.getString(2131820929);
                DialogClickListener dialogClickListener = new DialogClickListener(1);
                params.secondaryText = string;
                params.secondaryListener = dialogClickListener;
                dialogBuilder.setConfirm(context.getString(2131820933), new ResetGameListener(action, savedGame));
                dialogBuilder.build().show();
                return;
            }
            // Without a saved game, a toast is shown and the view is refreshed from the local
            // snapshot.
            Toast.makeText(context, 2131820930, 1).show();
            ((ViewPairListener) action.extra).update(gameStorage.snapshot());
        } catch (Exception e) {
            Toast.makeText(context, context.getString(2131820927, e.getLocalizedMessage()), 1).show();
        }
    }

    @Override
    public void applyConsentSettings() {
        int i = MainActivity.ZERO;
        Activity mainActivity = (MainActivity) this.target;
        // Nothing is written for a finishing or destroyed activity.
        if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
            ConsentState consentState = (ConsentState) this.argument;
            int b = 0;
            // While the consent state is not ready, the status stays 0.
            if (consentState.isReady()) {
                b = consentState.storage.preferences.getInt("consent_status", 0);
            }
            // Only status 1 stores personalized ads as 1 and EEA as false. Every other status
            // stores 0 and true.
            if (b == 1) {
                AdPrefs.putInt(mainActivity, "ADS", "PERSONALIZED_ADS_KEY", 1);
                AdPrefs.putBoolean(mainActivity, "ADS", "EEA_KEY", false);
                return;
            }
            AdPrefs.putInt(mainActivity, "ADS", "PERSONALIZED_ADS_KEY", 0);
            AdPrefs.putBoolean(mainActivity, "ADS", "EEA_KEY", true);
        }
    }
}
