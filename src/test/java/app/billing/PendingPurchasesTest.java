/*
 * Exercises the purchase recovery that runs when MainActivity starts, using a PlayBillingClient
 * whose owned purchase each test sets. An open purchase of the big coin package is consumed,
 * credited and announced by two toasts. With no purchase nothing changes, and stopping the
 * activity disconnects billing and drops the BillingManager. A purchase that disappears between
 * its query and its consume gives the consume error toast and credits nothing. The client's static
 * test state is reset after each test.
 */
package app.billing;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.Purchase;
import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.ui.menu.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ads.config.GameStorage;
import billingclient.PlayBillingClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Purchases left open are finished when the menu starts. */
@RunWith(RobolectricTestRunner.class)
public class PendingPurchasesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        PlayBillingClient.resetTestState();
    }

    private ActivityController<MainActivity> startMenu() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void openPurchaseIsConsumedAndCreditedAtStart() {
        new GameStorage(context).setCoins(100);
        PlayBillingClient.setTestPurchase(new Purchase("numbersgame_big_coin_package", "token-1", 1, false));

        MainActivity activity = startMenu().get();
        // Advancing the looper clock by two seconds also runs work posted with a delay, such as
        // the consume and the credit, before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The 100 starting coins plus the 500 named in the reward toast give 600, both in storage
        // and in the menu's coin view.
        assertEquals(600, new GameStorage(context).getCoins());
        assertTrue(ShadowToast.showedToast(context.getString(R.string.purchases_found, 1)));
        assertTrue(ShadowToast.showedToast(context.getString(R.string.reward_received, 500)));
        assertEquals("600", ((TextView) activity.findViewById(R.id.main_menu_coins)).getText().toString());
        // consumed: nothing is left to credit at the next start
        assertTrue(new PlayBillingClient(null, context).ownedPurchases().isEmpty());
    }

    @Test
    public void withoutOpenPurchasesNothingIsCreditedAndStopEndsTheConnection() {
        new GameStorage(context).setCoins(100);
        ActivityController<MainActivity> controller = startMenu();
        BillingManager manager = controller.get().signInHelper;

        assertEquals(100, new GameStorage(context).getCoins());
        assertEquals(0, ShadowToast.shownToastCount());

        // Pausing and stopping must end the billing connection and set the activity's signInHelper
        // field to null.
        controller.pause().stop();
        assertFalse(((PlayBillingClient) manager.client).isReady());
        assertEquals(null, controller.get().signInHelper);
    }

    @Test
    public void aPurchaseGoneBeforeItsConsumeShowsTheErrorAndCreditsNothing() {
        new GameStorage(context).setCoins(100);
        PlayBillingClient.setTestPurchase(new Purchase("numbersgame_big_coin_package", "token-1", 1, false));
        // Only create and start run here, so the work queued for later stays pending while single
        // tasks are stepped.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        // run the start-up work up to the purchase query; its consume is still queued
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
            // Runs tasks one at a time until the first toast appears, capped at 100 steps so a
            // missing toast fails the assert below instead of looping forever.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(context.getString(R.string.purchases_found, 1), ShadowToast.getTextOfLatestToast());
        // With the purchase cleared, the queued consume finds nothing, which the client reports as
        // "Item not owned.".
        PlayBillingClient.setTestPurchase(null);
        // Resuming and idling lets the queued consume run against the emptied client.
        controller.resume().visible();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(context.getString(R.string.billing_consume_error, "Item not owned."), ShadowToast.getTextOfLatestToast());
        assertEquals(100, new GameStorage(context).getCoins());
    }
}
