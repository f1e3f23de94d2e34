/*
 * Drives PlayActivity in quick mode through its header and bar buttons and checks the dialogs they
 * open: paid undo, check confirmation and the not-solvable offer, restart, boosts, in-game
 * statistics and the shop. quick() writes a chosen board through BoardFiles before the activity
 * starts, so each test begins from known digits. click() asserts that the view is enabled and then
 * idles. press() clicks a dialog button and asserts the dialog is gone. Coins are read back from
 * GameStorage, and the coin checks all start from a balance of 300, e.g. 297 after one paid undo
 * of 3.
 */
package app.game.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.dto.digit.Digit;
import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.config.GameStorage;
import app.ui2.MainFragment;
import digits.DigitList;
import game.board.GameMode;
import storage.BoardFiles;

/** The play screen's dialogs, opened from the real header and bar buttons. */
@RunWith(RobolectricTestRunner.class)
public class PlayDialogsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private PlayActivity a;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A quick game on the saved board s ('-' after a digit crosses it); no board: a new one. */
    private void quick(String s) {
        if (s != null) {
            DigitList list = new DigitList();
            for (char ch : s.toCharArray()) {
                // Digit characters become digits, and '-' crosses the digit just added, so it must
                // follow a digit. Any other character, such as a space, is skipped.
                if (Character.isDigit(ch)) list.add(new Digit(ch - '0'));
                else if (ch == '-') list.get(list.size() - 1).cross();
            }
            // Saved under QUICK so the quick-mode activity loads this board instead of dealing a
            // new one.
            BoardFiles.saveGame(ctx, list, null, "QUICK");
        }
        a = Robolectric.buildActivity(PlayActivity.class,
                new Intent(ctx, PlayActivity.class).putExtra("Mode", GameMode.QUICK)).setup().get();
        idle();
    }

    private void click(View v) {
        // Checking isEnabled first makes a disabled button fail the test instead of silently
        // ignoring the click.
        assertTrue(v.isEnabled());
        v.performClick();
        idle();
    }

    private void click(int id) {
        click(a.findViewById(id));
    }

    /**
     * Taps board cells by adapter position; findViewHolderForAdapterPosition returns null for
     * cells not laid out, so only visible positions work.
     */
    private void tap(int... positions) {
        for (int p : positions) click(a.recyclerView.findViewHolderForAdapterPosition(p).itemView);
    }

    private Fragment shown(String tag) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, f);
        return f;
    }

    /** Clicks button id of the dialog under tag, which must be showing. */
    private void press(String tag, int id) {
        click(((DialogFragment) shown(tag)).requireDialog().findViewById(id));
        assertNull(a.getSupportFragmentManager().findFragmentByTag(tag));
    }

    private int coins() {
        return new GameStorage(ctx).getCoins();
    }

    private List<Integer> numbers() {
        List<Integer> list = new ArrayList<>();
        for (Digit d : a.game.digits) list.add(d.getNumber());
        return list;
    }

    /** A repeated undo asks first and costs 3 coins; short of coins nothing is undone. */
    @Test
    public void repeatedUndoIsPaid() {
        // On board 5534567891, taps 0,1 and 8,9 cross two pairs. The first undo is free and
        // restores the last pair. The second asks through UNDO_TAG and charges 3, so 300 drops to
        // 297.
        quick("5534567891");
        tap(0, 1, 8, 9);
        click(R.id.play_back); // free: 9 and 1 come back
        assertFalse(a.game.digits.get(8).isCrossed());
        click(R.id.play_back);
        press("UNDO_TAG", R.id.undo_ok_button);
        assertFalse(a.game.digits.get(0).isCrossed() || a.game.digits.get(1).isCrossed());
        assertEquals(297, coins());

        // With 2 coins the paid undo is confirmed but not carried out: the balance stays 2 and one
        // history entry remains.
        a.settings.setCoins(2);
        click(R.id.play_back);
        press("UNDO_TAG", R.id.undo_ok_button);
        assertEquals(2, coins());
        assertEquals(1, a.game.history.size());
    }

    /** With CONFIRM_CHECK_KEY the check waits for the dialog; three checks without a move offer a free shuffle. */
    @Test
    public void checkConfirmationAndNotSolvableOffer() {
        // The flag is written with commit so the activity reads it when it starts.
        ctx.getSharedPreferences("GLOBAL", 0).edit().putBoolean("CONFIRM_CHECK_KEY", true).commit();
        quick("12");
        for (int round = 1; round <= 3; round++) {
            click(R.id.play_shuffle);
            // Each confirmed check appends the open digits again, doubling the board: 2 before
            // round 1, then 4, 8 and 16, which 2 << round gives.
            assertEquals(2 << (round - 1), a.adapter.getItemCount());
            press("CONFIRM_CHECK_TAG", R.id.confirm_check_ok_button);
            assertEquals(2 << round, a.adapter.getItemCount()); // 1212..., never a pair
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300)); // check cooldown
        }
        // After the third check the not-solvable dialog appears. Its shuffle is free (coins stay
        // 300) and resets wrongCheckCount and the history.
        press("GAME_NOT_SOLVABLE_TAG", R.id.end_menu_shuffle_button);
        assertEquals(300, coins());
        assertEquals(0, a.wrongCheckCount);
        assertTrue(a.game.history.isEmpty());
    }

    /** Restart brings back the saved start (statistics reset) or deals a new board. */
    @Test
    public void restartSameOrNewBoard() throws Exception {
        // A fresh board is dealt; its numbers are kept for comparison after the restart.
        quick(null);
        List<Integer> start = numbers();
        click(R.id.play_shuffle);
        // An empty QUICK_statistics file is created so the restart can be seen to delete it.
        new File(ctx.getFilesDir(), "QUICK_statistics").createNewFile();
        click(R.id.play_finish);
        press("RESTART_TAG", R.id.restart_same_button);
        assertEquals(start, numbers());
        assertTrue(a.game.history.isEmpty());
        assertFalse(new File(ctx.getFilesDir(), "QUICK_statistics").exists());
        // Restarting the same board writes START_TIME_KEY to the QUICK prefs.
        assertTrue(ctx.getSharedPreferences("QUICK", 0).contains("START_TIME_KEY"));

        // A digit is selected first so the test can see that restart-new drops the selection and
        // deals a fresh 25-digit board.
        tap(0);
        click(R.id.play_finish);
        press("RESTART_TAG", R.id.restart_new_button);
        assertNull(a.game.selected);
        assertEquals(25, a.adapter.getItemCount());
        assertTrue(a.game.history.isEmpty());
    }

    /** Boosts from the level header: remove 30 % of the crossed digits (15), all of them (25), shuffle (15). */
    @Test
    public void boostsRemoveCrossedDigitsAndShuffle() {
        // The string yields 20 digits with 12 crossed; tapping positions 18 and 19 crosses the
        // closing pair of 5s, making 14.
        quick("1-2-3-4-5-6-7-8-9 12-34-56-78-9 55");
        tap(18, 19);
        assertEquals(14, countCrossed());
        click(R.id.header_level_text);
        assertEquals("15", price(R.id.boosts_shuffle_button));
        assertEquals("15", price(R.id.boosts_remove_some_button));
        assertEquals("25", price(R.id.boosts_remove_all_button));
        press("BOOSTS_TAG", R.id.boosts_remove_some_button);
        assertEquals(20 - 5, a.adapter.getItemCount()); // ceil(0.3 * 14)
        assertEquals(285, coins());
        assertTrue(a.game.history.isEmpty());
        click(R.id.header_level_text);
        // Remove-all drops the 9 crossed digits still on the board, leaving 6 open ones, for 25
        // coins: 285 becomes 260.
        press("BOOSTS_TAG", R.id.boosts_remove_all_button);
        assertEquals(0, countCrossed());
        assertEquals(6, a.adapter.getItemCount());
        assertEquals(260, coins());
        // Shuffle keeps the same numbers, compared after sorting, and costs 15: 260 becomes 245.
        List<Integer> before = numbers();
        Collections.sort(before);
        click(R.id.header_level_text);
        press("BOOSTS_TAG", R.id.boosts_shuffle_button);
        List<Integer> after = numbers();
        Collections.sort(after);
        assertEquals(before, after);
        assertEquals(245, coins());
    }

    /** The price shown beside a boost's button. */
    private String price(int buttonId) {
        View button = ((DialogFragment) shown("BOOSTS_TAG")).requireDialog().findViewById(buttonId);
        return ((TextView) ((ViewGroup) button.getParent()).getChildAt(1)).getText().toString();
    }

    private int countCrossed() {
        int n = 0;
        for (Digit d : a.game.digits) if (d.isCrossed()) n++;
        return n;
    }

    /** The statistics table counts open digits, rounds and each number, against the values shown last time. */
    @Test
    public void statisticsCompareWithTheLastVisit() {
        // In the values asserted, COUNT_0 is the open digits (10), COUNT_1 the rounds (1) and
        // COUNT_3 the number of 1s (2).
        quick("1234567891");
        click(R.id.header_coins_text);
        assertEquals("10", stat("INGAME_STATISTICS_COUNT_0"));
        assertEquals("1", stat("INGAME_STATISTICS_COUNT_1"));
        assertEquals("2", stat("INGAME_STATISTICS_COUNT_3")); // two 1s
        ((DialogFragment) shown("INGAME_STATISTICS_TAG")).dismiss();
        idle();
        assertTrue(new File(ctx.getFilesDir(), "QUICK_statistics").exists());
        // Crossing the two 1s at positions 0 and 9 leaves 8 open digits; (8 - 10) / 10 is shown as
        // -20%.
        tap(0, 9);
        click(R.id.header_coins_text);
        assertEquals("8", stat("INGAME_STATISTICS_COUNT_0"));
        assertEquals("-20%", stat("INGAME_STATISTICS_CHANGE_0"));
    }

    private String stat(String tag) {
        // Cells are found by view tag in the dialog window's decor view.
        View root = ((DialogFragment) shown("INGAME_STATISTICS_TAG")).requireDialog().getWindow().getDecorView();
        return ((TextView) root.findViewWithTag(tag)).getText().toString();
    }

    /** The header coins open the shop; a refresh shows the new balance. */
    @Test
    public void headerCoinsOpenTheShopAndRefreshShowsTheBalance() {
        // The coin header opens the shop fragment under SHOP_TAG. After 250 coins are set
        // directly, onRefresh and two seconds of looper time bring the coin view up to date.
        quick("123");
        click(R.id.header_coins);
        assertTrue(shown("SHOP_TAG") instanceof MainFragment);
        a.settings.setCoins(250);
        a.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("250", a.coinView.getText().toString());
    }
}
