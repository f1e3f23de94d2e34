/*
 * The callback the shop calls on its host so the shown coin count is refreshed.
 */
package app.ui;

/**
 * Host of the shop; shows the coins again after they changed (a rewarded ad or a bought package).
 */
public interface CoinDisplay {

    void onCoinsChanged();
}
