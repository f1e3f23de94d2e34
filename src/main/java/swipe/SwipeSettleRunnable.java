package swipe;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.material.behavior.SwipeDismissBehavior;

/** Runnable with two modes: mode 0 keeps a swipe-dismiss settle going on each animation frame
 * and dismisses the view once settled; mode 1 hands a lifecycle event to its registry once. */
public final class SwipeSettleRunnable implements Runnable {

    public final int mode;
    public final Object payload;
    public final Object target;
    /**
     * In mode 0 this holds whether to dismiss after settling. In mode 1 it marks the event as
     * already delivered.
     */
    public boolean settled;


    /** Settles {@code view} for {@code swipeDismissBehavior}; {@code dismiss} tells whether the
     * view is dismissed once it has settled. */
    public SwipeSettleRunnable(SwipeState swipeDismissBehavior, View view, boolean dismiss) {
        this.mode = 0;
        this.payload = swipeDismissBehavior;
        this.target = view;
        this.settled = dismiss;
    }

    public SwipeSettleRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
        this.mode = 1;
        this.target = registry;
        this.payload = event;
    }

    @Override
    public void run() {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                SwipeState behavior = (SwipeState) payload;
                View view = (View) target;
                // Reposts itself every frame while settling continues, so the dismiss fires only
                // after settling stops.
                if (behavior.viewDragHelper != null && behavior.viewDragHelper.continueSettling(true)) {
                    view.postOnAnimation(this);
                } else if (settled
                        && behavior.listener != null) {
                    behavior.listener.onDismiss(view);
                }
                break;
            default:
                // This guard stops repeated runs from delivering the same lifecycle event twice.
                if (!settled) {
                    LifecycleRegistry registry = (LifecycleRegistry) target;
                    Lifecycle.Event event = (Lifecycle.Event) payload;
                    registry.handleLifecycleEvent(event);
                    settled = true;
                }
        }
    }
}
