// Stands in for the package-private state of material's SwipeDismissBehavior (drag helper, listener, direction, thresholds) that the drag callback in swipe/ reads; internal, the app never reaches it.
package swipe;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import app.adapter.ActionDispatcher;

public class SwipeState<V extends View> extends SwipeDismissBehavior<V> {
    public ViewDragHelper viewDragHelper;
    public ActionDispatcher listener;
    public boolean requestingDisallowInterceptTouchEvent;
    public int swipeDirection;
    public float dragDismissThreshold;
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;
}
