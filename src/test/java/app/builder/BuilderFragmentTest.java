/*
 * Opens BuilderFragment through the real menu path. It checks how the fragment's controls write
 * into the BuiltMode held by modeController, how typed counts are clamped and the digit set kept
 * non-empty, how start saves the mode and launches PlayActivity, and that each help button shows
 * at most one explanation dialog. The tutorial is switched off first so it cannot cover the menu.
 * The helpers click a view and then idle the main looper, so listeners and binding updates have
 * run before each assert.
 */
package app.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.dto.level.BuiltMode;
import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;
import com.dralenia.zahlenspiel2.lars.ui.menu.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import app.databinding.ScrollBinding;
import app.play.PlayFragment;
import game.board.BuilderGame;
import game.board.GameBoard;
import game.board.GameMode;
import prefs.AdPrefs;

/** The mode builder, opened as the user opens it (menu, play, builder, "build"). */
@RunWith(RobolectricTestRunner.class)
public class BuilderFragmentTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private FragmentManager fm;
    private BuilderFragment builder;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        builder.requireView().findViewById(id).performClick();
        idle();
    }

    /**
     * Returns the live mode object, so asserts see every change as soon as the listeners have run.
     */
    private BuiltMode mode() {
        return builder.modeController.builtMode;
    }

    /**
     * Idles first so pending binding updates reach the title text before it is read.
     */
    private String title() {
        idle();
        return ((ScrollBinding) DataBindingUtil.getBinding(builder.requireView())).titleText.getText().toString();
    }

    @Before
    public void openBuilder() {
        // SHOW_TUTORIAL_KEY set to false in the GLOBAL prefs keeps the tutorial out of the click
        // path below.
        AdPrefs.putBoolean(ctx, "GLOBAL", "SHOW_TUTORIAL_KEY", false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
        idle();
        activity.findViewById(R.id.main_menu_play_button).performClick(); // play
        idle();
        activity.findViewById(R.id.play_builder_button).performClick();
        idle();
        ((DialogFragment) fm.findFragmentByTag("BUILDER_MENU_TAG")).requireView().findViewById(R.id.btn_builder_help).performClick();
        idle();
        builder = (BuilderFragment) fm.findFragmentById(R.id.frame_main_menu_content);
    }

    @Test
    public void togglesAndPatternsSetTheModeAndTheTitleShowsItsReward() {
        // The default mode starts on INITIAL_DIGITS with a title reward of 3; switching on the
        // four special toggles raises it to 5.
        assertEquals(Arrays.asList(GameBoard.INITIAL_DIGITS), mode().getDigits());
        assertEquals(ctx.getString(R.string.builder_title, 3), title());

        click(R.id.toggleHidden);
        click(R.id.toggleBlocked);
        click(R.id.toggleCounter);
        click(R.id.toggleDiagonal);
        assertTrue(mode().isHidden() && mode().isBlocked() && mode().isCounter() && mode().isDiagonal());
        assertEquals(ctx.getString(R.string.builder_title, 5), title());

        // Quick mode and a help countdown exclude each other. Seekbar progress 40 sets 40000 ms,
        // progress times 1000, and switches quick mode and its toggle off.
        click(R.id.builderQuickModeToggle);
        assertTrue(mode().isQuickMode());
        builder.helpCountdownSeekBar.setProgress(40);
        assertEquals(40000L, mode().getHelpCountdown());
        assertFalse(mode().isQuickMode());
        assertFalse(((ToggleButton) builder.requireView().findViewById(R.id.builderQuickModeToggle)).isChecked());

        // The clear-columns options behave as radio toggles: clicking the checked one again leaves
        // it checked and the mode unchanged.
        click(R.id.radioBuilderClearColumnsClearLine);
        assertTrue(mode().isClearColumns());
        click(R.id.radioBuilderClearColumns);
        click(R.id.radioBuilderClearColumns); // choosing the chosen one keeps it
        assertTrue(((ToggleButton) builder.requireView().findViewById(R.id.radioBuilderClearColumns)).isChecked());
        assertFalse(mode().isClearColumns());

        // Mode B swaps in INITIAL_DIGITS_EXTENDED and unchecks the mode A toggle.
        click(R.id.radioBuilderModeB);
        assertEquals(Arrays.asList(GameBoard.INITIAL_DIGITS_EXTENDED), mode().getDigits());
        assertFalse(((ToggleButton) builder.requireView().findViewById(R.id.radioBuilderModeA)).isChecked());
    }

    @Test
    public void countStaysWithinOneTo270AndTheDigitsSetIsNeverEmpty() {
        // The default count is 25. Typed values are clamped into 1 to 270, and the text and
        // seekbar are rewritten to the clamped value; for example, 300 becomes 270 and 0 becomes
        // 1.
        assertEquals(25, mode().getCount());
        EditText input = builder.countInput;
        input.setText("300");
        assertEquals(270, mode().getCount());
        assertEquals("270", input.getText().toString());
        assertEquals(270, builder.countSeekBar.getProgress());
        input.setText("12345678901"); // past an int: clamped, no crash
        assertEquals(270, mode().getCount());
        input.setText("0");
        assertEquals(1, mode().getCount());
        assertEquals("1", input.getText().toString());
        // The seekbar drives the text the other way: progress 120 sets count 120 and the text
        // "120".
        builder.countSeekBar.setProgress(120);
        assertEquals(120, mode().getCount());
        assertEquals("120", input.getText().toString());

        // Random mode shows the digits panel with all of 1 to 9 selected.
        click(R.id.radioBuilderModeRandom);
        assertTrue(mode().isRandom());
        assertEquals(View.VISIBLE, builder.digitsPanel.getVisibility());
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9)), new HashSet<>(mode().getDigits()));
        // Clicking all nine buttons in order deselects 1 to 8. The ninth click is refused because
        // it would empty the set, so 9 stays checked and a toast explains why. The title reward
        // then reads 0.
        for (Object button : builder.digitButtons) {
            ((ToggleButton) button).performClick();
        }
        ToggleButton last = (ToggleButton) builder.digitButtons.get(8);
        assertTrue(last.isChecked());
        assertEquals(Arrays.asList(9), mode().getDigits());
        assertEquals(ctx.getString(R.string.builder_toast_digits_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(ctx.getString(R.string.builder_title, 0), title());
    }

    @Test
    public void startSavesTheModeClearsTheOldBoardAndPlaysIt() throws IOException {
        // Both builder files are pre-filled so the test can see that starting deletes them.
        for (String name : new String[]{"MODE_BUILDER", "MODE_BUILDER_ACTION_HISTORY"}) {
            try (FileOutputStream out = ctx.openFileOutput(name, 0)) {
                out.write('x');
            }
        }
        click(R.id.radioBuilderModeRandom);
        click(R.id.toggleHidden);
        builder.countInput.setText("100");
        View start = builder.requireView().findViewById(R.id.startCustomButton);
        // Start makes its own button unclickable, deletes both files and starts PlayActivity with
        // MODE_BUILDER.
        start.performClick();

        assertFalse(start.isClickable());
        assertFalse(new File(ctx.getFilesDir(), "MODE_BUILDER").exists());
        assertFalse(new File(ctx.getFilesDir(), "MODE_BUILDER_ACTION_HISTORY").exists());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(GameMode.MODE_BUILDER, intent.getSerializableExtra("Mode"));
        // 100 ms of looper time lets the menu replace its content with PlayFragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(fm.findFragmentById(R.id.frame_main_menu_content) instanceof PlayFragment);

        // PlayActivity reads the saved mode back.
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        BuiltMode saved = ((BuilderGame) play.game).mode;
        assertTrue(saved.isRandom() && saved.isHidden());
        assertEquals(100, saved.getCount());
        // The game built from the saved mode deals exactly count digits, here 100.
        assertEquals(100, play.game.digits.size());
    }

    @Test
    public void eachExplanationOpensOncePerTag() {
        // Each help button is clicked twice. Only one dialog of the matching class may result,
        // found under MODE_BUILDER_ plus the tag plus _EXPLANATION_TAG.
        int[] buttons = {R.id.help_numbers1, R.id.help_clear_columns, R.id.help_countdown,
                R.id.help_special_nums, R.id.help_possible_reward};
        String[] tags = {"NUMBERS", "CLEAR_LINES_COLUMNS", "HELP_COUNTDOWN", "SPECIAL_NUMBERS", "POSSIBLE_REWARD"};
        Class<?>[] dialogs = {NumbersInfoFragment.class, ClearColumnsInfoFragment.class,
                HelpCountdownInfoFragment.class, SpecialNumbersInfoFragment.class, PossibleRewardInfoFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            click(buttons[i]);
            Fragment shown = fm.findFragmentByTag("MODE_BUILDER_" + tags[i] + "_EXPLANATION_TAG");
            assertSame(dialogs[i], shown.getClass());
            int copies = 0;
            // Counts every fragment of the expected class in the manager, catching a second copy
            // even if the tag lookup finds only one.
            for (Fragment fragment : fm.getFragments()) {
                copies += fragment.getClass() == dialogs[i] ? 1 : 0;
            }
            assertEquals(1, copies);
        }
    }
}
