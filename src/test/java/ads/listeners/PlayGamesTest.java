/*
 * Robolectric tests that drive the real menu and play screens to check Play Games behaviour: popup
 * setup, cloud snapshot saving, sign-in and sign-out from settings, the save-conflict and no-save
 * outcomes, error handling, the statistics dialog's achievement and leaderboard launches, and the
 * calls made when a level ends. Google API calls are recorded per context by GoogleApi and
 * filtered by method key through calls(). Snapshots and submitted scores are read back through
 * GamesClient. The account in Storage and the static ApiAvailability.result outlive a test, so the
 * @After method restores both and clears the recorded calls. Every action is followed by idling
 * the main looper so posted work has run before asserting.
 */
package ads.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;
import com.dralenia.zahlenspiel2.lars.ui.menu.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import ads.config.GameStorage;
import api.GoogleApi;
import app.availability.ApiAvailability;
import app.intents.SignInIntents;
import games.UnlockAchievementCall;
import game.board.GameMode;
import games.GamesClient;
import requests.TaskApiCall;
import signin.Storage;
import games.SetViewForPopupsCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Play Games sign-in, cloud save, the Play Games dialog, scores. */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the main looper; tests idle it after each action so dialogs, toasts and snapshot
     * writes posted there have happened before the checks.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    /**
     * One fixed account reused by every test that needs to be signed in; handing it to
     * Storage.setAccount is what makes the app count as signed in.
     */
    private final GoogleSignInAccount account = new GoogleSignInAccount(0, "id", null, "a@b.c", null, null, null, 0L,
            null, new ArrayList(), null, null);

    /**
     * Resets state that would leak into the next test: Play services availability back to 0, the
     * stored account cleared and the recorded API calls emptied.
     */
    @After
    public void signOut() {
        ApiAvailability.result = 0;
        Storage.setAccount(context, null);
        GoogleApi.recordedCalls(context).clear();
    }

    /**
     * Builds MainActivity through create, start and resume, then idles so start-up work such as
     * the popup setup has already run.
     */
    private MainActivity startMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        looper.idle();
        return activity;
    }

    /** Menu -> settings -> the sign-in button; returns the menu activity. */
    private MainActivity tapSignIn() {
        // Idling between the two clicks is needed because the sign-in button only exists once the
        // settings screen has been shown.
        MainActivity activity = startMenu();
        activity.findViewById(R.id.main_menu_settings_text).performClick();
        looper.idle();
        activity.findViewById(R.id.button_sign_in).performClick();
        looper.idle();
        return activity;
    }

    /**
     * Keeps the recorded calls for this context whose methodKey matches, in the order they were
     * recorded.
     */
    private List<TaskApiCall> calls(int methodKey) {
        List<TaskApiCall> found = new ArrayList<>();
        for (TaskApiCall call : GoogleApi.recordedCalls(context)) {
            if (call.methodKey == methodKey) {
                found.add(call);
            }
        }
        return found;
    }

    /**
     * Reads the whole snapshot file as UTF-8 text; it throws if no snapshot has been written.
     */
    private String snapshot() throws Exception {
        return new String(Files.readAllBytes(GamesClient.snapshotFile(context).toPath()), "UTF-8");
    }

    @Test
    public void gamesPopupsAreSetUpAtStartOnlyForASignedInAccount() {
        // A start with no account must record no call under key 6617. After the account is set, a
        // second start records exactly one, and its SetViewForPopupsCall names the activity's
        // content view.
        startMenu();
        assertTrue(calls(6617).isEmpty());

        Storage.setAccount(context, account);
        MainActivity activity = startMenu();
        List<TaskApiCall> popups = calls(6617);
        assertEquals(1, popups.size());
        assertEquals(activity.findViewById(android.R.id.content), ((SetViewForPopupsCall) popups.get(0).remoteCall).view);
    }

    @Test
    public void progressIsSavedToTheCloudOnlyWhileSignedIn() throws Exception {
        GameStorage storage = new GameStorage(context);
        // Signed out, setCoins must not produce a snapshot file.
        storage.setCoins(123);
        looper.idle();
        assertFalse(GamesClient.snapshotFile(context).exists());

        // Once signed in, the next storage changes write a snapshot whose JSON holds both coins
        // and level, and a call under key 6672 is recorded.
        Storage.setAccount(context, account);
        storage.setCoins(456);
        storage.setCurrentLevel(7);
        looper.idle();
        assertEquals("{\"currentCoins\":456,\"currentLevel\":7}", snapshot());
        assertFalse(calls(6672).isEmpty());
    }

    @Test
    public void signInFromSettingsOffersTheCloudSaveAndASecondTapSignsOut() throws Exception {
        // an earlier device saved level 9 with 900 coins
        Storage.setAccount(context, account);
        GameStorage storage = new GameStorage(context);
        storage.setCurrentLevel(9);
        storage.setCoins(900);
        looper.idle();
        // Signing out before writing level 2 and 50 coins leaves the snapshot at level 9 and 900
        // coins, so local and cloud progress differ.
        Storage.setAccount(context, null);
        storage.setCurrentLevel(2);
        storage.setCoins(50);
        // An empty LEVEL file is created so the test can see that accepting the cloud save deletes
        // it.
        new File(context.getFilesDir(), "LEVEL").createNewFile();

        MainActivity activity = startMenu();
        activity.findViewById(R.id.main_menu_settings_text).performClick();
        looper.idle();
        TextView button = activity.findViewById(R.id.button_sign_in);
        assertEquals(context.getString(R.string.BUTTON_SIGN_IN), button.getText().toString());
        button.performClick();
        looper.idle();

        ShadowActivity shadow = shadowOf(activity);
        // The sign-in button starts an activity for result; the test answers it with resultData
        // built around the test account.
        Intent signInIntent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SignInIntents.ACTION_SIGN_IN, signInIntent.getAction());
        shadow.receiveResult(signInIntent, Activity.RESULT_OK, SignInIntents.resultData(activity, account));
        looper.idle();

        assertEquals(context.getString(R.string.BUTTON_SIGN_OUT), button.getText().toString());
        // Differing progress raises a comparison dialog that lists cloud level and coins first (9,
        // 900), then local (2, 50). Its positive button copies the cloud values into local
        // storage.
        AlertDialog compare = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.saved_game_conflict, 9, 900, 2, 50),
                ((TextView) compare.findViewById(android.R.id.message)).getText().toString());
        compare.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        looper.idle();
        assertEquals(9, storage.getCurrentLevel());
        assertEquals(900, storage.getCoins());
        assertFalse(new File(context.getFilesDir(), "LEVEL").exists());

        // A second tap on the same button, now labelled sign out, clears the stored account and
        // restores the sign-in label.
        button.performClick();
        looper.idle();
        assertNull(Storage.getInstance(context).account);
        assertEquals(context.getString(R.string.BUTTON_SIGN_IN), button.getText().toString());
    }

    @Test
    public void firstSignInWithoutCloudSaveUploadsTheLocalProgress() throws Exception {
        // Local coins of 77 with no snapshot on file: after sign-in the no-save toast appears and
        // the local progress is uploaded.
        new GameStorage(context).setCoins(77);
        MainActivity activity = tapSignIn();
        ShadowActivity shadow = shadowOf(activity);
        Intent signInIntent = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(signInIntent, Activity.RESULT_OK, SignInIntents.resultData(activity, account));
        looper.idle();

        assertEquals(context.getString(R.string.saved_game_none_found), ShadowToast.getTextOfLatestToast());
        assertTrue(snapshot().contains("\"currentCoins\":77"));
    }

    @Test
    public void signInErrorsAreShownAndLeaveTheAccountSignedOut() {
        // Play services missing: their error dialog, no sign-in screen
        ApiAvailability.result = 2;
        MainActivity activity = tapSignIn();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Restored before the next tap so the sign-in screen can start again.
        ApiAvailability.result = 0;

        // the sign-in screen canceled (the stand-in's answer): nothing happens
        activity = tapSignIn();
        ShadowActivity shadow = shadowOf(activity);
        Intent signInIntent = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(signInIntent, Activity.RESULT_CANCELED, null);
        looper.idle();
        TextView button = activity.findViewById(R.id.button_sign_in);
        assertEquals(context.getString(R.string.BUTTON_SIGN_IN), button.getText().toString());

        // a failed sign-in: a dialog with its status code
        button.performClick();
        looper.idle();
        signInIntent = shadow.getNextStartedActivityForResult().intent;
        // A RESULT_OK whose googleSignInStatus extra carries code 7 still counts as a failure. The
        // dialog shows that code and no account is stored.
        shadow.receiveResult(signInIntent, Activity.RESULT_OK, new Intent().putExtra("googleSignInStatus", new Status(7, null)));
        looper.idle();
        AlertDialog failure = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.sign_in_failed, 7),
                ((TextView) failure.findViewById(android.R.id.message)).getText().toString());
        assertNull(Storage.getInstance(context).account);
        assertEquals(context.getString(R.string.BUTTON_SIGN_IN), button.getText().toString());
    }

    @Test
    public void playGamesDialogNeedsSignInAndOpensAchievementsAndLeaderboards() {
        // Signed out, the statistics dialog shows the not-signed-in text. Its achievements button
        // then only raises a toast and starts no activity.
        MainActivity activity = startMenu();
        activity.findViewById(R.id.main_menu_statistics_button).performClick();
        looper.idle();
        View dialog = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("STATISTICS_TAG")).requireView();
        assertEquals(context.getString(R.string.games_not_signed_in),
                ((TextView) dialog.findViewById(R.id.games_status_text)).getText().toString());
        dialog.findViewById(R.id.games_achievements_button).performClick();
        looper.idle();
        assertEquals(context.getString(R.string.games_not_signed_in), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Storage.setAccount(context, account);
        // Level 12 is stored before the menu starts; opening the statistics dialog then submits
        // 11, one less than the stored level, to the levels leaderboard.
        new GameStorage(context).setCurrentLevel(12);
        activity = startMenu();
        activity.findViewById(R.id.main_menu_statistics_button).performClick();
        looper.idle();
        dialog = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("STATISTICS_TAG")).requireView();
        assertEquals(Long.valueOf(11), GamesClient.submittedScore(context, context.getString(R.string.leaderboard_levels)));

        ShadowActivity shadow = shadowOf(activity);
        dialog.findViewById(R.id.games_achievements_button).performClick();
        looper.idle();
        // Achievements start for result with request code 4646 and leaderboards with 4747. The
        // levels board asks for time span 2 and the games-played board for time span 1.
        ShadowActivity.IntentForResult achievements = shadow.getNextStartedActivityForResult();
        assertEquals(GoogleApi.ACTION_SHOW_ACHIEVEMENTS, achievements.intent.getAction());
        assertEquals(4646, achievements.requestCode);

        dialog.findViewById(R.id.games_leaderboard_levels_button).performClick();
        looper.idle();
        ShadowActivity.IntentForResult leaderboard = shadow.getNextStartedActivityForResult();
        assertEquals(GoogleApi.ACTION_SHOW_LEADERBOARD, leaderboard.intent.getAction());
        assertEquals(4747, leaderboard.requestCode);
        assertEquals(context.getString(R.string.leaderboard_levels), leaderboard.intent.getStringExtra(GoogleApi.EXTRA_LEADERBOARD_ID));
        assertEquals(2, leaderboard.intent.getIntExtra(GoogleApi.EXTRA_TIME_SPAN, -1));
        dialog.findViewById(R.id.games_leaderboard_played_button).performClick();
        looper.idle();
        leaderboard = shadow.getNextStartedActivityForResult();
        assertEquals(context.getString(R.string.leaderboard_games_played), leaderboard.intent.getStringExtra(GoogleApi.EXTRA_LEADERBOARD_ID));
        assertEquals(1, leaderboard.intent.getIntExtra(GoogleApi.EXTRA_TIME_SPAN, -1));
    }

    @Test
    public void finishingALevelUnlocksTheAchievementAndSubmitsBothScores() {
        Storage.setAccount(context, account);
        // Level 5 is both the stored current level and the one launched, so finishing it submits 5
        // to the levels board and 1 to the games-played board.
        new GameStorage(context).setCurrentLevel(5);
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("Mode", GameMode.LEVEL);
        intent.putExtra("LevelButton", 5);
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        looper.idle();

        // the board calls crossDigits for the last pair
        activity.game.digits.subList(0, activity.game.digits.size() - 2).clear();
        // The adapter is told the list shrank before the last two digits are crossed, so the board
        // view matches the data it holds.
        activity.adapter.notifyDataSetChanged();
        looper.idle();
        activity.game.crossDigits(activity.game.digits.get(0), activity.game.digits.get(1));
        looper.idle();
        // The finish dialog showing proves the level ended; exactly one unlock call must name the
        // level-finished achievement.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("FINISH_TAG"));

        List<TaskApiCall> unlocks = calls(6607);
        assertEquals(1, unlocks.size());
        assertEquals(context.getString(R.string.achievement_level_finished), ((UnlockAchievementCall) unlocks.get(0).remoteCall).achievementId);
        assertEquals(Long.valueOf(5), GamesClient.submittedScore(context, context.getString(R.string.leaderboard_levels)));
        assertEquals(Long.valueOf(1), GamesClient.submittedScore(context, context.getString(R.string.leaderboard_games_played)));
    }
}
