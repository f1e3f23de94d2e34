/*
 * Checked exception that hands the partly undone actions to the caller instead of dropping them.
 */
package exceptions;

import com.dralenia.zahlenspiel2.lars.dto.actions.DigitAction;

import java.util.ArrayList;
import java.util.List;

/**
 * An undo step failed; actions holds the ones already reverted, which the caller still applies.
 */
public class UndoFailedException extends Exception {
    public final List<DigitAction> actions;

    public UndoFailedException(ArrayList<DigitAction> actions) {
        // The list reference is stored as passed, so changes made to it after construction show
        // through actions.
        this.actions = actions;
    }
}
