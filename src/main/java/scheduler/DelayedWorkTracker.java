/*
 * Holds a work delegate, a clock adapter and an initially empty raw map for pending work. It
 * declares no methods beyond its constructor.
 */
package scheduler;

import app.adapter.CallbackAdapter;

import logging.LogTags;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final String TAG = LogTags.tag("DelayedWorkTracker");

    public final WorkDelegate delegate;
    public final CallbackAdapter clock;
    public final HashMap pendingWork;

    public DelayedWorkTracker(WorkDelegate delegate, CallbackAdapter clock) {
        this.delegate = delegate;
        this.clock = clock;
        pendingWork = new HashMap();
    }

}
