/*
 * Exercises the level grid reached from main menu, then play, then levels: how many levels it
 * holds, which are enabled, its column count at different screen widths, and what tapping a level
 * does. The outcome depends on the stored current level and on replay files in the app's files
 * directory. openGrid stores the current level through GameStorage and switches off the
 * first-start help before it builds MainActivity, then navigates to the grid; it also sets the
 * activity field that assertStarted reads. Replays are simulated by creating empty files named
 * PREVIOUS_LEVEL_n, and button scrolls the list whenever the wanted item is not bound yet.
 */
package app.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;
import com.dralenia.zahlenspiel2.lars.ui.menu.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import ads.config.GameStorage;
import game.board.GameMode;

/** Level grid, tapping a level and replacing the saved earlier level. */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Menu -> play -> levels, with the given current level (0: as stored). */
    private LevelSelectFragment openGrid(int currentLevel) {
        // A currentLevel of 0 or below leaves the stored value untouched; tapLevel relies on this
        // to check the value taken over from the plain preference key.
        if (currentLevel > 0) new GameStorage(ctx).setCurrentLevel(currentLevel);
        // With SHOW_TUTORIAL_KEY false, the play screen opens without the first-start help on top,
        // so the levels button can be reached directly.
        ctx.getSharedPreferences("GLOBAL", 0).edit().putBoolean("SHOW_TUTORIAL_KEY", false).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        activity.findViewById(R.id.main_menu_play_button).performClick();
        settle();
        activity.findViewById(R.id.play_levels_button).performClick();
        settle();
        return (LevelSelectFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_main_menu_content);
    }

    private static RecyclerView grid(LevelSelectFragment f) {
        return f.requireView().findViewById(R.id.levels_recycler_view);
    }

    /**
     * Levels are 1-based and adapter positions 0-based, so level n sits at position n - 1 (level
     * 12000 at 11999); if that holder is not bound, the list is scrolled there and settled so
     * layout binds it.
     */
    private static Button button(LevelSelectFragment f, int level) {
        RecyclerView rv = grid(f);
        if (rv.findViewHolderForAdapterPosition(level - 1) == null) {
            rv.scrollToPosition(level - 1);
            settle();
        }
        return (Button) rv.findViewHolderForAdapterPosition(level - 1).itemView;
    }

    private void touchFile(String name) throws Exception {
        // createNewFile returns false when the file already exists, so the assertion also requires
        // that the file was not there before.
        assertTrue(new File(ctx.getFilesDir(), name).createNewFile());
    }

    private void assertStarted(int level) {
        // getNextStartedActivity removes the intent it returns, so a later null check only sees
        // activities started after this one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(GameMode.LEVEL, intent.getSerializableExtra("Mode"));
        assertEquals(level, intent.getIntExtra("LevelButton", -1));
    }

    /** 12000 levels, unlocked up to the current one, scrolled near it; columns by screen width. */
    @Test
    public void gridUnlocksUpToCurrentLevel() {
        LevelSelectFragment f = openGrid(30);
        RecyclerView rv = grid(f);
        assertEquals(12000, rv.getAdapter().getItemCount());
        // In the default test configuration the grid has 4 columns.
        assertEquals(4, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        int first = ((GridLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
        // The grid opens scrolled: the first visible position lies between 1 and 22, so level 30
        // (position 29) is at least 7 positions past the top of the view.
        assertTrue("first visible " + first, first > 0 && first <= 30 - 8);
        Button current = button(f, 30);
        assertEquals("30", current.getText().toString());
        assertTrue(current.isEnabled());
        assertTrue(button(f, 1).isEnabled());
        // Levels are enabled up to and including the current level; 31 and everything above it
        // stay disabled.
        assertFalse(button(f, 31).isEnabled());
        assertFalse(button(f, 12000).isEnabled());

        // 400 dp at xxhdpi (factor 3) is 1200 px and must give 5 columns, and 520 dp (1560 px)
        // must give 6; each openGrid call builds a new activity under the changed qualifiers.
        RuntimeEnvironment.setQualifiers("w400dp-h800dp-xxhdpi"); // 1200 px
        assertEquals(5, ((GridLayoutManager) grid(openGrid(30)).getLayoutManager()).getSpanCount());
        RuntimeEnvironment.setQualifiers("w520dp-h900dp-xxhdpi"); // 1560 px
        assertEquals(6, ((GridLayoutManager) grid(openGrid(30)).getLayoutManager()).getSpanCount());
    }

    /** Current level starts at once; an earlier level asks unless its own save is the one kept. */
    @Test
    public void tapLevel() throws Exception {
        // a level stored by an old version moves into the obscured key
        ctx.getSharedPreferences("GLOBAL", 0).edit().putInt("CURRENT_LEVEL_KEY", 12).commit();
        LevelSelectFragment f = openGrid(0);
        // Opening the menu takes the level out of the plain key: the key is removed and
        // GameStorage then reports 12.
        assertFalse(ctx.getSharedPreferences("GLOBAL", 0).contains("CURRENT_LEVEL_KEY"));
        assertEquals(12, new GameStorage(ctx).getCurrentLevel());
        Button twelve = button(f, 12);
        twelve.performClick();
        settle();
        assertStarted(12);
        // Tapping the current level starts it without a dialog and makes its button no longer
        // clickable.
        assertFalse(twelve.isClickable());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("START_PREVIOUS_LEVEL_TAG"));

        // an earlier level without a saved replay: ask first
        button(f, 5).performClick();
        settle();
        // Tapping level 5 while no replay file exists opens the dialog with the "none" text and
        // starts nothing.
        PreviousLevelFragment ask = (PreviousLevelFragment) activity.getSupportFragmentManager().findFragmentByTag("START_PREVIOUS_LEVEL_TAG");
        assertEquals(ctx.getString(R.string.previous_level_none),
                ((TextView) ask.requireView().findViewById(R.id.previous_level_text)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Cancel closes the dialog, and no activity has been started.
        ask.requireView().findViewById(R.id.previous_level_cancel_button).performClick();
        settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("START_PREVIOUS_LEVEL_TAG"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the kept replay is this level: continue it without asking
        touchFile("PREVIOUS_LEVEL_5");
        // With PREVIOUS_LEVEL_5 present, level 5 starts at once and its replay file is left in
        // place.
        button(f, 5).performClick();
        settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("START_PREVIOUS_LEVEL_TAG"));
        assertStarted(5);
        assertTrue(new File(ctx.getFilesDir(), "PREVIOUS_LEVEL_5").exists());
    }

    /** Another level's replay is kept: the dialog names it, OK discards it and starts the tapped level. */
    @Test
    public void replaceSavedEarlierLevel() throws Exception {
        // A replay of level 7 is kept together with its action-history file, while level 5 is
        // tapped.
        touchFile("PREVIOUS_LEVEL_7");
        touchFile("PREVIOUS_LEVEL_7_ACTION_HISTORY");
        LevelSelectFragment f = openGrid(12);
        button(f, 5).performClick();
        settle();
        PreviousLevelFragment ask = (PreviousLevelFragment) activity.getSupportFragmentManager().findFragmentByTag("START_PREVIOUS_LEVEL_TAG");
        // The dialog text is the info string formatted with "7", the level whose replay is kept.
        assertEquals(ctx.getString(R.string.previous_level_info, "7"),
                ((TextView) ask.requireView().findViewById(R.id.previous_level_text)).getText().toString());

        // OK deletes both level-7 files before level 5 starts.
        ask.requireView().findViewById(R.id.previous_level_ok_button).performClick();
        settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("START_PREVIOUS_LEVEL_TAG"));
        assertFalse(new File(ctx.getFilesDir(), "PREVIOUS_LEVEL_7").exists());
        assertFalse(new File(ctx.getFilesDir(), "PREVIOUS_LEVEL_7_ACTION_HISTORY").exists());
        assertStarted(5);
    }
}
