/*
 * Routes every coin change into the host's single onRefresh, so implementers only write onRefresh.
 */
package model;

import app.ui.CoinDisplay;

/**
 * Host of the game screen; refreshes its coin display after the coins changed.
 */
public interface RefreshListener extends CoinDisplay {

    void onRefresh();

    @Override
    default void onCoinsChanged() {
        onRefresh();
    }
}
