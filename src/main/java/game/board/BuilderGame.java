/*
 * Runs a board whose rules come from a player-built mode. generateDigits lays out the mode's
 * digits, either in order or drawn at random, and applyModifiers may mark each one hidden, blocked
 * or with a counter. The mode's flags then switch on extra behaviour in the GameBoard hooks:
 * diagonal pairing, unlocking neighbours in getCandidates, and clearing fully crossed columns
 * whenever rows are checked. Column clearing changes the shared digit list and pushes its own
 * history entry, so a row scan that follows sees the reflowed grid.
 */
package game.board;

import android.content.Context;

import com.dralenia.zahlenspiel2.lars.dto.actions.DeleteColumnAction;
import com.dralenia.zahlenspiel2.lars.dto.digit.Digit;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.Columns;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitObject;
import com.dralenia.zahlenspiel2.lars.dto.level.BuiltMode;

import app.ui.endgame.BaseGameFragment;
import app.ui.endgame.ModeBuilderFragment;
import logic.DigitRules;
import digits.DigitList;
import model.GameHost;
import storage.BoardFiles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class BuilderGame extends GameBoard {
    public final BuiltMode mode;

    public BuilderGame(GameHost listener, BuiltMode builtMode) {
        super(listener);
        mode = builtMode;
    }

    /**
     * Each effect rolls on its own, so one digit can end up hidden, blocked and counted at once,
     * with chances of about 2.5, 2.4 and 2 percent per digit. A hidden digit also gets a fresh
     * value drawn from allowedValues, so that list must be non-empty when hidden mode is on, or
     * nextInt throws.
     */
    public final void applyModifiers(Random random, Digit digit, List allowedValues) {
        if (mode.isHidden() && random.nextFloat() < 2.5e-2) {
            final int randomHiddenDigit = random.nextInt(allowedValues.size());
            digit.setNumber((Integer) allowedValues.get(randomHiddenDigit));
            digit.setHidden();
        }
        if (mode.isBlocked() && random.nextFloat() < 2.4e-2) {
            digit.setBlocked();
        }
        // Counter values range from 0 to 3, and special digits never get one.
        if (mode.isCounter() && !digit.isSpecial() && random.nextFloat() < 2.0e-2) {
            digit.setCounter(random.nextInt(4));
        }
    }

    @Override
    public final boolean isDiagonal() {
        return mode.isDiagonal();
    }

    @Override
    public final DigitObject[] getCandidates() {
        // Boards without hidden, blocked or counter effects return no candidates and skip the
        // neighbour scan. Otherwise the scan unhides or unblocks digits as a side effect, and it
        // collects a neighbour only when unlockDigit reports a change.
        boolean checkUnlockEffects = mode.isHidden() || mode.isBlocked() || mode.isCounter();
        if (!checkUnlockEffects) {
            return new DigitObject[] {};
        }
        final ArrayList<DigitObject> neighbors = new ArrayList<>();
        for (DigitObject digitObject : DigitRules.toDigitObjects(digits)) {
            final DigitObject left = DigitRules.findLeftNeighbor(digitObject.getIndex(), digits);
            final DigitObject right = DigitRules.findRightNeighbor(digitObject.getIndex(), digits);
            if (left != null) {
                // Each neighbour is judged against its own next digit further out on the same
                // side, so unlockDigit unblocks it when that outer digit is absent, crossed or
                // special.
                if (unlockDigit(left, DigitRules.findLeftNeighbor(left.getIndex(), digits))) {
                    neighbors.add(left);
                }
            }
            if (right != null) {
                if (unlockDigit(right, DigitRules.findRightNeighbor(right.getIndex(), digits))) {
                    neighbors.add(right);
                }
            }
        }
        return neighbors.toArray(new DigitObject[]{});
    }

    @Override
    public final ArrayList getRowLines() {
        // super.getRowLines has already removed full rows before columns are checked. The returned
        // Columns is appended even when it holds no cells.
        ArrayList fullRows = super.getRowLines();
        if (mode.isClearColumns() && !digits.isEmpty()) {
            fullRows.add(clearFullColumns());
        }
        return fullRows;
    }

    public final Columns clearFullColumns() {
        final ArrayList<DigitObject> emptyIndices = new ArrayList<>();
        // A column counts only when every cell it has, from the top row down to the last one
        // present, is crossed, and the first uncrossed cell discards it. With 20 digits, column 1
        // covers indices 1, 10 and 19, while column 5 covers only 5 and 14.
        for (int col = 0; col < 9; col++) {
            final DigitList finishedColumn = digits;
            ArrayList<DigitObject> objects = new ArrayList<>();
            for (int j = col; j < finishedColumn.size(); j += 9) {
                if (finishedColumn.get(j).isCrossed()) {
                    objects.add(new DigitObject(j, finishedColumn.get(j)));
                    if (j / 9 == finishedColumn.size() / 9) {
                        break;
                    }
                } else {
                    objects.clear();
                    break;
                }
            }
            if (objects.size() > 0) {
                emptyIndices.addAll(objects);
            }
        }
        if (emptyIndices.size() > 0) {
            // Removing from the highest index down keeps the indices of cells not yet removed
            // valid. Ascending order would shift them after the first removal.
            Collections.sort(emptyIndices, Collections.reverseOrder(new OrderComparator(OrderComparator.DIGIT_OBJECTS)));
            for (DigitObject digitObject : emptyIndices) {
                digits.remove(digitObject.getIndex());
            }
            // The removed cells are recorded so history can revert the column removal.
            DeleteColumnAction deleteColumnAction = new DeleteColumnAction(new Columns(emptyIndices));
            history.push(deleteColumnAction);
        }
        return new Columns(emptyIndices);
    }

    @Override
    public final ArrayList getLinesOf(DigitObject... digitObjects) {
        ArrayList completedLines = super.getLinesOf(digitObjects);
        if (mode.isClearColumns() && !digits.isEmpty()) {
            completedLines.add(clearFullColumns());
            // Removing column cells shifts every later digit, which can complete rows, so the full
            // row scan runs again after the column pass.
            completedLines.addAll(super.getRowLines());
        }
        return completedLines;
    }

    @Override
    public final BaseGameFragment getHintStrategy() {
        return new ModeBuilderFragment();
    }

    @Override
    public final long getHelpCountdown() {
        return mode.getHelpCountdown();
    }

    @Override
    public final GameMode getMode() {
        return GameMode.MODE_BUILDER;
    }

    @Override
    public final DigitList generateDigits(Context context) {
        if (digits == null) {
            digits = new DigitList();
        } else {
            digits.clear();
        }
        final Random random = new Random();

        // Random mode draws getCount digits, with repeats, from the mode's values, and an empty
        // value list makes nextInt throw. Otherwise each listed value becomes one digit, in order.
        if (mode.isRandom()) {
            for (int i = 0; i < mode.getCount(); i++) {
                final Digit digit = new Digit(mode.getDigits().get(random.nextInt(mode.getDigits().size())));
                applyModifiers(random, digit, mode.getDigits());
                digits.add(digit);
            }
        } else {
            for (Integer i : mode.getDigits()) {
                final Digit digit = new Digit(i);
                applyModifiers(random, digit, mode.getDigits());
                digits.add(digit);
            }
        }
        // The fresh layout is stored under the MODE_BUILDER previous-game key, which restoreGame
        // reads to replay the same start.
        if (context != null) {
            BoardFiles.saveGame(context, digits, null, GameMode.MODE_BUILDER.name() + "GAME_STATE_PREVIOUS_GAME");
        }
        return digits;
    }

    @Override
    public final boolean isQuickMode() {
        return mode.isQuickMode();
    }
}
