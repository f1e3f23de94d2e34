/*
 * Takes the promo-code dialog through the settings screen. redeem builds the main menu, opens
 * settings, opens the code dialog, types a code and presses the positive button, idling after each
 * step. Outcomes are read from the latest toast, the coins in GameStorage, the CODE_REDEEMED_KEY
 * flag in GLOBAL, whether the dialog still shows, and the calls recorded by LambdaInvokerFactory.
 */
package app.ui2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.amazonaws.mobileconnectors.lambdainvoker.LambdaInvokerFactory;
import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.ui.menu.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.config.GameStorage;
import prefs.AdPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The promo-code dialog of the settings. The codes ran until 2023-10-01 (a date check in
 * the code, left in force), so today every code is rejected.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeRedeemTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // The recorded calls are static, so they are cleared after each test to keep one test's
        // calls out of the next.
        LambdaInvokerFactory.clearCalls();
    }

    /** Settings (menu) -> "more info" (option 0) -> the code dialog; types the code and confirms. */
    private AlertDialog redeem(String code) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.main_menu_settings_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This settings button is what shows the code dialog, which is then the latest dialog.
        activity.findViewById(R.id.button_more_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.redeem_code_input)).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the press lets the check run and its toast appear before the dialog is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void aCodeFollowingTheRuleIsRejectedSinceTheCutOffDate() {
        // A known balance of 100 makes any payout visible.
        new GameStorage(context).setCoins(100);
        AlertDialog dialog = redeem("1349A037W");

        assertEquals(context.getString(R.string.redeem_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(100, new GameStorage(context).getCoins());
        assertFalse(AdPrefs.getBoolean(context, "GLOBAL", "CODE_REDEEMED_KEY", false));
        // After a rejected code the dialog stays open, so another code can be typed.
        assertTrue(dialog.isShowing());
        // A rejected code triggers no remote call.
        assertTrue(LambdaInvokerFactory.calls().isEmpty());
    }

    @Test
    public void aSecondCodeIsRefusedOnceOneWasRedeemed() {
        // With the flag set first, the same code gets the already-used toast instead of the
        // invalid one, so this check comes first.
        AdPrefs.putBoolean(context, "GLOBAL", "CODE_REDEEMED_KEY", true);
        redeem("1349A037W");
        assertEquals(context.getString(R.string.redeem_already_used), ShadowToast.getTextOfLatestToast());
    }
}
