/*
 * Opens the about and support screens from the main menu and checks their text and the store
 * intent. startMenu builds and idles the activity. Each test then clicks a menu view and idles so
 * the fragment transaction commits before the fragment is looked up.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.ui.menu.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** About and support screens of the main menu. */
@RunWith(RobolectricTestRunner.class)
public class AboutSupportTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity startMenu() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    /** Version line and the coin text rendered from its HTML markup. */
    @Test
    public void aboutShowsVersionAndRenderedText() {
        MainActivity a = startMenu();
        a.findViewById(R.id.main_menu_about_text).performClick();
        idle();
        AboutFragment about = (AboutFragment) a.getSupportFragmentManager().findFragmentById(R.id.frame_main_menu_content);
        TextView version = about.requireView().findViewById(R.id.about_version_text);
        // The version line is the about_version string formatted with a version name and number; a
        // change in either fails it.
        assertEquals(ctx.getString(R.string.about_version, "1.51.4", 251), version.getText().toString());
        CharSequence coins = ((TextView) about.requireView().findViewById(R.id.about_more_coins_text)).getText();
        String markup = ctx.getString(R.string.about_more_coins);
        // The raw resource still holds HTML tags, while the view shows none and carries exactly
        // one StyleSpan. So the text was parsed from HTML, with the bold tag becoming that span.
        assertTrue(markup.startsWith("<b>"));
        assertFalse(coins.toString().contains("<"));
        assertEquals(1, ((Spanned) coins).getSpans(0, coins.length(), StyleSpan.class).length);
    }

    /** "write review" opens the store listing the code names. */
    @Test
    public void supportReviewOpensStore() {
        MainActivity a = startMenu();
        a.findViewById(R.id.main_menu_support_button).performClick();
        idle();
        // Support is found by tag rather than by the content container used for about.
        SupportFragment support = (SupportFragment) a.getSupportFragmentManager().findFragmentByTag("SUPPORT_TAG");
        // No intent exists before the click, so the one read after it comes from the review
        // button.
        assertNull(shadowOf(a).getNextStartedActivity());
        support.requireView().findViewById(R.id.support_review_button).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.puzzleapp", store.getDataString());
    }
}
