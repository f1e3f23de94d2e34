/*
 * Lets the main-menu host act as a CoinDisplay: the default onCoinsChanged just calls
 * refreshMainMenu, so implementers supply only that.
 */
package callbacks;

import app.ui.CoinDisplay;

/**
 * Host of the main menu; re-reads the coins into the menu after they changed.
 */
public interface MenuRefreshListener extends CoinDisplay {

    void refreshMainMenu();

    @Override
    default void onCoinsChanged() {
        refreshMainMenu();
    }
}
