/*
 * Starts MainActivity with prepared SharedPreferences and checks how the main menu reacts: coin
 * migration, launch counting, the rating dialog, HUD hints, the promo block, the shop and
 * navigation. Preferences persist across start calls within one test, so each later start sees the
 * launch count the previous one wrote. The tests rely on this by starting several times and
 * reading APPRATER and GLOBAL in between. The menu fragment is found by its tag, and dialogs are
 * detected by comparing ShadowDialog counts before and after a start.
 */
package com.dralenia.zahlenspiel2.lars.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dralenia.zahlenspiel2.lars.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ads.config.GameStorage;
import app.help.HomeFragment;
import app.play.PlayFragment;
import app.settings.SettingsFragment;
import app.ui2.AboutFragment;
import app.ui2.MainFragment;
import app.ui2.SignInFragment;
import app.ui2.SupportFragment;
import app.ui2.WordGameFragment;

/** Main menu: start, rating prompt, HUD, promo, shop, navigation, coin refresh. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs(String name) {
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private MainActivity start() {
        // setup runs create through visible; idling afterwards lets fragment transactions and
        // posted work finish before the assertions.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    private static WordGameFragment menu(MainActivity a) {
        return (WordGameFragment) a.getSupportFragmentManager().findFragmentByTag("MAIN_MENU_TAG");
    }

    /** Plain COINS_KEY moves into the obscured key; launch counted once; menu installed once. */
    @Test
    public void startMigratesCoinsAndInstallsMenuOnce() {
        // Coins are written under the plain key before the first start, and fullscreen is turned
        // on so the window flag can be checked.
        prefs("GLOBAL").edit().putInt("COINS_KEY", 120).putBoolean("FULLSCREEN_KEY", true).commit();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity a = c.get();

        // After the start the plain key is gone, and GameStorage still reads 120 from the key it
        // now uses.
        assertFalse(prefs("GLOBAL").contains("COINS_KEY"));
        assertTrue(prefs("GLOBAL").contains("KaCtInSqToU"));
        assertEquals(120, new GameStorage(ctx).getCoins());
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        WordGameFragment menu = menu(a);
        assertNotNull(menu);
        assertEquals(R.id.frame_main_menu_content, menu.getId());
        assertEquals("120", ((TextView) a.findViewById(R.id.main_menu_coins)).getText().toString());
        assertEquals(1, prefs("APPRATER").getInt("TIMES_LAUNCHED_KEY", 0));
        // The first start counts one launch and records a first-launch time above zero.
        assertTrue(prefs("APPRATER").getLong("FIRST_LAUNCH_DAY_KEY", -1) > 0);

        // a recreation is no new launch and adds no second menu
        c.recreate();
        idle();
        assertEquals(1, prefs("APPRATER").getInt("TIMES_LAUNCHED_KEY", 0));
        int menus = 0;
        // Fragments are counted by tag rather than looked up, because findFragmentByTag would not
        // reveal a duplicate.
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if ("MAIN_MENU_TAG".equals(f.getTag())) menus++;
        }
        assertEquals(1, menus);
    }

    /** Sets the rating counters, launches, and returns the rating dialog if one was shown. */
    private AlertDialog launchWithRating(long daysSinceFirst, int timesLaunched, boolean showDialog) {
        // Moves the first-launch time back by the given number of days and sets the counter; the
        // start then adds one, which the assert after it checks.
        prefs("APPRATER").edit()
                .putLong("FIRST_LAUNCH_DAY_KEY", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysSinceFirst))
                .putInt("TIMES_LAUNCHED_KEY", timesLaunched)
                .putBoolean("SHOW_DIALOG_KEY", showDialog).commit();
        int before = ShadowDialog.getShownDialogs().size();
        start();
        int after = ShadowDialog.getShownDialogs().size();
        assertEquals(timesLaunched + 1, prefs("APPRATER").getInt("TIMES_LAUNCHED_KEY", 0));
        // A dialog is returned only if the list of shown dialogs grew during this start.
        return after > before ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    /** Every 12th launch after 7 days while SHOW_DIALOG_KEY; rate / later / no. */
    @Test
    public void ratingPromptCadenceAndButtons() {
        // Four refusals: 25 is not a multiple of 12, 6 days is under the 7-day minimum, the flag
        // is off, and a count of 0 shows nothing even though 0 is a multiple of 12.
        assertNull(launchWithRating(8, 25, true));
        assertNull(launchWithRating(6, 24, true));
        assertNull(launchWithRating(8, 24, false));
        assertNull(launchWithRating(8, 0, true));

        // later: closes, asks again next time
        AlertDialog later = launchWithRating(8, 12, true);
        assertNotNull(later);
        // The neutral button closes the dialog and keeps SHOW_DIALOG_KEY true, so a later multiple
        // of 12 asks again.
        later.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(later.isShowing());
        assertTrue(prefs("APPRATER").getBoolean("SHOW_DIALOG_KEY", true));

        // no: never again, no store
        AlertDialog no = launchWithRating(8, 24, true);
        // The negative button sets SHOW_DIALOG_KEY to false, so no later launch asks.
        no.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(prefs("APPRATER").getBoolean("SHOW_DIALOG_KEY", true));

        // rate: own store page, never again
        prefs("APPRATER").edit().putBoolean("SHOW_DIALOG_KEY", true).commit();
        prefs("APPRATER").edit().putLong("FIRST_LAUNCH_DAY_KEY", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30))
                .putInt("TIMES_LAUNCHED_KEY", 36).commit();
        MainActivity host = start();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(prefs("APPRATER").getBoolean("SHOW_DIALOG_KEY", true));
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button starts an ACTION_VIEW intent for the store page of the app's own
        // package.
        assertEquals("market://details?id=" + ctx.getPackageName(), store.getDataString());
    }

    /** The news badge shows only with an unseen news version after the second launch; coin hints on the first launches. */
    @Test
    public void hudNewsBadgeAndCoinHints() {
        MainActivity first = start();
        // The first start saves the current news string as seen, so it shows no badge.
        assertEquals(ctx.getString(R.string.news_text), prefs("GLOBAL").getString("LAST_NEWS_VERSION_KEY", null));
        assertEquals(View.GONE, menu(first).binding.imageView.getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.main_menu_coins_label_text).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.main_menu_free_play_text).getVisibility());

        // With three launches counted and a different stored news version, the next start shows
        // the badge and leaves the stored version as "old".
        prefs("APPRATER").edit().putInt("TIMES_LAUNCHED_KEY", 3).commit();
        prefs("GLOBAL").edit().putString("LAST_NEWS_VERSION_KEY", "old").commit();
        MainActivity later = start();
        assertEquals(View.VISIBLE, menu(later).binding.imageView.getVisibility());
        assertEquals("old", prefs("GLOBAL").getString("LAST_NEWS_VERSION_KEY", null));
        // After the first launches the coin hint label is hidden.
        assertEquals(View.GONE, later.findViewById(R.id.main_menu_coins_label_text).getVisibility());
    }

    /** Promo block from the fifth launch; store link and close both hide it for good. */
    @Test
    public void wordGamePromo() {
        // the menu reads the launch count after MainActivity counted this launch
        prefs("APPRATER").edit().putInt("TIMES_LAUNCHED_KEY", 3).commit();
        // Three counted launches make this start the fourth, which is still below the threshold;
        // the next start is the fifth.
        assertEquals(View.GONE, start().findViewById(R.id.promo_layout).getVisibility());

        MainActivity a = start(); // fifth launch
        View promo = a.findViewById(R.id.promo_layout);
        assertEquals(View.VISIBLE, promo.getVisibility());
        // The store button hides the block, saves SHOW_WORD_GAME_KEY as false and starts a store
        // intent; the start after it keeps the block hidden.
        a.findViewById(R.id.promo_store_button).performClick();
        assertEquals(View.GONE, promo.getVisibility());
        assertFalse(prefs("GLOBAL").getBoolean("SHOW_WORD_GAME_KEY", true));
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals("market://details?id=com.example.wordpuzzle", store.getDataString());
        assertEquals(View.GONE, start().findViewById(R.id.promo_layout).getVisibility());

        prefs("GLOBAL").edit().putBoolean("SHOW_WORD_GAME_KEY", true).commit();
        MainActivity b = start();
        // The icon only hides the block: the flag is saved as false, but no activity is started.
        b.findViewById(R.id.promo_store_icon).performClick();
        assertEquals(View.GONE, b.findViewById(R.id.promo_layout).getVisibility());
        assertFalse(prefs("GLOBAL").getBoolean("SHOW_WORD_GAME_KEY", true));
        assertNull(shadowOf(b).getNextStartedActivity());

        // only for German and English
        prefs("GLOBAL").edit().putBoolean("SHOW_WORD_GAME_KEY", true).commit();
        Locale old = Locale.getDefault();
        try {
            // Under a French default locale the block stays hidden; finally restores the locale so
            // later tests are unaffected.
            Locale.setDefault(Locale.FRENCH);
            assertEquals(View.GONE, start().findViewById(R.id.promo_layout).getVisibility());
        } finally {
            Locale.setDefault(old);
        }
    }

    /** Coin count and shop button open one shop dialog. */
    @Test
    public void coinsOpenShopOnce() {
        MainActivity a = start();
        a.findViewById(R.id.main_menu_coins).performClick();
        idle();
        // Both the coin count and the shop button open the shop, yet only one SHOP_TAG fragment
        // exists afterwards.
        a.findViewById(R.id.main_menu_shop_button).performClick();
        idle();
        FragmentManager fm = a.getSupportFragmentManager();
        assertTrue(fm.findFragmentByTag("SHOP_TAG") instanceof MainFragment);
        int shops = 0;
        for (Fragment f : fm.getFragments()) {
            if ("SHOP_TAG".equals(f.getTag())) shops++;
        }
        assertEquals(1, shops);
    }

    /** Each menu button opens its screen; back returns to the menu. */
    @Test
    public void navigationButtons() {
        MainActivity a = start();
        FragmentManager fm = a.getSupportFragmentManager();
        int[] screens = {R.id.main_menu_settings_text, R.id.main_menu_about_text, R.id.main_menu_play_button};
        Class<?>[] types = {SettingsFragment.class, AboutFragment.class, PlayFragment.class};
        // Turning the tutorial off first makes the play button show PlayFragment, as the loop
        // expects.
        prefs("GLOBAL").edit().putBoolean("SHOW_TUTORIAL_KEY", false).commit();
        for (int i = 0; i < screens.length; i++) {
            a.findViewById(screens[i]).performClick();
            idle();
            Fragment shown = fm.findFragmentById(R.id.frame_main_menu_content);
            assertEquals(types[i], shown.getClass());
            // Each screen replaces the menu in frame_main_menu_content with one back-stack entry;
            // popBackStack brings the menu back and empties the stack.
            assertEquals(1, fm.getBackStackEntryCount());
            a.popBackStack();
            idle();
            assertTrue(fm.findFragmentById(R.id.frame_main_menu_content) instanceof WordGameFragment);
            assertEquals(0, fm.getBackStackEntryCount());
        }
        int[] dialogs = {R.id.main_menu_help_button, R.id.main_menu_statistics_button, R.id.main_menu_support_button};
        String[] tags = {"CHOOSE_HELP_TAG", "STATISTICS_TAG", "SUPPORT_TAG"};
        Class<?>[] dialogTypes = {HomeFragment.class, SignInFragment.class, SupportFragment.class};
        for (int i = 0; i < dialogs.length; i++) {
            a.findViewById(dialogs[i]).performClick();
            idle();
            a.findViewById(dialogs[i]).performClick(); // second tap adds no copy
            idle();
            // Dialog screens are found by tag, and two taps still leave a single back-stack entry.
            assertEquals(dialogTypes[i], fm.findFragmentByTag(tags[i]).getClass());
            assertEquals(1, fm.getBackStackEntryCount());
            a.popBackStack();
            idle();
            assertNull(fm.findFragmentByTag(tags[i]));
        }
        a.popBackStack(); // nothing to pop: no error
        idle();
    }

    /** RefreshMainMenu shows the stored coins (animated from 0 over one second). */
    @Test
    public void refreshMainMenuShowsStoredCoins() {
        MainActivity a = start();
        TextView coins = a.findViewById(R.id.main_menu_coins);
        // A fresh install shows 300 coins.
        assertEquals("300", coins.getText().toString());
        new GameStorage(ctx).setCoins(777);
        idle();
        // Changing the stored coins alone does not update the label; only refreshMainMenu does.
        assertEquals("300", coins.getText().toString());
        a.refreshMainMenu();
        // The count animates from 0 over one second, so the clock is advanced 1100 ms to pass the
        // end of the animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("777", coins.getText().toString());
    }
}
