// Stand-in for Play services' GoogleApi (the Play Games v1 clients and the sign-in client).
package api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.ads.ScoreSubmitter;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import games.LeaderboardIntentCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import requests.TaskApiCall;

/**
 * No service is reached: every call is recorded per application and answered at once by its
 * method key. 6601 (achievements screen) and 6631 (leaderboard screen, with the leaderboard and
 * time span asked for) answer an Intent, every other key answers success with no result.
 */
public abstract class GoogleApi {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
    public static final String EXTRA_TIME_SPAN = "com.google.android.gms.games.LEADERBOARD_TIME_SPAN";

    private static final Map<Context, List<TaskApiCall>> CALLS = new WeakHashMap<>();

    public final Context context;
    public final ApiClient client = new ApiClient();
    public final ApiOptions options;

    public GoogleApi(Context context, Activity activity, ScoreSubmitter helper, ApiOptions options, Settings settings) {
        this.context = context;
        this.options = options;
    }

    public GoogleApi(Context context, ApiOptions options) {
        this.context = context;
        this.options = options;
    }

    public GoogleApi(Context context) {
        this(context, null);
    }

    /**
     * The calls this app made so far (tests read them), oldest first.
     */
    public static synchronized List<TaskApiCall> recordedCalls(Context context) {
        Context app = context.getApplicationContext();
        List<TaskApiCall> calls = CALLS.get(app);
        if (calls == null) {
            calls = new ArrayList<>();
            CALLS.put(app, calls);
        }
        return calls;
    }

    /**
     * op 0 reads, 1 writes; call is what TaskApiCall.Builder.build() made.
     */
    public Task<Object> execute(int op, Object call) {
        TaskApiCall request = (TaskApiCall) call;
        // Real clients send the call to Google Play services, and the task completes when the
        // service answers. Here op is ignored and the task returned is already complete.
        recordedCalls(context).add(request);
        switch (request.methodKey) {
            case 6601:
                return Tasks.forResult(new Intent(ACTION_SHOW_ACHIEVEMENTS));
            case 6631:
                LeaderboardIntentCall load = (LeaderboardIntentCall) request.remoteCall;
                return Tasks.forResult(new Intent(ACTION_SHOW_LEADERBOARD)
                        .putExtra(EXTRA_LEADERBOARD_ID, load.leaderboardId).putExtra(EXTRA_TIME_SPAN, load.timeSpan));
            default:
                return Tasks.forResult(null);
        }
    }

    /**
     * GoogleApi.Settings (type only).
     */
    public static class Settings {
    }

    /**
     * The connection that pending calls are queued on; here they complete at once with success.
     */
    public static final class ApiClient {
        public void execute(BasePendingResult call) {
            // This completes before execute returns and always with RESULT_SUCCESS, where a real
            // client waits for the service's answer.
            call.setResult(Status.RESULT_SUCCESS);
        }
    }
}
