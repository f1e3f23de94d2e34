/*
 * Drives the main menu's help dialog end to end and checks what each of its actions leads to: the
 * news message, the short and long tours, and the chain of special-number dialogs; a final test
 * checks the special-number notices that a level load raises in game. Every menu test starts with
 * openHelp, which builds a fresh MainActivity, sets the shared activity and fm fields, opens the
 * dialog and returns its HomeFragment, so the helpers that read those fields only work after it.
 * Each click is followed by settle, so fragment transactions and posted work have run before
 * anything is asserted. runTour walks a StepSequencer by tapping each prompt's overlay until no
 * step is current.
 */
package app.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;
import com.dralenia.zahlenspiel2.lars.ui.menu.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ui2.WordGameFragment;
import game.board.GameMode;
import prompts.Prompt;
import sequence.StepSequencer;

/** Help menu from the main menu: news, both tours, the special-number chain; in-game notices. */
@RunWith(RobolectricTestRunner.class)
public class HelpMenuTest {
    /**
     * Application context shared with the activities built here, so preferences written through it
     * before an activity is built are the ones that activity reads.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private FragmentManager fm;

    /**
     * Advances the paused main looper clock by 100 ms, running queued fragment transactions and
     * work posted up to that time; without it, assertions right after a click would still see the
     * state from before the click.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Each call builds a new activity and overwrites activity and fm; the help dialog is looked up
     * by its tag once the button click has settled.
     */
    private HomeFragment openHelp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
        settle();
        activity.findViewById(R.id.main_menu_help_button).performClick();
        settle();
        HomeFragment home = (HomeFragment) fm.findFragmentByTag("CHOOSE_HELP_TAG");
        // The dialog's own window lays its content out at a readable width
        View content = ((ViewGroup) home.requireView()).getChildAt(0);
        // Integer division: on a screen 1080 px wide, for example, the dialog content must be
        // wider than 540 px.
        assertTrue(content.getWidth() > ctx.getResources().getDisplayMetrics().widthPixels / 2);
        return home;
    }

    /** Taps through the tour; returns the titles shown. */
    private static List<String> runTour(StepSequencer sequence) {
        // The loop ends only when sequence.current becomes null, which is how the end of the tour
        // shows; every step reached must be showing, and its title is recorded before the overlay
        // click moves on to the next step.
        List<String> titles = new ArrayList<>();
        while (sequence.current != null) {
            Prompt prompt = (Prompt) sequence.current;
            assertTrue(prompt.isShowing());
            titles.add(prompt.getTitle());
            prompt.overlay.performClick();
            settle();
        }
        return titles;
    }

    /**
     * An empty back stack together with WordGameFragment in the content frame means the tour or
     * tutorial removed itself instead of leaving an entry to pop.
     */
    private void assertMenuShown() {
        assertTrue(fm.findFragmentById(R.id.frame_main_menu_content) instanceof WordGameFragment);
        assertEquals(0, fm.getBackStackEntryCount());
    }

    /** News button: stores the news version, shows the news, and the menu's badge goes. */
    @Test
    public void newsClearsMenuBadge() {
        // Both preferences are written before openHelp builds the activity; under this setup the
        // menu is expected to show its news badge.
        ctx.getSharedPreferences("APPRATER", 0).edit().putInt("TIMES_LAUNCHED_KEY", 5).commit();
        ctx.getSharedPreferences("GLOBAL", 0).edit().putString("LAST_NEWS_VERSION_KEY", "old").commit();
        HomeFragment home = openHelp();
        // The badge lives in the menu fragment under the dialog, so it is kept here and checked
        // again after the news action.
        View badge = ((WordGameFragment) fm.findFragmentByTag("MAIN_MENU_TAG")).binding.imageView;
        assertEquals(View.VISIBLE, badge.getVisibility());

        home.requireView().findViewById(R.id.action_leave).performClick();
        settle();
        // The stored news version becomes the news text itself, and the dialog that opens shows
        // that same string as its message.
        assertEquals(ctx.getString(R.string.news_text),
                ctx.getSharedPreferences("GLOBAL", 0).getString("LAST_NEWS_VERSION_KEY", null));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(ctx.getString(R.string.news_text), message.getText().toString());
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** Instructions: 9-step tour over the menu; its end pops back to the menu; leaving mid-tour drops the rest. */
    @Test
    public void instructionsTour() {
        HomeFragment home = openHelp();
        home.requireView().findViewById(R.id.action_instructions).performClick();
        settle();
        // Choosing instructions closes the help dialog and puts TutorialFragment into the content
        // frame.
        assertNull(fm.findFragmentByTag("CHOOSE_HELP_TAG"));
        TutorialFragment tutorial = (TutorialFragment) fm.findFragmentById(R.id.frame_main_menu_content);
        List<String> titles = runTour(tutorial.sequence);
        // Nine steps in all: the welcome title is first (index 0) and the finish title last (index
        // 8).
        assertEquals(9, titles.size());
        assertEquals(ctx.getString(R.string.tutorial_welcome), titles.get(0));
        assertEquals(ctx.getString(R.string.tutorial_finish), titles.get(8));
        assertMenuShown();

        // Second run: open help again, restart the tutorial, take one step, then press back while
        // the tour is still running.
        activity.findViewById(R.id.main_menu_help_button).performClick();
        settle();
        ((HomeFragment) fm.findFragmentByTag("CHOOSE_HELP_TAG")).requireView().findViewById(R.id.action_instructions).performClick();
        settle();
        tutorial = (TutorialFragment) fm.findFragmentById(R.id.frame_main_menu_content);
        ((Prompt) tutorial.sequence.current).overlay.performClick();
        settle();
        activity.onBackPressed();
        settle();
        assertMenuShown();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the activity's own layout may remain under the content view; a prompt overlay still
        // attached from the dropped steps would raise the count to 2.
        assertEquals(1, content.getChildCount()); // no prompt overlay left
    }

    /** Reload: 19-step tour with the finish text, marks the tutorial done; its end pops back. */
    @Test
    public void reloadTour() {
        HomeFragment home = openHelp();
        home.requireView().findViewById(R.id.action_reload).performClick();
        settle();
        // The tutorial-done flag is already false right after reload is chosen, before any step
        // has been tapped.
        assertFalse(ctx.getSharedPreferences("GLOBAL", 0).getBoolean("SHOW_TUTORIAL_KEY", true));
        TourFragment tour = (TourFragment) fm.findFragmentById(R.id.frame_main_menu_content);
        List<String> titles = runTour(tour.stepQueue);
        assertEquals(19, titles.size());
        // The last of the 19 titles is the theme-action text with the done text appended; the
        // first-start tour in PlayFragmentTest ends without the appended part.
        assertEquals(ctx.getString(R.string.helpThemeAction) + ctx.getString(R.string.helpDone), titles.get(18));
        assertMenuShown();
    }

    private String shownTitle(String tag) {
        // Requires a fragment with this tag to be present; otherwise the lookup returns null and
        // the cast call fails.
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(tag);
        return ((TextView) dialog.requireView().findViewById(R.id.special_number_title)).getText().toString();
    }

    private void ok(String tag) {
        ((DialogFragment) fm.findFragmentByTag(tag)).requireView().findViewById(R.id.special_number_ok_button).performClick();
        settle();
    }

    /** Special numbers: welcome -> hidden -> blocked -> counter, each OK opening the next. */
    @Test
    public void specialNumberChain() {
        HomeFragment home = openHelp();
        home.requireView().findViewById(R.id.action_undo).performClick();
        settle();
        // tags and titles are parallel arrays: index i pairs a dialog tag with the title string it
        // must show.
        String[] tags = {"SPECIAL_NUMBER_INTRO_TAG", "SPECIAL_NUMBER_HIDDEN_TAG", "SPECIAL_NUMBER_BLOCKED_TAG", "SPECIAL_NUMBER_COUNTER_TAG"};
        int[] titles = {R.string.special_number_welcome_title, R.string.special_number_title,
                R.string.special_number_actions_title, R.string.special_number_counter_title};
        // Each pass expects the dialog for tags[i] to be open already, opened by the previous OK
        // or, for i = 0, by the undo action; its OK must close it.
        for (int i = 0; i < tags.length; i++) {
            assertEquals(ctx.getString(titles[i]), shownTitle(tags[i]));
            ok(tags[i]);
            assertNull(fm.findFragmentByTag(tags[i]));
        }
        // Once the chain has ended no dialog remains, so the last OK opens nothing further.
        for (String tag : tags) {
            assertNull(fm.findFragmentByTag(tag));
        }
    }

    /** In game each notice shows once per install; its OK only closes it (no help chain). */
    @Test
    public void specialNumberNoticesInGame() {
        // The game starts at level 1 in LEVEL mode; this load must raise no notice.
        Intent intent = new Intent(ctx, PlayActivity.class).putExtra("Mode", GameMode.LEVEL).putExtra("LevelButton", 1);
        PlayActivity game = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        fm = game.getSupportFragmentManager();
        settle();
        assertNull(fm.findFragmentByTag("SPECIAL_NUMBER_HIDDEN_TAG"));

        // no level asset above 30 is shipped: ask for the notices a level-300 load asks for
        assertTrue(game.showSpecialNumberInfo(300));
        settle();
        // For level 300 the hidden and blocked notices are open at the same time, while the
        // counter notice is not shown.
        assertEquals(ctx.getString(R.string.found_special_number_title), shownTitle("SPECIAL_NUMBER_HIDDEN_TAG"));
        assertEquals(ctx.getString(R.string.found_special_number_blocked_title), shownTitle("SPECIAL_NUMBER_BLOCKED_TAG"));
        assertNull(fm.findFragmentByTag("SPECIAL_NUMBER_COUNTER_TAG"));
        // Closing blocked first and then hidden leaves no notice open and opens no follow-up,
        // unlike the help chain.
        ok("SPECIAL_NUMBER_BLOCKED_TAG");
        ok("SPECIAL_NUMBER_HIDDEN_TAG");
        assertNull(fm.findFragmentByTag("SPECIAL_NUMBER_HIDDEN_TAG"));
        assertNull(fm.findFragmentByTag("SPECIAL_NUMBER_BLOCKED_TAG"));
        assertNull(fm.findFragmentByTag("SPECIAL_NUMBER_COUNTER_TAG"));

        // Asking again for the same level returns false and shows nothing, because each notice is
        // shown once; the blocked notice's flag is kept in the GLOBAL preferences.
        assertFalse(game.showSpecialNumberInfo(300));
        settle();
        assertNull(fm.findFragmentByTag("SPECIAL_NUMBER_HIDDEN_TAG"));
        assertTrue(ctx.getSharedPreferences("GLOBAL", 0).getBoolean("BLOCKED_INFO_SHOWN_KEY", false));
    }
}
