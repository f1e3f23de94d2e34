/*
 * Plays boards in PlayActivity to their end and checks the finish dialog for each game mode. It
 * checks which DialogFragment class appears under FINISH_TAG, how many coins GameStorage gains,
 * what the dialog shows and what its buttons do. play builds the activity from the same "Mode" and
 * "LevelButton" extras the next-level intent carries, and clearBoard then forces the end of the
 * game. Coins are read before play and compared after, so each test checks a difference rather
 * than a fixed balance.
 */
package app.ui.endgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.dto.digit.Digit;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitObject;
import com.dralenia.zahlenspiel2.lars.dto.level.BuiltMode;
import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import ads.config.GameStorage;
import app.databinding.CounterBinding;
import app.databinding.ScoreTextBinding;
import app.databinding.TextBinding;
import app.ui.AppComponents;
import game.board.GameMode;
import rules.CoinRewards;

/** The end dialogs, reached as the board reaches them (GameBoard.crossDigits). */
@RunWith(RobolectricTestRunner.class)
public class FinishDialogsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Reads the same stored coins and current level that the activity updates when a board
     * finishes.
     */
    private final GameStorage storage = new GameStorage(ctx);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<PlayActivity> play(GameMode mode, int level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class);
        intent.putExtra("Mode", mode);
        intent.putExtra("LevelButton", level);
        // setup runs the activity through create, start and resume; the idle lets work posted
        // during start-up run before the board is touched.
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** Crosses every digit and removes the crossed rows as a move does; returns the dialog under FINISH_TAG. */
    private static DialogFragment clearBoard(PlayActivity activity) {
        // One DigitObject per digit with its list index, built before crossing so it covers every
        // position of the board.
        DigitObject[] all = new DigitObject[activity.game.digits.size()];
        for (int i = 0; i < all.length; i++) {
            all[i] = new DigitObject(i, activity.game.digits.get(i));
        }
        for (Digit digit : activity.game.digits) {
            digit.setSpecial(0); // a random board may hold counters that one cross only counts down
        }
        // All digits are crossed in one call; applyDigitObjects then applies the snapshot to the
        // activity, and the idle lets the finish dialog's transaction commit so the tag lookup
        // finds it.
        activity.game.crossDigits(activity.game.digits.toArray(new Digit[0]));
        PlayActivity.applyDigitObjects(activity, all);
        idle();
        // Returns null when no finish dialog was added; callers then fail on getView.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FINISH_TAG");
    }

    private String coinsLabel(int coins) {
        // Example: 4 gives "+ 4 " followed by the coins string.
        return "+ " + coins + " " + ctx.getString(R.string.coins);
    }

    @Test
    public void quickGamePaysFourCoinsOnceAndItsButtonsRestartOrFinish() {
        int coins = storage.getCoins();
        ActivityController<PlayActivity> controller = play(GameMode.QUICK, 0);
        PlayActivity activity = controller.get();
        DialogFragment dialog = clearBoard(activity);

        // assertSame on the class rules out subclasses such as LevelFragment.
        assertSame(BaseGameFragment.class, dialog.getClass());
        // Not cancelable, so back or an outside tap cannot close it; its buttons are the only way
        // out.
        assertFalse(dialog.isCancelable());
        assertEquals(coins + 4, storage.getCoins());
        assertEquals(String.valueOf(coins + 4), activity.coinView.getText().toString());
        assertEquals(coinsLabel(4), ((CounterBinding) DataBindingUtil.getBinding(dialog.getView())).counterLabel.getText().toString());
        assertTrue(((CounterBinding) DataBindingUtil.getBinding(dialog.getView())).counterLabel.isShown());
        // The time is formatted with zero hours and minutes and the seconds left open, since the
        // board is cleared at once.
        assertTrue(((TextView) dialog.getView().findViewById(R.id.finish_time_text)).getText().toString()
                .startsWith(ctx.getString(R.string.finish_time, "00:00:")));

        // Leaving and coming back shows the finished board's dialog again, without a second reward.
        controller.recreate();
        idle();
        activity = controller.get();
        dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FINISH_TAG");
        // The restored dialog's arguments have FINISH_WITH_REWARD false, so the label is hidden
        // and storage stays at coins + 4.
        assertFalse(dialog.requireArguments().getBoolean("FINISH_WITH_REWARD"));
        assertEquals(coins + 4, storage.getCoins());
        assertFalse(((CounterBinding) DataBindingUtil.getBinding(dialog.getView())).counterLabel.isShown());

        dialog.getView().findViewById(R.id.finish_again_button).performClick(); // again
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FINISH_TAG"));
        // A fresh quick board holds 25 digits and is not finished.
        assertEquals(25, activity.game.digits.size());
        assertFalse(activity.game.isFinished());

        // finish() marks the activity finishing synchronously, so no idle is needed before the
        // check.
        clearBoard(activity).getView().findViewById(R.id.finish_menu_button).performClick(); // finish
        assertTrue(activity.isFinishing());
    }

    @Test
    public void levelRaisesTheLevelPaysByTheRuleAndShowsThatAmount() {
        // Level 10 is the current level, so playing it is not a replay and finishing moves the
        // stored level to 11.
        storage.setCurrentLevel(10);
        int coins = storage.getCoins();
        PlayActivity activity = play(GameMode.LEVEL, 10).get();
        DialogFragment dialog = clearBoard(activity);

        assertSame(LevelFragment.class, dialog.getClass());
        assertEquals(11, storage.getCurrentLevel());
        // The rule pays 5 coins for level 10; the storage delta and the label must both match that
        // amount.
        assertEquals(5, CoinRewards.coinsForLevel(10));
        assertEquals(coins + 5, storage.getCoins());
        assertEquals(coinsLabel(5), ((TextBinding) DataBindingUtil.getBinding(dialog.getView())).textLabel.getText().toString());
        assertEquals(ctx.getString(R.string.finish_level, "10"),
                ((TextView) dialog.getView().findViewById(R.id.finish_level_text)).getText().toString());

        dialog.getView().findViewById(R.id.finish_next_button).performClick(); // next level
        // The next-level button starts PlayActivity in LEVEL mode at level 11, with NextLevel set,
        // and finishes this one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(GameMode.LEVEL, next.getSerializableExtra("Mode"));
        assertEquals(11, next.getIntExtra("LevelButton", 0));
        assertTrue(next.getBooleanExtra("NextLevel", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void replayedLevelPaysNothingAndNamesTheReplayedLevel() throws IOException {
        // The current level is 5 and level 2 is played, so the board is a replay.
        storage.setCurrentLevel(5);
        int coins = storage.getCoins();
        ActivityController<PlayActivity> controller = play(GameMode.LEVEL, 2);
        controller.pause().resume(); // the replay is saved as PREVIOUS_LEVEL_2
        idle();
        PlayActivity activity = controller.get();
        DialogFragment dialog = clearBoard(activity);

        // A replay pays nothing: no reward flag, no coins, level still 5, label hidden.
        assertFalse(dialog.requireArguments().getBoolean("FINISH_WITH_REWARD"));
        assertEquals(5, storage.getCurrentLevel());
        assertEquals(coins, storage.getCoins());
        assertFalse(((TextBinding) DataBindingUtil.getBinding(dialog.getView())).textLabel.isShown());
        assertEquals(ctx.getString(R.string.finish_level, "2"),
                ((TextView) dialog.getView().findViewById(R.id.finish_level_text)).getText().toString());
        // The time line instead names the current level, 5, as the next level to play.
        assertEquals(ctx.getString(R.string.finish_next_level, "5"),
                ((TextView) dialog.getView().findViewById(R.id.finish_time_text)).getText().toString());

        // Created just before the menu button so its absence afterwards shows that finishing a
        // replay deletes it.
        assertTrue(new File(ctx.getFilesDir(), "LEVEL_statistics").createNewFile());
        dialog.getView().findViewById(R.id.finish_menu_button).performClick(); // finish
        assertFalse(new File(ctx.getFilesDir(), "LEVEL_statistics").exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customGamePaysTheSavedModesRewardAndRestarts() {
        // Saved through AppComponents so the MODE_BUILDER game loads this mode; the reward is
        // computed from the same object.
        BuiltMode mode = new BuiltMode();
        mode.setDigits(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9));
        mode.setCount(30);
        mode.setHidden(true);
        mode.setBlocked(true);
        mode.setCounter(true);
        new AppComponents(ctx).saveBuiltMode(mode);
        int reward = CoinRewards.coinsForMode(mode);
        assertEquals(6, reward); // pattern 2, hidden, blocked, counter, not quick
        int coins = storage.getCoins();
        PlayActivity activity = play(GameMode.MODE_BUILDER, 0).get();
        DialogFragment dialog = clearBoard(activity);

        assertSame(ModeBuilderFragment.class, dialog.getClass());
        assertEquals(coins + reward, storage.getCoins());
        // The score label shows the saved mode's reward, here 6.
        assertEquals(coinsLabel(reward), ((ScoreTextBinding) DataBindingUtil.getBinding(dialog.getView())).scoreLabel.getText().toString());

        dialog.getView().findViewById(R.id.finish_again_button).performClick(); // again
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FINISH_TAG"));
        assertFalse(activity.game.isFinished());
        // Restarting keeps the balance at coins + reward: the new board pays nothing until it
        // ends.
        assertEquals(coins + reward, storage.getCoins());

        clearBoard(activity).getView().findViewById(R.id.finish_menu_button).performClick(); // finish
        assertTrue(activity.isFinishing());
    }
}
