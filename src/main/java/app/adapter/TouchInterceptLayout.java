/*
 * Relative layout that passes every touch event reaching onInterceptTouchEvent to a TouchTracker
 * built with click, impression and screen ids, unless interceptBlocked is set. It always returns
 * false, so touches still reach child views.
 */
package app.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.io.TouchTracker;

public final class TouchInterceptLayout extends RelativeLayout {
    /**
     * Starts false, so tracking stays on until a caller sets this field.
     */
    public boolean interceptBlocked;
    public final TouchTracker touchTracker;

    public TouchInterceptLayout(Context context, String clickId, String impressionId, String screenId) {
        super(context);
        TouchTracker tracker = new TouchTracker(context);
        tracker.clickId = clickId;
        this.touchTracker = tracker;
        this.touchTracker.impressionId = impressionId;
        this.touchTracker.screenId = screenId;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (!this.interceptBlocked) {
            this.touchTracker.track(motionEvent);
        }
        return false;
    }
}
