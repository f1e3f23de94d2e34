/*
 * Drives the play screen of the main menu: the levels and quick-game buttons, the first-start help
 * with the tour it leads to, and the builder menu. startMenu writes SHOW_TUTORIAL_KEY as the
 * inverse of tutorialDone before it builds MainActivity, and sets the activity and fm fields.
 * openPlay then clicks play and asserts that PlayFragment fills the content frame, so it can only
 * follow startMenu. Started games are checked through the intent Robolectric records, and in one
 * case by building PlayActivity from that intent.
 */
package app.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;
import com.dralenia.zahlenspiel2.lars.ui.menu.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.builder.BuilderFragment;
import app.builder.BuilderMenuFragment;
import app.help.HelpFragment;
import app.help.TourFragment;
import app.levels.LevelSelectFragment;
import game.board.GameMode;
import game.board.QuickGame;
import prompts.Prompt;

/** Play screen of the menu: first-start help, levels, quick game, builder menu. */
@RunWith(RobolectricTestRunner.class)
public class PlayFragmentTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private FragmentManager fm;

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Clicks play from the menu; also used again after popBackStack to reopen the screen.
     */
    private void openPlay() {
        activity.findViewById(R.id.main_menu_play_button).performClick();
        settle();
        assertTrue(fm.findFragmentById(R.id.frame_main_menu_content) instanceof PlayFragment);
    }

    private void startMenu(boolean tutorialDone) {
        // The preference is written before the activity is built, because the play screen decides
        // at creation whether to show the first-start help.
        ctx.getSharedPreferences("GLOBAL", 0).edit().putBoolean("SHOW_TUTORIAL_KEY", !tutorialDone).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
        settle();
    }

    /** Levels open the grid; quick game starts a QUICK board. */
    @Test
    public void levelsAndQuickGame() {
        startMenu(true);
        openPlay();
        assertNull(fm.findFragmentByTag("FIRST_START_HELP_TAG"));
        activity.findViewById(R.id.play_quick_button).performClick();
        Intent quick = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), quick.getComponent().getClassName());
        assertEquals(GameMode.QUICK, quick.getSerializableExtra("Mode"));
        // The recorded intent is given to a real PlayActivity to check that it accepts it: the
        // activity must not finish, and its game must be a QuickGame.
        PlayActivity game = Robolectric.buildActivity(PlayActivity.class, quick).setup().get();
        settle();
        assertFalse(game.isFinishing());
        assertTrue(game.game instanceof QuickGame);

        activity.findViewById(R.id.play_levels_button).performClick();
        settle();
        assertTrue(fm.findFragmentById(R.id.frame_main_menu_content) instanceof LevelSelectFragment);
        // Popping the grid returns the content frame to PlayFragment.
        activity.popBackStack();
        settle();
        assertTrue(fm.findFragmentById(R.id.frame_main_menu_content) instanceof PlayFragment);
    }

    /** Until the help is done the play screen shows it; close keeps it, done starts the short tour. */
    @Test
    public void firstStartHelp() {
        startMenu(false);
        openPlay();
        HelpFragment help = (HelpFragment) fm.findFragmentByTag("FIRST_START_HELP_TAG");
        // Close dismisses the help but leaves the flag true, so the help comes back the next time
        // play opens.
        help.requireView().findViewById(R.id.help_close).performClick();
        settle();
        assertNull(fm.findFragmentByTag("FIRST_START_HELP_TAG"));
        assertTrue(ctx.getSharedPreferences("GLOBAL", 0).getBoolean("SHOW_TUTORIAL_KEY", true));

        // Back to the menu, then play again: the help is shown a second time.
        activity.popBackStack();
        settle();
        openPlay();
        help = (HelpFragment) fm.findFragmentByTag("FIRST_START_HELP_TAG");
        // Done clears the flag and replaces the play screen with TourFragment.
        help.requireView().findViewById(R.id.help_done).performClick();
        settle();
        assertNull(fm.findFragmentByTag("FIRST_START_HELP_TAG"));
        assertFalse(ctx.getSharedPreferences("GLOBAL", 0).getBoolean("SHOW_TUTORIAL_KEY", true));
        TourFragment tour = (TourFragment) fm.findFragmentById(R.id.frame_main_menu_content);
        String last = null;
        // Exactly 19 steps are tapped; after the 19th the tour is gone and PlayFragment fills the
        // content frame again.
        for (int step = 0; step < 19; step++) {
            Prompt prompt = (Prompt) tour.stepQueue.current;
            last = prompt.getTitle();
            prompt.overlay.performClick();
            settle();
        }
        // the finish text is left off for the first-start help
        assertEquals(ctx.getString(R.string.helpThemeAction), last);
        assertTrue(fm.findFragmentById(R.id.frame_main_menu_content) instanceof PlayFragment);
        assertNull(fm.findFragmentByTag("FIRST_START_HELP_TAG"));
    }

    /** Builder menu once; "settings" continues the saved custom mode, "help" opens the editor. */
    @Test
    public void builderMenu() {
        startMenu(true);
        openPlay();
        // Two clicks on the builder button must leave only one fragment under the builder-menu
        // tag.
        activity.findViewById(R.id.play_builder_button).performClick();
        settle();
        activity.findViewById(R.id.play_builder_button).performClick();
        settle();
        assertEquals(1, fm.getFragments().stream().filter(f -> "BUILDER_MENU_TAG".equals(f.getTag())).count());
        BuilderMenuFragment menu = (BuilderMenuFragment) fm.findFragmentByTag("BUILDER_MENU_TAG");
        // Settings closes the menu and starts PlayActivity in MODE_BUILDER.
        menu.requireView().findViewById(R.id.btn_builder_settings).performClick();
        settle();
        assertNull(fm.findFragmentByTag("BUILDER_MENU_TAG"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(GameMode.MODE_BUILDER, intent.getSerializableExtra("Mode"));

        activity.findViewById(R.id.play_builder_button).performClick();
        settle();
        menu = (BuilderMenuFragment) fm.findFragmentByTag("BUILDER_MENU_TAG");
        // Help closes the menu and shows BuilderFragment in the content frame without starting an
        // activity; back then returns to PlayFragment.
        menu.requireView().findViewById(R.id.btn_builder_help).performClick();
        settle();
        assertNull(fm.findFragmentByTag("BUILDER_MENU_TAG"));
        assertTrue(fm.findFragmentById(R.id.frame_main_menu_content) instanceof BuilderFragment);
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.popBackStack();
        settle();
        assertTrue(fm.findFragmentById(R.id.frame_main_menu_content) instanceof PlayFragment);
    }
}
