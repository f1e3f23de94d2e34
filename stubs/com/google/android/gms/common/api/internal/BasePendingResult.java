// Stand-in for Play services' BasePendingResult (a call result that completes once).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public abstract class BasePendingResult {
    private final ArrayList<StatusListener> listeners = new ArrayList<>();
    private Status status;

    public BasePendingResult(Object client) {
    }

    /**
     * Completes the call once and tells the listeners.
     */
    public final void setResult(Status result) {
        ArrayList<StatusListener> pending;
        synchronized (this) {
            // A second result is dropped silently here; the library's setResult fails its state
            // check instead.
            if (status != null) {
                return;
            }
            status = result;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (StatusListener listener : pending) {
            listener.onComplete(result);
        }
    }

    /**
     * Runs the listener at once when the call is already complete.
     */
    public final void addStatusListener(StatusListener listener) {
        Status done;
        synchronized (this) {
            done = status;
            if (done == null) {
                listeners.add(listener);
                return;
            }
        }
        listener.onComplete(done);
    }

    public interface StatusListener {
        void onComplete(Status status);
    }
}
