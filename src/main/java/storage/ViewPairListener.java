/*
 * Holds either a context with an account helper for cloud saves or two text views for
 * highlighting, depending on the constructor; the fields it does not use stay null. save
 * serialises the game to JSON, opens a games client with the signed-in account and hands the load
 * result to an EventStoreTask on the main thread. onDismiss only changes the two views.
 */
package storage;

import android.content.Context;
import android.widget.TextView;

import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.dto.savedgame.SavedGame;

import java.nio.charset.StandardCharsets;

import ads.listeners.EventStoreTask;
import ads.listeners.GoogleAccountHelper;
import dismiss.DismissListener;
import games.ClientFactory;
import games.GamesClient;
import io.protostuff.JsonIOUtil;
import io.protostuff.runtime.RuntimeSchema;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * One class, two roles. Mode 2 keeps the saved game in Play Games: save() writes the level and
 * coins as JSON into the snapshot while an account is signed in. Mode 5 is a tour step's dismiss
 * listener that marks a pair of text views.
 */
public final class ViewPairListener implements DismissListener {
    public final int mode;
    public final Object context;
    public final Object accountHelper;
    public final Object first;
    public final Object second;

    /**
     * Snapshot constructor: creates the account helper and leaves both views null.
     */
    public ViewPairListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
        this.accountHelper = new GoogleAccountHelper(context);
        this.first = null;
        this.second = null;
    }

    /**
     * Tour constructor: takes the context from the first view and sets no account helper, so
     * instances built here serve onDismiss only.
     */
    public ViewPairListener(TextView first, int mode, TextView second) {
        this.mode = mode;
        this.context = first.getContext();
        this.accountHelper = null;
        this.first = first;
        this.second = second;
    }

    /**
     * Opens the snapshot (created when missing) and writes the saved game into it. Signed out,
     * nothing happens.
     */
    public void save(SavedGame savedGame) {
        GoogleAccountHelper helper = (GoogleAccountHelper) accountHelper;
        // The signed-out check comes before serialising, so no work is done without an account.
        if (!helper.isSignedIn()) {
            return;
        }
        // protostuff writes the game as JSON bytes, which are decoded as UTF-8 into the string
        // passed to the store task.
        String json = new String(JsonIOUtil.toByteArray(savedGame, RuntimeSchema.getSchema(SavedGame.class), false),
                StandardCharsets.UTF_8);
        GamesClient client = new GamesClient((Context) context, ClientFactory.buildOptions(helper.getAccount()));
        // The continuation runs on the main thread once the load completes, and it gets this
        // listener, the JSON and the same client.
        client.load().continueWith(TaskExecutors.MAIN_THREAD, new EventStoreTask(this, json, client, 0));
    }

    /**
     * Both views get the same highlight background; this needs the text-view constructor.
     */
    @Override
    public void onDismiss() {
        ((TextView) first).setBackgroundResource(R.drawable.main_text_background_highlight);
        ((TextView) second).setBackgroundResource(R.drawable.main_text_background_highlight);
    }
}
