/*
 * Holds the shared state and move logic of a digit-crossing board laid out in rows of nine: the
 * digit list, the current selection, the action history and a pending neighbour highlight. A tap
 * goes through selectDigit, which either marks a first digit or hands over to crossPair. crossPair
 * checks the match with DigitRules and the free path with crossedBetween, crosses both digits and
 * pushes a history entry. Callers then run getRowLines or getLinesOf, which remove fully crossed
 * rows and record them for undo. Help, highlight and undo all act on the top of the history, and
 * subclasses supply the layout, the mode flags and the hint screen.
 */
package game.board;

import solver.HelpFinder;

import android.content.Context;

import com.dralenia.zahlenspiel2.lars.dto.actions.CrossDigitAction;
import com.dralenia.zahlenspiel2.lars.dto.actions.DeleteLineAction;
import com.dralenia.zahlenspiel2.lars.dto.actions.DigitAction;
import com.dralenia.zahlenspiel2.lars.dto.actions.DigitActions;
import com.dralenia.zahlenspiel2.lars.dto.actions.HelpDigitsAction;
import com.dralenia.zahlenspiel2.lars.dto.actions.HighlightNeighborsAction;
import com.dralenia.zahlenspiel2.lars.dto.actions.UndoDigitAction;
import com.dralenia.zahlenspiel2.lars.dto.digit.Digit;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DeletedLine;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitObject;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.InvalidLine;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.Line;
import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

