/*
 * Starts the menu under consent outcomes preset on ConsentManager and checks what the start-up
 * consent update writes to the ADS preferences. With the default outcome it stores 1 for
 * personalized ads and false for the EEA flag. Status 2 stores 0 and true. An update error writes
 * neither key, and the menu still appears. ConsentManager keeps static state, so it is reset after
 * each test.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.dralenia.zahlenspiel2.lars.ui.menu.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import consent.ConsentManager;
import errors.ErrorInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The consent-info update at start decides ADS/PERSONALIZED_ADS_KEY and ADS/EEA_KEY. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        ConsentManager.resetTestState();
    }

    /**
     * Asserting that the main menu fragment exists makes every test also check that consent
     * handling does not block the menu.
     */
    private SharedPreferences startMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("MAIN_MENU_TAG"));
        return context.getSharedPreferences("ADS", Context.MODE_PRIVATE);
    }

    @Test
    public void consentNotRequiredAllowsPersonalizedAdsOutsideTheEea() {
        SharedPreferences ads = startMenu();
        // Defaults opposite to the expected values (-1, then true) prove each key was actually
        // written rather than just missing.
        assertEquals(1, ads.getInt("PERSONALIZED_ADS_KEY", -1));
        assertFalse(ads.getBoolean("EEA_KEY", true));
    }

    @Test
    public void consentRequiredMeansEeaWithoutPersonalizedAds() {
        ConsentManager.setConsentStatus(2);
        SharedPreferences ads = startMenu();
        assertEquals(0, ads.getInt("PERSONALIZED_ADS_KEY", -1));
        assertTrue(ads.getBoolean("EEA_KEY", false));
    }

    @Test
    public void failedUpdateWritesNothingAndTheMenuStillStarts() {
        ConsentManager.setUpdateError(new ErrorInfo(2, "network"));
        SharedPreferences ads = startMenu();
        assertFalse(ads.contains("PERSONALIZED_ADS_KEY"));
        assertFalse(ads.contains("EEA_KEY"));
    }
}
