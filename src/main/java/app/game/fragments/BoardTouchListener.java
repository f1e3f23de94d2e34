/*
 * Intercepts finger-up events on the board list. A lift over any visible item is left to that
 * item, while a lift over empty space is consumed and clears the current selection. The hit test
 * walks the children from last to first and shifts each child's bounds by its translation. The
 * clearing step works through the activity's game board and its highlight flag.
 */
package app.game.fragments;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitObject;
import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

import game.board.GameBoard;

public final class BoardTouchListener implements RecyclerView.OnItemTouchListener {
    public final PlayActivity activity;

    public BoardTouchListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        PlayActivity activity = this.activity;
        // Only ACTION_UP is examined, so down and move events always pass through and scrolling
        // keeps working.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        } else {
            float x = event.getX();
            float y = event.getY();
            View child = null;
            // search the children from the top for one under the touch point
            int i = recyclerView.getChildCount() - 1;
            if (i >= 0) {
                while(true) {
                    child = recyclerView.getChildAt(i);
                    // Bounds are shifted by the translation so that an item in the middle of an
                    // animation is hit where it is drawn, not where it is laid out; for example,
                    // left 100 with translationX -20 is hit from x 80 onward.
                    float translationX = child.getTranslationX();
                    float translationY = child.getTranslationY();
                    if (x >= child.getLeft() + translationX && x <= child.getRight() + translationX && y >= child.getTop() + translationY && y <= child.getBottom() + translationY) {
                        break;
                    }

                    // Reaching index 0 without a hit means the touch lies over empty space, so
                    // child is reset to null and the clearing branch runs. With no children at
                    // all, the loop is skipped and child also stays null.
                    if (i == 0) {
                        child = null;
                        break;
                    }

                    --i;
                }
            }

            if (child != null) {
                return false;
            }

            // a tap on empty space clears the current selection
            try {
                GameBoard board = activity.game;
                DigitObject selected = board.selected;
                DigitObject[] objects;
                // With no selection an empty array is passed on, so removeDigits and the optional
                // highlight flush still run.
                if (selected != null) {
                    objects = board.crossPair(selected.getIndex());
                } else {
                    objects = new DigitObject[0];
                }

                activity.removeDigits(objects);
                if (activity.highlightNeighbors) {
                    activity.game.flushHighlight();
                }
            } catch (Exception e) {
            }
        }

        // Returning true claims the gesture for onTouchEvent, which does nothing, so the tap is
        // consumed. Any exception thrown while clearing is dropped, and the tap still ends here.
        return true;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
