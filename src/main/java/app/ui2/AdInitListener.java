/*
 * Bridges ads SDK start-up to ad loading: onInitializationComplete ignores the status and calls
 * loadAd, which builds a fresh AdLoader for the stored holder on every call.
 */
package app.ui2;

import ads.AdViewHolder;

import adinit.InitListener;

/**
 * Queued while the ads SDK initialises; once it is done the rewarded ad of the holder is loaded.
 */
public final class AdInitListener implements InitListener {
    public final AdViewHolder holder;

    public AdInitListener(AdViewHolder adViewHolder) {
        this.holder = adViewHolder;
    }

    public final void loadAd() {
        new AdLoader(holder).loadAd();
    }

    @Override
    public final void onInitializationComplete(Object status) {
        loadAd();
    }
}
