/*
 * Exercises the shop dialog of the main menu against billing, rewarded-ad and consent classes
 * whose static test state is set before the shop opens and reset after each test. openShop builds
 * the menu activity, clicks the shop button and returns the MainFragment found under SHOP_TAG.
 * click and text act on its views, and click idles the main looper so callbacks posted there run
 * before the asserts. Every test starts at 100 coins, so a changed balance shows exactly what a
 * path paid.
 */
package app.ui2;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.ui.menu.MainActivity;
import com.google.android.gms.internal.ads.RewardedAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ads.config.GameStorage;
import billingclient.PlayBillingClient;
import consent.ConsentManager;
import prefs.AdPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop dialog, coin packages, the rewarded video and billing errors. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Product ids of the three packages; SMALL and MEDIUM also name the test purchases.
     */
    private static final String SMALL = "numbersgame_small_coin_package";
    private static final String MEDIUM = "numbersgame_medium_coin_package";
    private static final String BIG = "numbersgame_big_coin_package";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept in a field because every helper and test idles it.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private MainActivity activity;

    @Before
    public void startWith100Coins() {
        new GameStorage(context).setCoins(100);
    }

    @After
    public void reset() {
        // Static state; resetting it keeps prices, purchases, rewards and response codes set in
        // one test out of the next.
        PlayBillingClient.resetTestState();
        RewardedAd.resetTestState();
        ConsentManager.resetTestState();
    }

    /** The menu's shop button (ClickActionHandler 1) opens MainFragment under SHOP_TAG. */
    private MainFragment openShop() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        looper.idle();
        activity.findViewById(R.id.main_menu_shop_button).performClick();
        looper.idle();
        MainFragment shop = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("SHOP_TAG");
        assertNotNull(shop);
        return shop;
    }

    /**
     * Returns the clicked view so a test can check it afterwards, e.g. that the free-coins button
     * is enabled again.
     */
    private View click(MainFragment shop, int id) {
        View view = shop.requireView().findViewById(id);
        view.performClick();
        looper.idle();
        return view;
    }

    private String text(MainFragment shop, int id) {
        return ((TextView) shop.requireView().findViewById(id)).getText().toString();
    }

    private int coins() {
        return new GameStorage(context).getCoins();
    }

    @Test
    public void shopShowsThePricesOfTheThreePackagesAndClosingEndsTheConnection() {
        MainFragment shop = openShop();
        assertEquals("0,99 €", text(shop, R.id.shop_small_price));
        assertEquals("2,99 €", text(shop, R.id.shop_medium_price));
        assertEquals("5,99 €", text(shop, R.id.shop_big_price));
        // priceMap holds one price per package, three in all.
        assertEquals(3, shop.priceMap.size());

        // The fragment's billing wrapper exposes its client; the cast gives access to readiness.
        PlayBillingClient client = (PlayBillingClient) shop.billingClient.client;
        assertTrue(client.isReady());
        shop.dismiss();
        looper.idle();
        // Dismissing the shop ends the connection and sets the wrapper field to null.
        assertFalse(client.isReady());
        assertNull(shop.billingClient);
    }

    @Test
    public void buyingIsRefusedCanceledOrLeftUnverified() {
        // With a null price, BIG has no product details, so buying it is refused with
        // product_not_ready.
        PlayBillingClient.setProductPrice(BIG, null);
        MainFragment shop = openShop();

        // no product details: the purchase is refused
        click(shop, R.id.shop_big_package);
        assertEquals(context.getString(R.string.product_not_ready), ShadowToast.getTextOfLatestToast());

        // the stand-in's flow ends "user canceled"
        click(shop, R.id.shop_medium_package);
        assertEquals(100, coins());

        // the repo lacks the licence key, so no purchase passes the signature check: a notice by
        // state, no coins
        PlayBillingClient.setTestPurchase(new Purchase(MEDIUM, "medium-token", 1, false));
        // The third Purchase argument selects the path: 1 ends in purchase_not_verified and 2 in
        // purchase_pending; neither pays.
        click(shop, R.id.shop_medium_package);
        assertEquals(100, coins());
        assertEquals(context.getString(R.string.purchase_not_verified), ShadowToast.getTextOfLatestToast()); // ToastTask 2

        PlayBillingClient.setTestPurchase(new Purchase(SMALL, "small-token", 2, false));
        click(shop, R.id.shop_small_package);
        assertEquals(100, coins());
        assertEquals(context.getString(R.string.purchase_pending), ShadowToast.getTextOfLatestToast()); // ToastTask 0: pending
    }

    @Test
    public void videoPaysItsRewardAndThenAQuarterHourMustPass() {
        MainFragment shop = openShop();

        // With no reward set, the load gets no fill: a toast, the button enabled again, balance
        // unchanged.
        View button = click(shop, R.id.shop_free_coins_button);
        assertEquals(context.getString(R.string.ad_no_fill), ShadowToast.getTextOfLatestToast());
        assertTrue(button.isEnabled());
        assertEquals(100, coins());

        RewardedAd.setTestReward(25);
        click(shop, R.id.shop_free_coins_button);
        assertEquals(125, coins());
        assertEquals(context.getString(R.string.reward_received, 25), ShadowToast.getTextOfLatestToast());
        // The count includes both loads, the failed first one and this successful one.
        assertEquals(2, RewardedAd.loadCount());

        // a video was clicked five minutes ago: ten minutes are left
        AdPrefs.putLong(context, "ADS", "LAST_CLICK_KEY", System.currentTimeMillis() - 300000);
        click(shop, R.id.shop_free_coins_button);
        String shown = ShadowToast.getTextOfLatestToast();
        // Taking every digit from the toast works only because the wait text holds no other
        // digits; the expected text is then rebuilt from that number.
        int secondsLeft = Integer.parseInt(shown.replaceAll("\\D", ""));
        assertEquals(context.getString(R.string.ad_wait, secondsLeft), shown);
        // A quarter hour is 900 s; minus the 300 s already past that leaves 600 s, less the time
        // the test has run, hence the range.
        assertTrue(secondsLeft > 500 && secondsLeft <= 600);
        // During the wait no load is started.
        assertEquals(2, RewardedAd.loadCount());
        assertTrue(button.isEnabled());
    }

    @Test
    public void deniedAdPurposesShowTheWarningInsteadOfLoading() {
        MainFragment shop = openShop();
        RewardedAd.setTestReward(10);
        // purpose 2 (of 1, 2, 7, 9, 10) is denied
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("IABTCF_PurposeConsents", "1011111111").commit();

        View button = click(shop, R.id.shop_free_coins_button);
        // With a purpose denied, nothing loads and a warning dialog shows instead; its negative
        // button closes it and re-enables the button.
        assertEquals(0, RewardedAd.loadCount());
        androidx.appcompat.app.AlertDialog warning = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        warning.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        looper.idle();
        assertTrue(button.isEnabled());

        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("IABTCF_PurposeConsents", "1111111111").commit();
        click(shop, R.id.shop_free_coins_button);
        assertEquals(1, RewardedAd.loadCount());
        assertEquals(110, coins());
    }

    @Test
    public void aFailedBillingSetupIsShownAndBuyingIsRefused() {
        // Billing setup fails with response code 3; the shop's toast pairs that code with its
        // message.
        PlayBillingClient.setSetupResponseCode(3);
        MainFragment shop = openShop();
        assertEquals(context.getString(R.string.error_code_message, 3, "Billing service unavailable on device."),
                ShadowToast.getTextOfLatestToast());
        click(shop, R.id.shop_small_package);
        // A failed setup leaves no product details, so even the small package is refused and no
        // coins change.
        assertEquals(context.getString(R.string.product_not_ready), ShadowToast.getTextOfLatestToast());
        assertEquals(100, coins());
    }
}