import app.ui.endgame.BaseGameFragment;
import exceptions.NoSelectionException;
import exceptions.UndoFailedException;
import handler.DigitHandler;
import logic.DigitRules;
import digits.DigitList;
import model.GameHost;
import storage.BoardFiles;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class GameBoard extends androidx.databinding.BaseObservable {
    // Fixed start sequences of digits.
    public static final Integer[] INITIAL_DIGITS = {1, 2, 3, 4, 5, 6, 7, 8, 9,
            1, 1, 1, 2, 1, 3, 1, 4, 1, 5, 1, 6, 1, 7, 1, 8};
    /**
     * The list above has 25 values, which fill two rows of nine and seven cells of a third. This
     * one adds 1 and 9 for 27 values, exactly three rows.
     */
    public static final Integer[] INITIAL_DIGITS_EXTENDED = {1, 2, 3, 4, 5, 6, 7, 8, 9,
            1, 1, 1, 2, 1, 3, 1, 4, 1, 5, 1, 6, 1, 7, 1, 8, 1, 9};

    public final DigitRules rules;
    public final ActionHistory history;
    public final GameHost listener;
    public DigitHandler digitHandler;
    public DigitList digits;
    public DigitObject selected;
    public HighlightNeighborsAction highlight;

    {
        // The initializer runs before any constructor body, so history receives this board before
        // listener and any subclass fields are set.
        rules = new DigitRules(12);
        history = new ActionHistory(this);
        highlight = new HighlightNeighborsAction();
    }

    /**
     * A hidden neighbour is always unhidden, but a blocked one is unblocked only when digit, its
     * outer neighbour, is null, crossed or special. The method returns true if either state
     * changed, so a digit that was unhidden but stays blocked still returns true, while one that
     * was not hidden and stays blocked returns false.
     */
    public static boolean unlockDigit(DigitObject possibleNeighbor, DigitObject digit) {
        boolean changed = false;

        if (possibleNeighbor.getDigit().isHidden()) {
            changed = true;
            possibleNeighbor.getDigit().setUnhidden();
        }

        if (possibleNeighbor.getDigit().isBlocked()) {
            if (digit == null) {
                possibleNeighbor.getDigit().setUnblocked();
                return true;
            }
            if (digit.getDigit().isCrossed() || digit.getDigit().isSpecial()) {
                possibleNeighbor.getDigit().setUnblocked();
                return true;
            }
        }
        return changed;
    }

    public GameBoard(GameHost listener) {
        this.listener = listener;
    }

    /**
     * Reverts the pending highlight on the digits and lets the host redraw. Only HIGHLIGHT actions
     * are gated by highlightNeighbors. Then it starts a fresh highlight. Any non-null listener must
     * be a PlayActivity, or the cast throws.
     */
    public final void flushHighlight() {
        // The old highlight must be reverted before it is replaced, or its marks would stay on the
        // digits.
        highlight.revertAction(digits);
        if (listener != null) {
            PlayActivity activity = (PlayActivity) listener;
            if (highlight.getAction() != DigitActions.HIGHLIGHT || activity.highlightNeighbors) {
                activity.applyAction(highlight);
            }
        }
        highlight = new HighlightNeighborsAction();
    }

    public DigitObject[] getCandidates() {
        return new DigitObject[] {};
    }

    /**
     * Requires a non-null selected, which selectDigit guarantees. Every outcome returns the same
     * two positions so the caller can redraw both cells. On a mismatch or a blocked path, the
     * first digit is clicked again and the selection dropped, with no history entry.
     */
    public final DigitObject[] crossPair(int clickedIndex) {
        Digit firstDigit = selected.getDigit();
        Digit secondDigit = digits.get(clickedIndex);
        int firstSelected = digits.indexOf(firstDigit);
        int secondSelected = clickedIndex;

        if (!DigitRules.isMatch(firstDigit, secondDigit)) {
            selected.getDigit().click();
            selected = null;
            return new DigitObject[] { new DigitObject(firstSelected, firstDigit),
                    new DigitObject(secondSelected, secondDigit) };
        }

        if (!crossedBetween(firstSelected, secondSelected)) {
            selected.getDigit().click();
            selected = null;
            return new DigitObject[] { new DigitObject(firstSelected, firstDigit),
                    new DigitObject(secondSelected, secondDigit) };
        }
        // Crossing happens before the push because crossDigits calls undoHelp, which drops a help
        // entry only while it is still on top of the history.
        crossDigits(firstDigit, secondDigit);

        DigitObject[] selectedDigit = new DigitObject[] {  new DigitObject(firstSelected, firstDigit),
                new DigitObject(secondSelected, secondDigit) };
        CrossDigitAction crossPairAction = new CrossDigitAction(selectedDigit);
        history.push(crossPairAction);

        selected = null;
        return new DigitObject[] { new DigitObject(firstSelected, firstDigit),
                new DigitObject(secondSelected, secondDigit) };
    }

    // A free vertical or diagonal path decides at once; otherwise the row path between both digits is checked.
    private boolean crossedBetween(int firstSelected, int secondSelected) {
        final DigitList digitList = digits;
        final boolean diagonal = isDiagonal();

        // Positions map to a grid of nine columns, where index % 9 is the column and index / 9 the
        // row.
        final int smallerIndex = Math.min(firstSelected, secondSelected);
        final int largerIndex = Math.max(firstSelected, secondSelected);
        final int smallerX = smallerIndex % 9;
        final int largerX = largerIndex % 9;
        if (smallerX == largerX) {
            // Only cells strictly between the two are checked, so vertically adjacent digits pass
            // at once, and for 3 and 21 only cell 12 must be crossed. A blocked column returns
            // false without trying the row path.
            for (int i = smallerIndex + 9; i <= largerIndex - 9; i += 9) {
                if (!digitList.get(i).isCrossed()) return false;
            }
            return true;
        } else if (diagonal) {
            if (smallerX < largerX) {
                // A down-right diagonal needs the row and column differences to be equal and steps
                // by 10. For 2 and 22 both differences are 2, so only cell 12 must be crossed. The
                // i % 9 > smallerX test rejects a step that has wrapped into the next row.
                final int straightLine = (largerIndex / 9) - (smallerIndex / 9);
                final int sideLine = largerX - smallerX;
                if (straightLine == sideLine){
                    boolean diagonalFree = true;
                    for (int i = smallerIndex + 10; i <= largerIndex - 10; i+= (10)) {
                        if (i % 9 > smallerX && digitList.get(i).isCrossed()) continue;
                        diagonalFree = false;
                        break;
                    }
                    if (diagonalFree) return true;
                }
            } else {
                // The down-left diagonal steps by 8. For 6 and 22 only cell 14 is checked, and i %
                // 9 < smallerX rejects wrapped steps. A diagonal that is not free falls through to
                // the row path.
                final int straightLine = (largerIndex / 9) - (smallerIndex / 9);
                final int sideLine = smallerX - largerX;
                if (straightLine == sideLine){
                    boolean diagonalFree = true;
                    for (int i = smallerIndex + 8; i <= largerIndex - 8; i+= (8)) {
                        if (i % 9 < smallerX && digitList.get(i).isCrossed()) continue;
                        diagonalFree = false;
                        break;
                    }
                    if (diagonalFree) return true;
                }
            }
        }
        // Every cell between the two in reading order must be crossed, so a path may wrap from the
        // end of one row to the start of the next, as with 8 and 9.
        for (int i = smallerIndex + 1; i <= largerIndex - 1; i++) {
            if (!digitList.get(i).isCrossed()) return false;
        }

        return true;
    }

    public final DigitObject crossSelected() {
        // Crossing a single digit needs a selection and throws NoSelectionException without one.
        if (selected == null || selected.getDigit() == null) {
            throw new NoSelectionException();
        }
        Digit selectedDigit = selected.getDigit();
        DigitObject toCross = new DigitObject(digits.indexOf(selectedDigit), selectedDigit);

        crossDigits(selectedDigit);
        CrossDigitAction crossDigitAction = new CrossDigitAction(toCross);
        history.push(crossDigitAction);

        selected = null;
        return toCross;
    }

    /**
     * The parameter digits shadows the field, so the loop crosses only the given digits, while
     * isFinished still checks the whole board. Ending the game casts digitHandler.activity to
     * PlayActivity, so digitHandler must be set by then. Any pending help is reverted first.
     */
    public final void crossDigits(Digit... digits) {
        for (Digit digit : digits) {
            digit.cross();
        }
        undoHelp();
        if (isFinished()) {
            ((PlayActivity) digitHandler.activity).showFinishFragment(true);
        }
    }

    public abstract boolean isQuickMode();

    public ArrayList getRowLines() {
        final DigitList digitList = digits;
        final ArrayList<Line> fullRows = new ArrayList<>();
        // Each row becomes a Line of nine, except a trailing partial row, whose size is size % 9.
        // With 20 digits that gives rows 0 and 1 of nine and row 2 of two, and when the size is a
        // multiple of nine no empty row is made.
        for (int i = 0; i < digitList.size(); i += 9) {
            fullRows.add(new Line(i / 9, ((i / 9) == (digitList.size() / 9)) ? digitList.size() % 9 : 9));
        }
        // Rows are handed over highest first, so removing one row never shifts the cells of a row
        // still to be checked.
        Collections.sort(fullRows, Collections.reverseOrder(new OrderComparator(OrderComparator.LINES)));
        return removeCompletedLines(fullRows);
    }

    public ArrayList getLinesOf(DigitObject... digitObjects) {
        final DigitList digitList = digits;
        final ArrayList<Line> fullRows = new ArrayList<>();
        for (DigitObject digitObject : digitObjects) {
            final int digitObjectIndex = digitObject.getIndex();
            final Line digitLine;
            // An index outside the list yields an InvalidLine instead of a row.
            if (digitObjectIndex >= 0 && digitObjectIndex < digitList.size()) {
                digitLine = new Line(digitObjectIndex / 9, ((digitObjectIndex / 9) ==
                        (digitList.size() / 9)) ? digitList.size() % 9 : 9);
            } else {
                digitLine = new InvalidLine();
            }
            boolean contains = false;
            // Several digits in the same row add that row only once.
            for (Line line : fullRows) {
                if (line.getIndex() == digitLine.getIndex()) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                fullRows.add(digitLine);
            }
        }
        Collections.sort(fullRows, Collections.reverseOrder(new OrderComparator(OrderComparator.LINES_OF)));
        return removeCompletedLines(fullRows);
    }

    public final ArrayList removeCompletedLines(ArrayList<Line> lines) {
        final ArrayList<Line> finishedLines = new ArrayList<>();
        for (Line line : lines) {
            // Only full nine-cell rows can be removed, so a crossed trailing partial row stays.
            if (line.getSize() >= 9) {
                boolean isFilterable = true;
                for (int j = line.getIndex() * 9; j < (line.getIndex() * 9) + line.getSize(); j++) {
                    if (!digits.get(j).isCrossed()) {
                        isFilterable = false;
                        break;
                    }
                }
                if (isFilterable) {
                    // Per the List contract, subList is a view of digits, so clearing it removes
                    // the row from the board. The copy for the history entry must therefore be
                    // made before that clear.
                    List<Digit> finishedLine = digits.subList(line.getIndex() * 9, (line.getIndex() * 9) + line.getSize());
                    // The start index, row times nine, lets the undo put the row back in the same
                    // place.
                    final DeleteLineAction deleteLineAction = new DeleteLineAction(new DeletedLine(line.getIndex() * 9, new DigitList(finishedLine)));
                    history.push(deleteLineAction);
                    finishedLine.clear();
                    if (isFinished()) {
                        ((PlayActivity) digitHandler.activity).showFinishFragment(true);
                    }
                    finishedLines.add(line);
                }
            }
        }
        return finishedLines;
    }

    public abstract boolean isDiagonal();

    /**
     * Keeps only entries whose action reports itself undoable, in the history's iteration order.
     */
    public final ArrayList getUndoableActions() {
        ArrayList<DigitAction> undoableActions = new ArrayList<>();
        for (DigitAction digitAction : history) {
            if (digitAction.getAction().isUndoableAction()) {
                undoableActions.add(digitAction);
            }
        }
        return undoableActions;
    }

    /**
     * Repeated help builds on the previous step. If the newest history entry is a help, it is
     * reverted and its digits seed the finder; otherwise a selected digit seeds it when
     * showSecondStep is set, and with no seed the finder starts from nothing. With addToHistory
     * off, the result is only returned, with no highlights and no history entry.
     */
    public final DigitObject[] showHelp(boolean addToHistory, boolean showSecondStep) {
        boolean entrySelected = false;
        DigitObject[] helpDigits = new DigitObject[] {};
        final DigitActions help = DigitActions.HELP;
        ActionHistory actionHistory = history;
        if (!actionHistory.isEmpty() && actionHistory.size() - 1 >= 0) {
            if (!actionHistory.isEmpty()) {
                entrySelected = actionHistory.get(actionHistory.size() - 1).getAction().equals(help);
            }
        }
        if (entrySelected) {
            final HelpDigitsAction lastFirstStepHelp = undoHelp();
            helpDigits = lastFirstStepHelp.getAffectedDigits();
        }
        if (helpDigits.length == 0 && selected != null && showSecondStep) {
            helpDigits = new DigitObject[] { selected };
        }
        final HelpFinder helpFinder = new HelpFinder(helpDigits);
        helpDigits = helpFinder.find(digits, isDiagonal());
        if (addToHistory) {
            for (DigitObject digitObject : helpDigits) {
                digits.get(digitObject.getIndex()).setHighlighted(true);
            }
            final HelpDigitsAction helpDigitsAction = new HelpDigitsAction(helpDigits);
            actionHistory.push(helpDigitsAction);
        }
        return helpDigits;
    }

    public final boolean isFinished() {
        // An empty board counts as finished, and so does one with fewer than nine digits when all
        // are crossed. With nine or more digits it never does. Five crossed digits give true,
        // while nine crossed digits give false.
        if (digits.size() == 0) {
            return true;
        } else if (digits.size() < 9) {
            for (Digit digit : digits) {
                if (!digit.isCrossed()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public abstract GameMode getMode();

    public abstract DigitList generateDigits(Context context);

    /**
     * Scanning from the newest entry back, it returns false at the first entry whose action
     * reports undoable, and true at an UNDO entry met before any such one. It returns false if
     * neither occurs or the history is empty.
     */
    public final boolean canUndo() {
        ActionHistory actionHistory = history;
        if (!actionHistory.isEmpty() && actionHistory.size() - 1 >= 0) {
            for (int lastIndex = actionHistory.size() - 1; lastIndex >= 0; lastIndex--) {
                boolean containsNoneUndoable = false;
                if (!actionHistory.isEmpty()) {
                    containsNoneUndoable = actionHistory.get(lastIndex).getAction().isUndoableAction();
                }
                if (containsNoneUndoable) {
                    return false;
                }
                boolean containsUndoAction = false;
                final DigitActions undo = DigitActions.UNDO;
                if (!actionHistory.isEmpty()) {
                    containsUndoAction = actionHistory.get(lastIndex).getAction().equals(undo);
                }
                if (containsUndoAction) {
                    return true;
                }
            }
        }
        return false;
    }

    public void restoreHistory(Context context) {
        ActionHistory actionHistory = history;
        try {
            // Saved actions are appended to whatever history already holds, and any failure while
            // loading clears the whole history, earlier entries included.
            actionHistory.addAll(BoardFiles.loadActions(context, getMode().name()));
        } catch (Exception e) {
            actionHistory.clear();
        }
    }

    public DigitList loadDigits(Context context) throws IOException {
        // Loads from storage only on the first call, and later calls return the cached list.
        return digits != null ? digits : (digits = BoardFiles.loadDigits(context, getMode().name()));
    }

    public final void restoreGame(PlayActivity playActivity, boolean restorePreviousLevel) throws IOException {
        if (restorePreviousLevel) {
            // Replays the layout that generateDigits saved for this mode. The list is refilled in
            // place, so digits must already be set here.
            DigitList previousDigits = BoardFiles.loadDigits(playActivity, getMode().name() + "GAME_STATE_PREVIOUS_GAME");
            digits.clear();
            digits.addAll(previousDigits);
        } else {
            digits = generateDigits(playActivity);
        }
        // Selection, history and highlight belong to the old layout, so all three are reset in
        // either branch.
        selected = null;
        history.clear();
        highlight = new HighlightNeighborsAction();
    }


    public abstract BaseGameFragment getHintStrategy();

    /**
     * Flushes the highlight, then removes and reverts the newest history entry only if it is a
     * help, and lets the host redraw it. It returns that help, or null when the top is not a help.
     * Help entries must be HelpDigitsAction instances, or the cast fails.
     */
    public final HelpDigitsAction undoHelp() {
        flushHighlight();
        final DigitActions help = DigitActions.HELP;
        boolean removeLastHelp = false;
        ActionHistory actionHistory = history;
        if (!actionHistory.isEmpty() && actionHistory.size() - 1 >= 0) {
            if (!actionHistory.isEmpty()) {
                removeLastHelp = actionHistory.get(actionHistory.size() - 1).getAction().equals(help);
            }
        }
        if (removeLastHelp) {
            final HelpDigitsAction helpAction = (HelpDigitsAction) actionHistory.remove(actionHistory.size() - 1);
            helpAction.revertAction(digits);
            if (listener != null) {
                PlayActivity activity = (PlayActivity) listener;
                if (helpAction.getAction() != DigitActions.HIGHLIGHT || activity.highlightNeighbors) {
                    activity.applyAction(helpAction);
                }
            }
            return helpAction;
        }
        return null;
    }

    public abstract long getHelpCountdown();

    public void saveHistory(Context context) {
        // Uses the plain mode name as key, separate from the previous-game slot that
        // generateDigits writes.
        BoardFiles.saveGame(context, digits, history, getMode().name());
    }

    public final DigitObject[] selectDigit(int clickedDigitIndex) {
        // A crossed digit ignores taps and returns no cells. With no selection, the tap marks the
        // digit; otherwise it is treated as the second digit of a pair.
        final Digit clickedDigit = digits.get(clickedDigitIndex);

        if (clickedDigit.isCrossed()) {
            return new DigitObject[] {};
        }

        if (selected == null) {
            clickedDigit.click();
            selected = new DigitObject(clickedDigitIndex, clickedDigit);
            return new DigitObject[] { selected };
        }
        return crossPair(clickedDigitIndex);
    }

    /**
     * Pops and reverts every non-undoable entry on top, then reverts the newest undoable one, if
     * any.
     */
    public final ArrayList undoMoves() throws UndoFailedException {
        flushHighlight();
        final ArrayList<DigitAction> modifiedActions = new ArrayList<>();
        ActionHistory actionHistory = history;

        // Entries on top that are not undoable are reverted one by one, newest first, until an
        // undoable entry or the bottom is reached.
        while (!actionHistory.isEmpty() && !actionHistory.get(actionHistory.size() - 1).getAction().isUndoableAction()) {
            final DigitAction digitAction = actionHistory.remove(actionHistory.size() - 1);
            digitAction.revertAction(digits);
            modifiedActions.add(digitAction);
        }
        if (!actionHistory.isEmpty() && actionHistory.get(actionHistory.size() - 1).getAction().isUndoableAction()) {
            final DigitAction undoableAction = actionHistory.get(actionHistory.size() - 1);
            // The undoable entry is removed only after its revert succeeds. If the revert runs
            // past the list bounds, UndoFailedException carries the entries already reverted, and
            // the undoable one stays in history.
            try {
                undoableAction.revertAction(digits);
                // Reverting a CHECK can take the selected digit off the board, and in that case
                // the selection is dropped.
                if (selected != null && undoableAction.getAction() == DigitActions.CHECK && !digits.contains(selected.getDigit())) {
                    selected = null;
                }
            } catch (IndexOutOfBoundsException e) {
                throw new UndoFailedException(modifiedActions);
            }
            actionHistory.remove(undoableAction);
            modifiedActions.add(undoableAction);
        }
        if (modifiedActions.size() > 0) {
            // All reverted entries are bundled into one UndoDigitAction, which is pushed only when
            // something was reverted.
            UndoDigitAction undoDigitAction = new UndoDigitAction(modifiedActions);
            actionHistory.push(undoDigitAction);
        }
        return modifiedActions;
    }
}
