/*
 * Callable whose call passes overlayId to AdOverlayInfoParcel.N.remove and, when that returns
 * non-null, logs an exception tagged AdOverlayObjectsCleanupTask; it always returns null.
 */
package app.adapter;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import runtime.AdRuntime;

import java.util.concurrent.Callable;

public final class OverlayCleanupTask implements Callable {
    public final long overlayId;

    public OverlayCleanupTask(long overlayId) {
        this.overlayId = overlayId;
    }

    @Override
    public final Object call() {
        if (AdOverlayInfoParcel.N.remove(overlayId) != null) {
            AdRuntime.instance
                    .appState
                    .logException("AdOverlayObjectsCleanupTask", new Exception("Key was non-null in AdOverlayObjectsCleanupTask"));
        }
        return null;
    }
}
