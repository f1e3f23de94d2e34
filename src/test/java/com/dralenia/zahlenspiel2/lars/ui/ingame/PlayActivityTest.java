/*
 * Drives PlayActivity through intents like the ones the menu sends, and checks the resulting
 * board, coins, files and dialogs. Boards are written as digit strings and saved with BoardFiles
 * before a quick game starts, so the activity loads a known layout of nine cells per row. Helpers
 * tap cells through the RecyclerView's view holders, click buttons and idle the main looper after
 * each action, so posted work is done before the assertions run. start keeps the controller in a
 * field so later steps can pause or recreate the same activity, and the balance read from
 * GameStorage starts at 300.
 */
package com.dralenia.zahlenspiel2.lars.ui.ingame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.dto.digit.Digit;
import com.dralenia.zahlenspiel2.lars.dto.level.BuiltMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.Arrays;

import ads.config.GameStorage;
import app.ui.AppComponents;
import digits.DigitList;
import game.board.GameMode;
import storage.BoardFiles;

/** Play screen through PlayActivity started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private ActivityController<PlayActivity> controller;
    private PlayActivity a;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Digits of a board: '-' after a digit crosses it. */
    private static DigitList board(String s) {
        DigitList list = new DigitList();
        // Each digit character adds an uncrossed Digit, '-' crosses the digit just before it, and
        // spaces or other characters are skipped, so a '-' must follow a digit. For "12- 3" the
        // list is 1, a crossed 2, and 3.
        for (char ch : s.toCharArray()) {
            if (Character.isDigit(ch)) list.add(new Digit(ch - '0'));
            else if (ch == '-') list.get(list.size() - 1).cross();
        }
        return list;
    }

    private PlayActivity start(GameMode mode, Integer level) {
        Intent intent = new Intent(ctx, PlayActivity.class);
        if (mode != null) intent.putExtra("Mode", mode);
        // LevelButton carries the level number, and NextLevel is set along with it whenever a
        // level is given; non-level starts send neither.
        if (level != null) intent.putExtra("LevelButton", level.intValue()).putExtra("NextLevel", true);
        // Android skips the rest of the lifecycle when onCreate finishes the activity.
        controller = Robolectric.buildActivity(PlayActivity.class, intent).create();
        if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
        idle();
        // a is reassigned on every start, so the helpers always act on the newest activity.
        return a = controller.get();
    }

    /** A quick game whose saved board is the given one (as onPause leaves it). */
    private PlayActivity quick(String digits) {
        // The board is saved under the QUICK name with a null history, so the quick game picks it
        // up instead of dealing a new one.
        BoardFiles.saveGame(ctx, board(digits), null, "QUICK");
        return start(GameMode.QUICK, null);
    }

    private void tap(int... positions) {
        for (int p : positions) {
            // findViewHolderForAdapterPosition returns null for a position with no bound view, so
            // only cells laid out on screen can be tapped this way.
            a.recyclerView.findViewHolderForAdapterPosition(p).itemView.performClick();
            idle();
        }
    }

    private String cell(int position) {
        return ((TextView) a.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.digits)).getText().toString();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private int coins() {
        return new GameStorage(ctx).getCoins();
    }

    private boolean file(String name) {
        return new java.io.File(ctx.getFilesDir(), name).exists();
    }

    /** A shown view (snackbar text) with this text. */
    private boolean shown(View v, int text) {
        // isShown also requires every ancestor to be visible, so text inside a hidden container
        // does not count; the search goes depth first through all children.
        if (v instanceof TextView && v.isShown() && ctx.getString(text).equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shown(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private boolean crossed(int... positions) {
        // True only if every given position is crossed; with no positions it returns true.
        for (int p : positions) if (!a.game.digits.get(p).isCrossed()) return false;
        return true;
    }

    /** No mode, a level above 12000, a missing asset, a custom game without saved mode. */
    @Test
    public void refusedStartsToastAndFinish() {
        // Each row holds the mode, the level and the expected toast. The four activities are
        // started one after another, and each must toast and finish; 12001 is over the limit,
        // while 11999 is within it but has no asset.
        Object[][] cases = {{null, null, R.string.game_mode_retrieval_error},
                {GameMode.LEVEL, 12001, R.string.level_limit_reached_info},
                {GameMode.LEVEL, 11999, R.string.level_retrieval_error},
                {GameMode.MODE_BUILDER, null, R.string.mode_retrieval_error}};
        for (Object[] c : cases) {
            start((GameMode) c[0], (Integer) c[1]);
            assertEquals(ctx.getString((Integer) c[2]), ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing());
        }
    }

    /** Level 1 comes from assets/levels/level_1.json, its start is saved, the load is counted. */
    @Test
    public void levelGameReadsItsAsset() {
        // Starting the solved-level counter at 14 means this load makes it 15 and shows the rating
        // dialog checked at the end.
        ctx.getSharedPreferences("APPRATER", 0).edit().putInt("LEVELS_SOLVED_KEY", 14).commit();
        start(GameMode.LEVEL, 1);
        assertEquals(18, a.adapter.getItemCount());
        assertEquals("3", cell(0));
        assertEquals("4", cell(17));
        assertEquals(GameMode.LEVEL, a.game.getMode());
        assertTrue(file("LEVELGAME_STATE_PREVIOUS_GAME"));
        assertEquals(15, ctx.getSharedPreferences("APPRATER", 0).getInt("LEVELS_SOLVED_KEY", 0));
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(ctx.getString(R.string.rate_title), title.getText().toString()); // rating prompt at 14
    }

    /** A quick game is 25 digits 1-9 without diagonals, its start kept; bar at the bottom, no sticky slots. */
    @Test
    public void quickGameHas25Digits() {
        // Putting the buttons at the bottom leaves the top button layout empty, and turning off
        // sticky slots leaves the slot container detached.
        ctx.getSharedPreferences("GLOBAL", 0).edit().putBoolean("BUTTONS_BOTTOM_KEY", true).putBoolean("SHOW_STICKY_KEY", false).commit();
        start(GameMode.QUICK, null);
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.layout_buttons_top)).getChildCount());
        assertTrue(a.shuffleButton.isShown());
        assertNull(a.slotContainer.getParent());
        assertEquals(25, a.adapter.getItemCount());
        for (Digit d : a.game.digits) assertTrue(d.getNumber() >= 1 && d.getNumber() <= 9 && !d.isCrossed());
        assertFalse(a.game.isDiagonal());
        assertTrue(file("QUICKGAME_STATE_PREVIOUS_GAME"));
    }

    /** Column pair over a crossed cell, a pair across the line break, full row removed; refusals. */
    @Test
    public void tapsCrossMatchingPairsAndRemoveFullRows() {
        ctx.getSharedPreferences("GLOBAL", 0).edit().putBoolean("HIGHLIGHT_NEIGHBORS_KEY", true).commit();
        // With nine cells per row, row 0 is 121567897, row 1 is a 3 followed by eight crossed 5s
        // (positions 9 to 17), and row 2 is 245586642 (positions 18 to 26).
        quick("121567897 3 5- 5- 5- 5- 5- 5- 5- 5- 245586642");
        tap(0, 1); // 1 and 2 do not match
        // A refused pair also leaves no digit marked as clicked.
        assertFalse(crossed(0) || crossed(1) || a.game.digits.get(0).isClicked());
        tap(0); // a single selection marks its neighbours (right and below)
        // Position 9 lies directly below position 0 because each row holds nine cells.
        assertTrue(a.game.digits.get(1).isNeighbor() && a.game.digits.get(9).isNeighbor());
        tap(2); // equal, but the 2 between is not crossed
        // The 1s at positions 0 and 2 are equal, but the uncrossed 2 at position 1 lies between
        // them; the refusal also clears the selection and the neighbour marks.
        assertFalse(crossed(0) || crossed(2) || a.game.digits.get(9).isNeighbor());
        assertNull(a.game.selected);
        // Positions 3 and 21 are two rows apart in column 3, and only the crossed 5 at position 12
        // lies between them.
        tap(3, 21); // 5 and 5 in column 3, the crossed 5 between
        assertTrue(crossed(3, 21));
        // Position 8 ends row 0 and position 9 starts row 1; 7 and 3 add up to 10, and crossing
        // the 3 leaves all of row 1 crossed, so 27 cells become 18.
        tap(8, 9); // 7 at the end of row 0, 3 at the start of row 1
        assertTrue(crossed(8));
        assertEquals(18, a.adapter.getItemCount()); // row 1 was fully crossed and is gone
        assertEquals("2", cell(9));
        assertEquals("4", cell(10));
        assertEquals(3, a.game.history.size()); // two crossings and the deleted row
    }

    /** A custom game keeps the built digits in order and, with diagonals on, crosses on a diagonal. */
    @Test
    public void customGameCrossesOnADiagonal() {
        BuiltMode mode = new BuiltMode();
        // The 18 digits make two rows of nine. Position 10 is row 1, column 1, so it lies
        // diagonally from position 0, and its 9 adds up to 10 with the 1.
        mode.setDigits(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 4, 9, 3, 4, 5, 6, 7, 8, 2));
        mode.setDiagonal(true);
        new AppComponents(ctx).saveBuiltMode(mode);
        start(GameMode.MODE_BUILDER, null);
        assertEquals(18, a.adapter.getItemCount());
        tap(0, 10); // 1 and 9, one row down and one column right
        assertTrue(crossed(0, 10));
    }

    /** Check appends the open digits and saves the history; a first undo takes it back free. */
    @Test
    public void checkAppendsOpenDigitsAndUndoTakesThemBack() {
        // Ten cells: nine in row 0 and a single 1 at position 9.
        quick("1234567891");
        click(R.id.play_back); // nothing to undo yet
        assertEquals(10, a.adapter.getItemCount());
        tap(0, 9);
        click(R.id.play_shuffle);
        // The eight digits still open at positions 1 to 8 (2 to 9) are appended in order after the
        // 10 cells, giving 18 with 2 at position 10.
        assertEquals(18, a.adapter.getItemCount());
        assertEquals("2", cell(10));
        assertFalse(a.shuffleButton.isEnabled()); // cooldown
        assertTrue(file("QUICK_ACTION_HISTORY"));
        click(R.id.play_back);
        assertEquals(10, a.adapter.getItemCount());
        assertTrue(crossed(0, 9));
        // Undo removes the appended digits but keeps the earlier crossing, and the first undo
        // costs nothing, so coins stay at 300.
        assertEquals(300, coins());
    }

    /** A long press tells, a tap highlights the found pair; cost 4 at a full countdown (a check's cooldown leaves it), 2 after a quarter; short of coins a snackbar. */
    @Test
    public void hintCostsByCountdownAndHighlightsAPair() {
        start(GameMode.LEVEL, 1);
        click(R.id.play_shuffle);
        // Advancing the clock by 1300 ms ends the check's cooldown, which enables the shuffle
        // button again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1300));
        assertTrue(a.shuffleButton.isEnabled());
        assertEquals(View.VISIBLE, a.helpText.getVisibility());
        assertEquals("4", a.helpText.getText().toString());
        // The long press takes 4 coins (300 to 296) and reports the find without highlighting; the
        // later tap takes 2 more (to 294) and highlights positions 1 and 10.
        a.helpButton.performLongClick();
        idle();
        assertEquals(ctx.getString(R.string.hint_found), ShadowToast.getTextOfLatestToast());
        assertEquals(296, coins());
        assertFalse(a.game.digits.get(1).isHighlighted());
        click(R.id.play_help);
        assertEquals(294, coins());
        assertTrue(a.game.digits.get(1).isHighlighted() && a.game.digits.get(10).isHighlighted()); // 2 over 8
        // With 3 coins, fewer than the price, the hint is refused with a snackbar, the balance
        // stays the same and the earlier highlight remains.
        a.settings.setCoins(3);
        click(R.id.play_help);
        assertTrue(shown(a.getWindow().getDecorView(), R.string.not_enough_coins));
        assertEquals(3, coins());
        assertTrue(a.game.digits.get(10).isHighlighted());
    }

    /** Crossing the selected digit costs 5; without a selection only a toast. */
    @Test
    public void crossSelectedDigitCostsFive() {
        quick("123456789");
        // Without a selection the button only toasts and charges nothing; after position 4 is
        // selected, it crosses that single digit for 5 coins.
        click(R.id.play_refresh);
        assertEquals(ctx.getString(R.string.select_a_number_first), ShadowToast.getTextOfLatestToast());
        assertEquals(300, coins());
        tap(4);
        click(R.id.play_refresh);
        assertTrue(crossed(4));
        assertEquals(295, coins());
    }

    /** A cleared board shows the finish dialog with its reward (replays: FinishDialogsTest). */
    @Test
    public void clearedBoardShowsTheFinishDialog() {
        // "55" is one matching pair, so one tap pair clears the board; the reward raises coins
        // from 300 to 304.
        quick("55");
        tap(0, 1);
        DialogFragment finish = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("FINISH_TAG");
        assertTrue(finish.requireArguments().getBoolean("FINISH_WITH_REWARD"));
        assertFalse(finish.isCancelable());
        assertEquals(0, a.adapter.getItemCount());
        assertEquals(304, coins());
    }

    /** Pause saves board, history and time; a recreated screen continues; a broken save asks. */
    @Test
    public void pauseSavesAndRecreateRestoresBoardAndHistory() {
        // The same start as the check test gives 18 cells and two history entries; tapping the
        // header opens the boosts dialog, which must be gone after the recreate.
        quick("1234567891");
        tap(0, 9);
        click(R.id.play_shuffle);
        click(R.id.header_level_text);
        // pause writes the board file, the history file, and the play time and scroll position
        // into the QUICK preferences.
        controller.pause();
        assertTrue(file("QUICK") && file("QUICK_ACTION_HISTORY"));
        assertTrue(ctx.getSharedPreferences("QUICK", 0).contains("DURATION_KEY"));
        assertTrue(ctx.getSharedPreferences("QUICK", 0).contains("SCROLL_POSITION_KEY"));
        // recreate runs the full stop, destroy and create cycle, so the new activity can only
        // rebuild what pause saved.
        controller.recreate();
        idle();
        a = controller.get();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("BOOSTS_TAG")); // dismissed on stop
        assertEquals(18, a.adapter.getItemCount());
        assertTrue(crossed(0, 9));
        assertEquals(2, a.game.history.size());
        // Undo after the restore removes the appended digits, which shows the history survived.
        click(R.id.play_back);
        assertEquals(10, a.adapter.getItemCount());

        // Overwriting the saved board with text that is not valid JSON makes the next quick start
        // fail to read it and show a dialog.
        try (java.io.FileWriter w = new java.io.FileWriter(new java.io.File(ctx.getFilesDir(), "QUICK"))) {
            w.write("{broken");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        start(GameMode.QUICK, null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // retry: a new board
        idle();
        // 25 cells is the size of a freshly dealt quick game.
        assertEquals(25, a.adapter.getItemCount());
    }

    /** With two crossed cells at the bottom of a column, the upper slot shows the next digit below; tapping it plays it. */
    @Test
    public void stickySlotShowsAndPlaysTheDigitBelowTheScreen() {
        // Builds 20 rows of nine. Row 0 starts with a 5, rows 1 to 18 each start with a crossed 5,
        // and row 19 starts with a 5 at position 171 (19 × 9), far below the visible screen.
        StringBuilder rows = new StringBuilder("512341234");
        for (int r = 1; r < 19; r++) rows.append("5-").append("34123412");
        quick(rows.append("541234123").toString());
        // Selecting the 5 at position 0 makes slot 9 show the next open digit of column 0, whose
        // adapter position 171 is stored as the slot's tag.
        tap(0);
        View slot = a.slots.get(9);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(171, slot.getTag());
        // Tapping the slot plays position 171 against the selection; since only crossed cells lie
        // between them in column 0, the pair crosses.
        slot.performClick();
        idle();
        assertTrue(crossed(0, 171));
    }
}
