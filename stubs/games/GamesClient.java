// Stand-in for the Play Games v1 clients (GamesClient, AchievementsClient, LeaderboardsClient, SnapshotsClient).
package games;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import api.GoogleApi;
import app.auth.DataResult;
import app.games.SubmitRequest;
import app.scores.ScoreEntry;
import playgames.DataOrConflict;
import requests.TaskApiCall;
import snapshots.SavedSnapshot;

/**
 * The saved game lives in the app's files ("playgames_snapshot"), so the cloud save and restore
 * code reads and writes real bytes. Submitted scores are kept per leaderboard and answered by
 * loadCurrentPlayerScore.
 */
public class GamesClient extends GoogleApi {
    public static final String SNAPSHOT_FILE = "playgames_snapshot";

    private static final Map<Context, Map<String, Long>> SCORES = new WeakHashMap<>();

    public final GamesOptions gamesOptions;

    public GamesClient(Context context, GamesOptions options) {
        super(context, options);
        this.gamesOptions = options;
    }

    /**
     * The snapshot file of this app; a test may write a SavedGame JSON into it.
     */
    public static File snapshotFile(Context context) {
        return new File(context.getFilesDir(), SNAPSHOT_FILE);
    }

    /**
     * The best score submitted so far to the leaderboard, or null.
     */
    public static synchronized Long submittedScore(Context context, String leaderboardId) {
        return scores(context).get(leaderboardId);
    }

    private static Map<String, Long> scores(Context context) {
        Context app = context.getApplicationContext();
        Map<String, Long> map = SCORES.get(app);
        if (map == null) {
            map = new HashMap<>();
            SCORES.put(app, map);
        }
        return map;
    }

    @Override
    public Task<Object> execute(int op, Object call) {
        TaskApiCall request = (TaskApiCall) call;
        // Keeps the score in memory instead of sending it to Play Games; a higher score always
        // replaces a lower one, whatever sort order the leaderboard has.
        if (request.methodKey == 6637 && request.remoteCall instanceof SubmitRequest) {
            SubmitRequest submit = (SubmitRequest) request.remoteCall;
            synchronized (GamesClient.class) {
                Long old = scores(context).get(submit.leaderboardId);
                if (old == null || old < submit.score) {
                    scores(context).put(submit.leaderboardId, submit.score);
                }
            }
        } else if (request.methodKey == 6672 && request.remoteCall instanceof CommitAndCloseCall) {
            // The change is ignored and nothing is uploaded, unlike Play Games, which commits it
            // with the contents.
            Object snapshot = ((CommitAndCloseCall) request.remoteCall).snapshot;
            if (snapshot instanceof SavedSnapshot) {
                ((SavedSnapshot) snapshot).close();
            }
        }
        return super.execute(op, call);
    }

    /**
     * Opens the saved game (created empty when missing); never a conflict.
     */
    public Task<DataOrConflict> load() {
        try {
            return Tasks.forResult(new DataOrConflict(new SavedSnapshot(snapshotFile(context)), null));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /**
     * The player's score on the leaderboard: a DataResult whose data is a ScoreEntry or null.
     */
    public Task<DataResult> loadCurrentPlayerScore(String leaderboardId, int timeSpan, int collection) {
        // timeSpan and collection are ignored here, unlike Play Games.
        Long score = submittedScore(context, leaderboardId);
        DataResult result = new DataResult();
        result.data = score == null ? null : new ScoreEntry(score);
        return Tasks.forResult(result);
    }
}
