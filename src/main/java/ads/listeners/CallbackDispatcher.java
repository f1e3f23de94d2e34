/*
 * Bundles many unrelated callbacks into one class, and the int mode given at construction selects
 * the branch. onFragmentResult, execute, onColorChanged and onComplete read mode to decide both
 * what to do and what type to cast target to, while onRewarded, commitContent and onResultReceived
 * ignore it. The execute branches run event-store database work inside SQLite transactions:
 * reading dropped-event metrics, a cutoff-based cleanup, clearing dropped counts while stamping
 * the upload time, and loading transport contexts to reschedule. The other methods update game
 * coins, colors, level starts, IME content, billing UI and the sign-in button. A target whose
 * runtime type does not match its mode's cast fails with ClassCastException.
 */
package ads.listeners;

import com.dralenia.zahlenspiel2.lars.R;
import android.app.Activity;
import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentResultListener;

import ads2.ToastLoadCallback;

import app.billing.ActionRunnable;
import app.adapter.ActionDispatcher;
import app.adapter.CallbackAdapter;
import app.adapter.ClickActionHandler;
import ads.AdViewHolder;
import api.GoogleApi;
import billingclient.BillingResponse;
import billingclient.ProductDetailsListener;
import holders.ValueHolder;
import games.GamesClient;
import app.settings.ColorPickerListener;
import app.settings.GameBoardFragment;
import app.settings.NumberGridFragment;
import app.io.ToggleGroupAction;
import app.levels.LevelSelectFragment;
import logging.AdsLog;
import metrics.MetricsReport;
import app.ops.SimpleOperation;
import priorities.PriorityCodes;
import requests.TaskApiCall;
import app.rewards.RewardListener;
import scheduling.StoreInitializer;
import scheduling.Uploader;
import ads.config.ColorPreferences;
import ads.config.GameStorage;
import app.store.CleanupFunction;
import app.store.CleanupSource;
import persistence.EventStore;
import app.store.MetricsSource;
import sync.CriticalSection;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import transport.TransportContext;
import app.ui.CoinDisplay;
import app.ui2.ClickAction;
import app.ui2.MainFragment;
import app.ui2.WordGameFragment;

import com.google.android.gms.internal.ads.RewardItem;
import com.google.android.gms.internal.ads.AdEventWrapper;
import com.dralenia.zahlenspiel2.lars.ui.views.PlayGamesLoginButton;

import java.util.ArrayList;
import java.util.HashMap;

