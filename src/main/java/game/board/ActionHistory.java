/*
 * A Stack subclass owned by one board; iterating it, as BoardFiles does when saving, runs from the
 * oldest action up.
 */
package game.board;

import com.dralenia.zahlenspiel2.lars.dto.actions.DigitAction;

import java.util.Stack;

/**
 * Undo history of a board, newest action on top. Saved with the board by
 * storage.BoardFiles.saveGame.
 */
public final class ActionHistory extends Stack<DigitAction> {
    public final GameBoard owner;

    public ActionHistory(GameBoard owner) {
        this.owner = owner;
    }
}
