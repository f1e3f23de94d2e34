/*
 * Groups several unrelated callbacks in one class, each acting according to the mode given at
 * construction. dispatch forwards one transition event to a listener, and apply reads either a
 * single value or a row-present flag from a cursor. then loads a saved game from a snapshot task
 * as JSON, and onApplyWindowInsets turns system bar insets into margins or top padding. Each
 * method reads mode on its own, so a value picked for one callback means something else in the
 * others.
 */
package ads.listeners;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.dralenia.zahlenspiel2.lars.dto.savedgame.SavedGame;

import java.util.Objects;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.transition.Transition;
import androidx.transition.Transition.TransitionListener;

import callbacks.ErrorListener;
import errors.ErrorInfo;
import eventdb.StoreFunction;
import io.protostuff.JsonIOUtil;
import io.protostuff.Schema;
import io.protostuff.runtime.RuntimeSchema;
import playgames.DataOrConflict;
import results.ResultHandler;
import snapshots.SavedSnapshot;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import transitions.ListenerNotifier;

public final class GameCallbacks implements Continuation, OnApplyWindowInsetsListener, ErrorListener, ResultHandler, StoreFunction, ListenerNotifier {

  /**
   * The values tested differ per method: 11 in apply, 1 to 8 in onApplyWindowInsets and 13 to 16
   * in dispatch.
   */
  public final int mode;

  public GameCallbacks(int mode) {
    this.mode = mode;
  }

  /**
   * Any mode other than 13 to 16, including those meant for other callbacks, forwards
   * onTransitionResume.
   */
  @Override
  public void dispatch(TransitionListener listener, Transition transition) {
    switch (mode) {
      case 13:
        listener.onTransitionStart(transition);
        break;
      case 14:
        listener.onTransitionEnd(transition);
        break;
      case 15:
        listener.onTransitionCancel(transition);
        break;
      case 16:
        listener.onTransitionPause(transition);
        break;
      default:
        listener.onTransitionResume(transition);
        break;
    }
  }

  /**
   * Mode 11 returns the first column of the next row as a Long, or null when there are no more
   * rows; every other mode returns whether the cursor has any row.
   */
  @Override
  public Object apply(Object cursor) {
    int mode = this.mode;

    Cursor rows = (Cursor) cursor;

    switch (mode) {
      case 11:
        return !rows.moveToNext() ? null : Long.valueOf(rows.getLong(0));
      default:
        return rows.getCount() > 0;
    }
  }

  /**
   * Errors are ignored in every mode.
   */
  @Override
  public void onError(ErrorInfo error) {
  }

  /**
   * A conflict result throws IllegalStateException, which fails the returned task.
   */
  @Override
  public Object then(Task task) throws Exception {
    DataOrConflict result = (DataOrConflict) task.getResult();
    Objects.requireNonNull(result);
    if (result.conflict != null) {
      throw new IllegalStateException("getData called when there is a conflict.");
    } else {
      SavedSnapshot mediaInfo = (SavedSnapshot) result.data;
      SavedGame savedGame = null;
      if (mediaInfo != null) {
        // Null data and a new, empty slot yield null; a read or parse failure fails the task, so
        // callers can tell an empty slot from unreadable bytes.
        byte[] bytes = mediaInfo.getContents().readBytes();
        if (bytes.length == 0) {
          return null;
        }
        // The schema comes from SavedGame's fields through protostuff runtime reflection, and the
        // bytes are merged as JSON into a fresh message.
        Schema<SavedGame> layout = RuntimeSchema.getSchema(
            SavedGame.class);
        SavedGame parsed = layout.newMessage();
        // The parser is closed even when parsing throws.
        JsonIOUtil.mergeFrom(bytes, parsed, layout, false);
        savedGame = parsed;
      }
      return savedGame;
    }
  }

  /**
   * Returning CONSUMED stops the insets from reaching child views in every mode.
   */
  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    switch (this.mode) {
      // Mode 1 sets all four margins from the system bar insets.
      case 1: {
        Insets edges = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.leftMargin = edges.left;
        marginLayoutParams.topMargin = edges.top;
        marginLayoutParams.rightMargin = edges.right;
        marginLayoutParams.bottomMargin = edges.bottom;
        view.setLayoutParams(marginLayoutParams);
        break;
      }
      // Modes 2, 3, 7 and 8 set the left, top and right margins and leave the bottom margin as it
      // was.
      case 2: {
        Insets edges = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.leftMargin = edges.left;
        marginLayoutParams.topMargin = edges.top;
        marginLayoutParams.rightMargin = edges.right;
        view.setLayoutParams(marginLayoutParams);
        break;
      }
      case 3: {
        Insets edges = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.leftMargin = edges.left;
        marginLayoutParams.rightMargin = edges.right;
        marginLayoutParams.topMargin = edges.top;
        view.setLayoutParams(marginLayoutParams);
        break;
      }
      // Mode 5 leaves the top margin as it was; e.g. a 48-pixel bottom system bar becomes a
      // 48-pixel bottom margin.
      case 5: {
        Insets edges = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.leftMargin = edges.left;
        marginLayoutParams.rightMargin = edges.right;
        marginLayoutParams.bottomMargin = edges.bottom;
        view.setLayoutParams(marginLayoutParams);
        break;
      }
      case 7: {
        Insets edges = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.leftMargin = edges.left;
        marginLayoutParams.topMargin = edges.top;
        marginLayoutParams.rightMargin = edges.right;
        view.setLayoutParams(marginLayoutParams);
        break;
      }
      case 8: {
        Insets edges = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.leftMargin = edges.left;
        marginLayoutParams.topMargin = edges.top;
        marginLayoutParams.rightMargin = edges.right;
        view.setLayoutParams(marginLayoutParams);
        break;
      }
      // Any other mode replaces only the top padding with the top inset and keeps the left, right
      // and bottom padding.
      default: {
        Insets edges = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(view.getPaddingLeft(), edges.top,
            view.getPaddingRight(), view.getPaddingBottom());
        break;
      }
    }
    return WindowInsetsCompat.CONSUMED;
  }
}
