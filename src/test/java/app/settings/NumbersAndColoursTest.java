/*
 * Checks the number-label and colour screens opened from settings, reading the results back from
 * the GLOBAL preferences and from the affected buttons. Before each test, openSettings stores the
 * label "C" for 3, builds MainActivity, opens settings and keeps its fragment and fm for the
 * tests. idle runs only work that is already due, without moving the clock. pickColour opens the
 * dialog behind a button, finds the ColorPickerView by searching the dialog's view tree,
 * optionally taps one swatch by row and column, and confirms through positive, which handles both
 * the AndroidX and the framework AlertDialog.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.ui.menu.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.colorpicker.ColorPickerView;
import layout.TableFiller;

/** Number labels and board colours, opened from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class NumbersAndColoursTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The same preference file the app writes labels and colours into; all assertions read from
     * it.
     */
    private final SharedPreferences global = ctx.getSharedPreferences("GLOBAL", 0);
    private FragmentManager fm;
    private SettingsFragment settings;

    /**
     * Runs tasks already queued on the main looper without advancing its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void openSettings() {
        // Written before the activity is built, so the number grid opens with a custom label on 3.
        global.edit().putString("NUMBER_3", "C").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
        idle();
        activity.findViewById(R.id.main_menu_settings_text).performClick();
        idle();
        settings = (SettingsFragment) fm.findFragmentById(R.id.frame_main_menu_content);
    }

    /**
     * The confirmation may come from either AlertDialog class; each needs its own cast to reach
     * the positive button.
     */
    private static void positive(Dialog dialog) {
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle();
    }

    /**
     * Depth-first search that returns the first ColorPickerView in the tree, or null if there is
     * none.
     */
    private static ColorPickerView picker(View view) {
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = picker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the picker behind a button, optionally taps a swatch (row, column) and presses OK. */
    private void pickColour(View button, int row, int column) {
        button.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A negative row skips the tap, so OK confirms the colour the picker opened with. Swatch
        // rows start at child 1 of the picker, five swatches to a row: row 1, column 1 is
        // PALETTE[6], and row 2, column 0 is PALETTE[10].
        if (row >= 0) {
            ((ViewGroup) picker(dialog.getWindow().getDecorView()).getChildAt(1 + row)).getChildAt(column).performClick();
        }
        positive(dialog);
    }

    @Test
    public void chosenNumberLabelIsSavedAndShownOnItsButton() {
        settings.requireView().findViewById(R.id.button_show_numbers).performClick();
        idle();
        NumberGridFragment grid = (NumberGridFragment) fm.findFragmentByTag("CHANGE_NUMBERS_TAG");
        // A number with a custom label shows the label, a line break and the number in brackets; a
        // number without one shows just its digit.
        assertEquals("C\n(3)", grid.buttons.get(3).getText().toString());
        assertEquals("7", grid.buttons.get(7).getText().toString());

        grid.buttons.get(7).performClick();
        idle();
        ChangeNumberFragment change = (ChangeNumberFragment) fm.findFragmentByTag("CHANGE_NUMBER_TAG");
        ArrayList<Button> choices = new ArrayList<>();
        TableFiller.collectButtons((TableLayout) change.requireView().findViewById(R.id.change_number_table_layout), choices);
        String value = ctx.getResources().getStringArray(R.array.common_values)[0];
        // Choice 1 is the first entry of common_values; choice 0 is the number itself.
        assertEquals(value, choices.get(1).getText().toString());
        choices.get(1).performClick();
        idle();

        // Picking a choice saves it under NUMBER_7, updates the grid button and closes the choice
        // dialog.
        assertEquals(value, global.getString("NUMBER_7", null));
        assertEquals(value + "\n(7)", grid.buttons.get(7).getText().toString());
        assertNull(fm.findFragmentByTag("CHANGE_NUMBER_TAG"));

        grid.buttons.get(3).performClick(); // the first choice is the number itself
        idle();
        choices.clear();
        TableFiller.collectButtons((TableLayout) fm.findFragmentByTag("CHANGE_NUMBER_TAG").requireView()
                .findViewById(R.id.change_number_table_layout), choices);
        // Choosing the number itself stores "3", and the button goes back to showing only the
        // digit.
        choices.get(0).performClick();
        idle();
        assertEquals("3", global.getString("NUMBER_3", null));
        assertEquals("3", grid.buttons.get(3).getText().toString());
    }

    @Test
    public void coloursAreSavedPerRoleAndDigitAndReset() {
        settings.requireView().findViewById(R.id.button_show_changecolor).performClick();
        idle();
        GameBoardFragment board = (GameBoardFragment) fm.findFragmentByTag("CHOOSE_COLOR_TAG");
        View view = board.requireView();

        pickColour(view.findViewById(R.id.player_help_color_picker), -1, 0); // opens with the role's default
        // Confirming without a tap still stores the colour the role opened with.
        assertEquals(-5317, global.getInt("COLOR_HELP_KEY", 0));
        pickColour(view.findViewById(R.id.player_help_color_picker), 0, 0);
        assertEquals(ColorPickerView.PALETTE[0], global.getInt("COLOR_HELP_KEY", 0));

        // Grid button 4 stands for digit 4: its colour is saved under COLOR_4 and applied as the
        // button's text colour.
        Button four = (Button) board.gridButtons.get(4);
        pickColour(four, 1, 1);
        assertEquals(ColorPickerView.PALETTE[6], global.getInt("COLOR_4", 0));
        assertEquals(ColorPickerView.PALETTE[6], four.getCurrentTextColor());

        pickColour(view.findViewById(R.id.player_background_color_picker), 2, 0);
        assertEquals(ColorPickerView.PALETTE[10], global.getInt("COLOR_BACKGROUND", 0));
        // The background reset writes 0 for the background only; the help colour set earlier is
        // kept.
        view.findViewById(R.id.player_background_reset_color_button).performClick();
        assertEquals(0, global.getInt("COLOR_BACKGROUND", -1));
        assertEquals(ColorPickerView.PALETTE[0], global.getInt("COLOR_HELP_KEY", 0));

        // The grid reset asks for confirmation first; after OK the help and digit colours are
        // stored as 0, and the button falls back to defaultNumberColor.
        view.findViewById(R.id.player_game_grid_reset_color_button).performClick();
        idle();
        positive(ShadowDialog.getLatestDialog());
        assertEquals(0, global.getInt("COLOR_HELP_KEY", -1));
        assertEquals(0, global.getInt("COLOR_4", -1));
        assertEquals(ContextCompat.getColor(ctx, R.color.defaultNumberColor), four.getCurrentTextColor());
    }
}