public final class CallbackDispatcher implements OnCompleteListener, FragmentResultListener, CriticalSection, RewardListener, ProductDetailsListener {
    /**
     * Paired with target, so the same class can be built per use site, for example mode 0 for the
     * sign-out completion created in ClickHandler.
     */
    public final int mode;
    /**
     * Whatever the chosen callback acts on; its runtime type must match the cast made in the
     * branch that mode selects.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        // Mode 3 handles level selection, mode 4 the word-game help request, and every other mode
        // the number change; each branch returns without effect for request keys other than its
        // own.
        switch (this.mode) {
            case 3:
                ClickActionHandler clickActionHandler = (ClickActionHandler) this.target;
                // getClass() is used only as a null check here: a null target throws
                // NullPointerException before any use.
                clickActionHandler.getClass();
                if (requestKey.equals("START_PREVIOUS_LEVEL_TAG")) {
                    // -1 is the fallback when the bundle lacks the key, so a missing level shows a
                    // long toast instead of starting a level.
                    int previousLevel = result.getInt("CLICKED_PREVIOUS_LEVEL", -1);
                    LevelSelectFragment levelSelectFragment = (LevelSelectFragment) clickActionHandler.target;
                    if (previousLevel == -1) {
                        Toast.makeText(levelSelectFragment.getContext(), R.string.previous_level_missing, Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        levelSelectFragment.startLevel(previousLevel);
                        return;
                    }
                }
                return;
            case 4:
                WordGameFragment wordGameFragment = (WordGameFragment) this.target;
                wordGameFragment.getClass();
                if (requestKey.equals("CHOOSE_HELP_TAG")) {
                    wordGameFragment.helpHandler.handle();
                    return;
                }
                return;
            default:
                ClickAction clickAction = (ClickAction) this.target;
                clickAction.getClass();
                if (requestKey.equals("CHANGE_NUMBER_TAG")) {
                    // The CHANGE_NUMBER_KEY string serves twice: it is parsed as the button index
                    // and also passed as the label key; for example "3" selects buttons.get(3). A
                    // non-numeric key throws NumberFormatException.
                    NumberGridFragment.setButtonLabel(((NumberGridFragment) clickAction.owner).buttons.get(Integer.parseInt(result.getString("CHANGE_NUMBER_KEY"))), result.getString("CHANGE_NUMBER_KEY"), result.getString("CHANGE_NUMBER_VALUE"));
                    return;
                }
                return;
        }
    }

    @Override
    public final Object execute() {
        Object target = this.target;
        // Mode 11 reads dropped-event metrics, mode 12 runs the age cleanup, mode 13 clears
        // dropped counts and stamps the upload time, and any other mode loads and reschedules
        // transport contexts.
        switch (mode) {
            case 11: {
                EventStore eventStore = (EventStore) ((MetricsSource) target);
                eventStore.getClass();
                ValueHolder resultBuilder = new ValueHolder(11);
                HashMap droppedByTransport = new HashMap();
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                MetricsReport metrics;
                try {
                    // Every row of log_event_dropped is read inside the transaction, and the
                    // cursor handler built over droppedByTransport and resultBuilder produces the
                    // MetricsReport that is returned.
                    metrics = (MetricsReport) EventStore.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]),
                            new EventStoreTask(eventStore, droppedByTransport, resultBuilder, 5));
                    // The transaction is marked successful only after the read completes; if
                    // tryWithCursor throws, the finally block ends the transaction unmarked and
                    // the exception propagates.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return metrics;
            }
            case 12: {
                EventStore eventStore = (EventStore) ((CleanupSource) target);
                // The cutoff is the current clock time minus cleanupAge; with a time of 1,000,000
                // ms and a cleanupAge of 600,000 the cutoff is 400,000. That value is passed to
                // CleanupFunction, which runs inside runInTransaction.
                long cutoff = eventStore.clock.getTime() - eventStore.config.cleanupAge;
                Integer deletedCount = (Integer) eventStore.runInTransaction(new CleanupFunction(eventStore, cutoff));
                // A null transaction result throws here instead of being returned.
                deletedCount.getClass();
                return deletedCount;
            }
            case 13: {
                EventStore eventStore = (EventStore) ((Uploader) target).eventStore;
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                try {
                    // Both statements share one transaction, so clearing the dropped counts and
                    // recording the upload time either commit together or not at all.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    // The finally block still runs after this return and ends the transaction,
                    // which commits because it was marked successful just above.
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                StoreInitializer contextScheduler = (StoreInitializer) target;
                SQLiteDatabase database = ((EventStore) contextScheduler.eventStore).getDatabase();
                database.beginTransaction();
                ArrayList contexts;
                try {
                    // The join keeps only contexts referenced by at least one row in events, and
                    // distinct collapses the repeats that each further event would add.
                    Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        contexts = new ArrayList();
                        while (cursor.moveToNext()) {
                            ToggleGroupAction toggleGroupAction = TransportContext.builder();
                            toggleGroupAction.setBackendName(cursor.getString(1));
                            toggleGroupAction.priority = PriorityCodes.fromValue(cursor.getInt(2));
                            String encodedExtras = cursor.getString(3);
                            // Extras are stored as Base64 text and decoded with flags 0; a null
                            // column stays null.
                            toggleGroupAction.extras = encodedExtras == null ? null : Base64.decode(encodedExtras, 0);
                            contexts.add(toggleGroupAction.build());
                        }
                    } finally {
                        // The cursor is closed in its own finally block before the transaction
                        // ends, even when reading a row throws.
                        cursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Scheduling starts only after the transaction has ended, so the scheduler calls
                // run outside it; each context is passed with 1 and false.
                for (TransportContext eventContext : (ArrayList<TransportContext>) contexts) {
                    contextScheduler.scheduler.schedule(eventContext, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public final void onRewarded(AdEventWrapper reward) {
        ToastLoadCallback toastLoadCallback = (ToastLoadCallback) this.target;
        toastLoadCallback.getClass();
        // Amount starts at 0 and stays there when the payload is null or getAmount throws
        // RemoteException; the coin total is then unchanged, but the toast still reports 0.
        int amount = 0;
        RewardItem rewardItem = (RewardItem) reward.payload;
        if (rewardItem != null) {
            try {
                amount = rewardItem.getAmount();
            } catch (RemoteException e) {
                AdsLog.warn("Could not forward getAmount to RewardItem", e);
            }
        }
        if (rewardItem != null) {
            try {
                // The returned type is discarded, so the only effect of this call is logging a
                // RemoteException.
                rewardItem.getType();
            } catch (RemoteException e) {
                AdsLog.warn("Could not forward getType to RewardItem", e);
            }
        }
        AdViewHolder rewardedAd = toastLoadCallback.viewHolder;
        GameStorage gameStorage = (GameStorage) rewardedAd.storage;
        Activity activity = (Activity) rewardedAd.activity;
        // The coins are saved before any UI work; for example, a stored 50 plus a reward of 10
        // becomes 60.
        gameStorage.setCoins(gameStorage.getCoins() + amount);
        try {
            // If the activity does not implement CoinDisplay, the cast throws; the catch below
            // absorbs it, which also skips the toast, although the coins are already stored.
            CoinDisplay coinDisplay = (CoinDisplay) activity;
            if (coinDisplay != null) {
                coinDisplay.onCoinsChanged();
            }
            if (activity != null) {
                Toast.makeText(activity, activity.getString(R.string.reward_received, Integer.valueOf(amount)), Toast.LENGTH_LONG).show();
            }
            return;
        } catch (Exception exception) {
            return;
        }
    }

    public final void onColorChanged(int color) {
        // Mode 7 stores the color under the listener's key. Any other mode stores it under the
        // ClickAction's number and also recolors the grid button at that parsed index. Both
        // branches then reload the ad.
        switch (this.mode) {
            case 7: {
                ColorPickerListener listener = (ColorPickerListener) this.target;
                GameBoardFragment fragment = listener.fragment;
                fragment.colors.setColor(listener.key, color);
                fragment.reloadAd();
                return;
            }
            default: {
                ClickAction action = (ClickAction) this.target;
                GameBoardFragment fragment = (GameBoardFragment) action.owner;
                ColorPreferences colors = fragment.colors;
                String number = action.number;
                colors.setColor(number, color);
                ((Button) fragment.gridButtons.get(Integer.parseInt(number))).setTextColor(color);
                fragment.reloadAd();
            }
        }
    }

    public final boolean commitContent(ActionDispatcher dispatcher, int flags, Bundle opts) {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and above, when the read-URI-permission flag is set, permission is requested
        // before the content is passed on; a failure returns false and refuses the content.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((InputContentInfoCompat) dispatcher.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable contentInfo = (Parcelable) ((InputContentInfoCompat) dispatcher.target).unwrap();
            Bundle extras;
            if (opts == null) {
                extras = new Bundle();
            } else {
                // The caller's bundle is copied so that adding the content-info extra does not
                // modify it.
                extras = new Bundle(opts);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
            opts = extras;
        }
        InputContentInfoCompat inputContent = (InputContentInfoCompat) dispatcher.target;
        // The content is wrapped as a single-item ClipData carrying the content URI, with the
        // input content's description.
        ClipData clipData = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(inputContent.getLinkUri());
        builder.setExtras(opts);
        ContentInfoCompat content = builder.build();
        // performReceiveContent returns whatever part of the content was not consumed; null means
        // the view handled all of it, which is reported as true.
        if (ViewCompat.performReceiveContent((View) this.target, content) == null) {
            return true;
        }
        return false;
    }

    @Override
    public final void onResultReceived(BillingResponse result, ArrayList productDetails) {
        ActionDispatcher dispatcher = (ActionDispatcher) this.target;
        dispatcher.getClass();
        int code = result.code;
        // The dispatcher's own target must be the MainFragment that receives the product details
        // or the two UI runnables.
        MainFragment mainFragment = (MainFragment) dispatcher.target;
        // Code 0 hands the list to the fragment on the UI thread. Otherwise the two UI runnables
        // run only when getActivity() is non-null, and a failure posting the second is ignored.
        if (code == 0) {
            mainFragment.requireActivity().runOnUiThread(new ActionRunnable(mainFragment, 6, productDetails));
        } else if (mainFragment.getActivity() != null) {
            mainFragment.requireActivity().runOnUiThread(new app.ui2.ActionRunnable(mainFragment, 0));
            try {
                mainFragment.requireActivity().runOnUiThread(new app.ui2.ActionRunnable(mainFragment, 1));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Mode 0 runs when the sign-out task from ClickHandler completes and resets the button to
        // its sign-in icon and text; the task's outcome is not checked. Any other mode sends a
        // call built with SimpleOperation(11) and method key 6673 through execute(1, ...),
        // ignoring any exception.
        switch (mode) {
            case 0:
                PlayGamesLoginButton loginButton = (PlayGamesLoginButton) ((ActionDispatcher) this.target).target;
                loginButton.setDrawableStart(R.drawable.ic_signin);
                loginButton.setText(R.string.BUTTON_SIGN_IN);
                break;
            default:
                GoogleApi client = (GamesClient) this.target;
                try {
                    client.getClass();
                    TaskApiCall.Builder request = TaskApiCall.builder();
                    request.remoteCall = new SimpleOperation(11);
                    request.methodKey = 6673;
                    client.execute(1, request.build());
                } catch (Exception e) {
                    // Failures are ignored.
                }
        }
    }

}
