/*
 * Reacts to RecyclerView scrolling in one of two ways, chosen by kind. Kind 0 tracks the play
 * screen's first and last visible positions once the level is solved, and refreshes slot views
 * when either position changes. Any other kind recomputes a FastScroller's scrollbar visibility
 * and thumb geometry from the current offsets and ranges, then moves its state. Scroll state
 * changes are ignored for every kind.
 */
package app.game.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

import scrolling.FastScroller;



/**
 * For kind 0 the target must be a PlayActivity. For any other kind it must be a FastScroller.
 */
public final class ScrollHandler extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public ScrollHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreStateChange(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0:
                PlayActivity activity = (PlayActivity) this.target;
                if (activity.levelSolved) {
                    int newFirst = activity.layoutManager.findFirstVisibleItemPosition();
                    int newLast = activity.layoutManager.findLastVisibleItemPosition();
                    int oldFirst = activity.firstVisiblePosition;
                    // Direction does not matter here: any change of the first visible position
                    // refreshes the slots below, and any change of the last refreshes the slots
                    // above.
                    if (newFirst > oldFirst) {
                        activity.refreshAllBelowSlots();
                    } else if (newFirst < oldFirst) {
                        activity.refreshAllBelowSlots();
                    }
                    int oldLast = activity.lastVisiblePosition;
                    if (newLast > oldLast) {
                        activity.refreshAllAboveSlots(false);
                    } else if (newLast < oldLast) {
                        activity.refreshAllAboveSlots(false);
                    }
                    // Storing the new positions makes the next scroll compare against this one.
                    activity.firstVisiblePosition = newFirst;
                    activity.lastVisiblePosition = newLast;
                    return;
                }
                return;
            default:
                int offsetX = recyclerView.computeHorizontalScrollOffset();
                int offsetY = recyclerView.computeVerticalScrollOffset();
                FastScroller helper = (FastScroller) this.target;
                int rangeY = helper.recyclerView.computeVerticalScrollRange();
                int viewHeight = helper.viewHeight;
                int scrollbarSize = helper.minimumSize;
                // A bar is shown only when the content is longer than the view and the view is at
                // least minimumSize; the horizontal bar follows the same rule.
                helper.verticalVisible = rangeY - viewHeight > 0 && viewHeight >= scrollbarSize;
                int rangeX = helper.recyclerView.computeHorizontalScrollRange();
                int viewWidth = helper.viewWidth;
                helper.horizontalVisible = rangeX - viewWidth > 0 && viewWidth >= scrollbarSize;
                boolean isScrollbarVisible = helper.verticalVisible;
                if (!isScrollbarVisible && !helper.horizontalVisible) {
                    // With no bar to show, the state is reset to 0 unless it is 0 already.
                    if (helper.state != 0) {
                        helper.setState(0);
                        return;
                    }
                    return;
                }
                if (isScrollbarVisible) {
                    float height = (float) viewHeight;
                    // With viewHeight 1000, range 4000 and offset 1500, the center is (500 + 1500)
                    // * 1000 / 4000 = 500, and the thumb height is min(1000, 1000000 / 4000) =
                    // 250.
                    helper.verticalThumbCenter = (int) ((((height / 2.0f) + ((float) offsetY)) * height) / ((float) rangeY));
                    helper.verticalThumbHeight = Math.min(viewHeight, (viewHeight * viewHeight) / rangeY);
                }
                if (helper.horizontalVisible) {
                    float width = (float) viewWidth;
                    helper.horizontalThumbCenter = (int) ((((width / 2.0f) + ((float) offsetX)) * width) / ((float) rangeX));
                    helper.horizontalThumbWidth = Math.min(viewWidth, (viewWidth * viewWidth) / rangeX);
                }
                // States 0 and 1 become 1, and any other state is left as it is.
                int state = helper.state;
                if (state == 0 || state == 1) {
                    helper.setState(1);
                    return;
                }
                return;
        }
    }
}
