/*
 * Drives the settings screen through Robolectric. Each test starts the main menu activity and
 * opens settings through the menu item. It then clicks views and checks what lands in the "GLOBAL"
 * preferences, in files under the app's files directory, and in dialogs, toasts and started
 * intents. Clicks post their work to the main looper, so every interaction is followed by idling
 * it before anything is asserted.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import app.databinding.SettingsBindingBase;

/** The settings screen, opened from the menu (NavClickListener 0). */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * Application context the fragment also writes through, so its preferences and files directory
     * are the ones read back here.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Preferences file read by the switch and number-size tests; mode 0 is Context.MODE_PRIVATE.
     */
    private final SharedPreferences global = ctx.getSharedPreferences("GLOBAL", 0);
    private MainActivity activity;
    private FragmentManager fm;
    private SettingsFragment settings;

    /**
     * Robolectric holds queued main-looper tasks until idled; without this, click handlers,
     * fragment transactions and dialog shows would not have run when the asserts look.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks the view up inside the current settings fragment, so it only works after openSettings
     * has assigned settings.
     */
    private void click(int id) {
        settings.requireView().findViewById(id).performClick();
        idle();
    }

    /**
     * Must follow a click that showed an AlertDialog; otherwise the latest dialog is of another
     * type or null and the cast or lookup fails.
     */
    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Before
    public void openSettings() {
        // Written with commit, which is synchronous, before the activity exists, so the settings
        // screen reads true and the switch test expects the fullscreen switch checked.
        global.edit().putBoolean("FULLSCREEN_KEY", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
        idle();
        // The second idle lets the menu's fragment transaction commit, so the container lookup
        // below finds SettingsFragment rather than the previous content.
        activity.findViewById(R.id.main_menu_settings_text).performClick();
        idle();
        settings = (SettingsFragment) fm.findFragmentById(R.id.frame_main_menu_content);
    }

    @Test
    public void eachSwitchShowsAndWritesItsGlobalKey() {
        // The binding is recovered from the fragment's root view, which gives field access to
        // every switch.
        SettingsBindingBase b = (SettingsBindingBase) DataBindingUtil.getBinding(settings.requireView());
        assertTrue(b.fullscreenSwitch.isChecked());
        // With nothing stored, show-sticky starts checked and confirm-check unchecked.
        assertTrue(b.showStickySwitch.isChecked());
        assertFalse(b.confirmCheckSwitch.isChecked());
        // Index-aligned with keys below: switch i must write keys[i] + "_KEY", so reordering one
        // array without the other breaks every check.
        SwitchCompat[] switches = {b.bottomButtonsSwitch, b.disableHelpSwitch, b.helpAfterClickSwitch,
                b.jumpToHelpSwitch, b.showStickySwitch, b.confirmCheckSwitch, b.fullscreenSwitch,
                b.highlightNeighborsSwitch, b.levelQuickModeSwitch};
        String[] keys = {"BUTTONS_BOTTOM", "DISABLE_HELP", "HELP_AFTER_CLICK", "JUMP_TO_HELP", "SHOW_STICKY",
                "CONFIRM_CHECK", "FULLSCREEN", "HIGHLIGHT_NEIGHBORS", "LEVEL_QUICK_MODE"};
        for (int i = 0; i < switches.length; i++) {
            boolean before = switches[i].isChecked();
            switches[i].performClick();
            idle();
            // With before as the default, a missing key would read back as unchanged and fail the
            // next assert; contains names the missing key directly.
            assertTrue(keys[i], global.contains(keys[i] + "_KEY"));
            assertEquals(keys[i], !before, global.getBoolean(keys[i] + "_KEY", before));
            // Example: fullscreen starts true, so one click must store FULLSCREEN_KEY false and
            // leave the switch unchecked.
            assertEquals(keys[i], !before, switches[i].isChecked());
        }
    }

    @Test
    public void numberSizeIsSavedAndOnlyItsLabelIsYellow() {
        // With -1 as the default, this passes only if 2 was already stored when the screen opened;
        // the clicks show the scale: xsmall 0, normal 2, xxlarge 5.
        assertEquals(2, global.getInt("NUMBER_SIZE_KEY", -1)); // MEDIUM by default
        // ARGB ints: 0xFFFFFF00 is opaque yellow for the selected label and 0xFFFFFFFF opaque
        // white for the rest.
        assertEquals(0xFFFFFF00, settings.mediumLabel.getCurrentTextColor());
        click(R.id.textview_xsmall_fontsize);
        assertEquals(0, global.getInt("NUMBER_SIZE_KEY", -1));
        assertEquals(0xFFFFFF00, settings.xsmallLabel.getCurrentTextColor());
        assertEquals(0xFFFFFFFF, settings.mediumLabel.getCurrentTextColor());
        click(R.id.textview_xxlarge_fontsize);
        assertEquals(5, global.getInt("NUMBER_SIZE_KEY", -1));
        click(R.id.textview_normal_fontsize);
        assertEquals(2, global.getInt("NUMBER_SIZE_KEY", -1));
        // After going back to normal, every other label, including the earlier xsmall and xxlarge
        // picks, must be white again.
        TextView[] others = {settings.xsmallLabel, settings.smallLabel, settings.largeLabel,
                settings.xlargeLabel, settings.xxlargeLabel};
        for (TextView label : others) {
            assertEquals(0xFFFFFFFF, label.getCurrentTextColor());
        }
    }

    private boolean exists(String file) {
        return new File(ctx.getFilesDir(), file).exists();
    }

    @Test
    public void eachResetDeletesOnlyItsModesPrefsAndFiles() throws IOException {
        // createNewFile returns false for an existing file, so the assert also proves each file
        // starts absent.
        String[] files = {"LEVEL", "LEVEL_ACTION_HISTORY", "PREVIOUS_LEVEL_3", "LEVEL_statistics", "QUICK",
                "QUICK_ACTION_HISTORY", "MODE_BUILDER", "MODE_BUILDER_ACTION_HISTORY", "SAVED_BUILT_MODE"};
        for (String file : files) {
            assertTrue(new File(ctx.getFilesDir(), file).createNewFile());
        }
        // Each mode has its own preferences file named after the mode; one DURATION_KEY in each
        // shows whether a reset cleared it.
        for (String mode : new String[]{"LEVEL", "QUICK", "MODE_BUILDER"}) {
            ctx.getSharedPreferences(mode, 0).edit().putLong("DURATION_KEY", 5L).commit();
        }

        // The button ids do not match the modes: reset_changees clears LEVEL, reset_levels QUICK,
        // reset_launchers MODE_BUILDER. Each click only opens a dialog, and deletion waits for the
        // confirm.
        click(R.id.button_reset_changees);
        confirm();
        assertFalse(ctx.getSharedPreferences("LEVEL", 0).contains("DURATION_KEY"));
        assertFalse(exists("LEVEL") || exists("LEVEL_ACTION_HISTORY") || exists("PREVIOUS_LEVEL_3"));
        // LEVEL_statistics survives the LEVEL reset, and the other modes' files are untouched.
        assertTrue(exists("LEVEL_statistics") && exists("QUICK") && exists("MODE_BUILDER"));
        assertTrue(ctx.getSharedPreferences("QUICK", 0).contains("DURATION_KEY"));

        click(R.id.button_reset_levels);
        confirm();
        assertFalse(ctx.getSharedPreferences("QUICK", 0).contains("DURATION_KEY"));
        assertFalse(exists("QUICK") || exists("QUICK_ACTION_HISTORY"));
        assertTrue(exists("MODE_BUILDER") && exists("SAVED_BUILT_MODE"));

        click(R.id.button_reset_launchers);
        confirm();
        assertFalse(ctx.getSharedPreferences("MODE_BUILDER", 0).contains("DURATION_KEY"));
        assertFalse(exists("MODE_BUILDER") || exists("MODE_BUILDER_ACTION_HISTORY") || exists("SAVED_BUILT_MODE"));
        // Statistics survive all three resets.
        assertTrue(exists("LEVEL_statistics"));
    }

    /** The privacy options stay hidden outside the EEA (consent at start stored it); store pages open. */
    @Test
    public void privacyOptionsFollowTheEeaFlagAndStoreButtonsOpenTheStore() {
        // Because the default is true, this passes only if false is stored under EEA_KEY.
        assertFalse(ctx.getSharedPreferences("ADS", 0).getBoolean("EEA_KEY", true));
        assertEquals(View.GONE, settings.requireView().findViewById(R.id.button_show_eea).getVisibility());
        click(R.id.instagramclick);
        // The shadow records started intents instead of launching them; getNextStartedActivity
        // hands back the next one.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.circlereactiongame", store.getDataString());
    }

    @Test
    public void licencesPageLoadsTheBundledFile() {
        click(R.id.button_licenses);
        // The licences page replaces settings in the same container.
        LicensesFragment licences = (LicensesFragment) fm.findFragmentById(R.id.frame_main_menu_content);
        WebView web = licences.requireView().findViewById(R.id.html_view);
        assertEquals("file:///android_asset/licenses.html", shadowOf(web).getLastLoadedUrl());
        // Returning to settings proves the licences transaction was added to the back stack.
        fm.popBackStackImmediate();
        assertTrue(fm.findFragmentById(R.id.frame_main_menu_content) instanceof SettingsFragment);
    }

    @Test
    public void cloudSaveWhenSignedOutAsksToSignIn() {
        click(R.id.button_show_changenumbers);
        // Clears toasts shown before the confirm, so the count covers only the confirm's effect.
        ShadowToast.reset();
        confirm();
        // The confirm produces two toasts, the latest being the not-signed-in notice.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(ctx.getString(R.string.not_signed_in_toast), ShadowToast.getTextOfLatestToast());
    }
}
