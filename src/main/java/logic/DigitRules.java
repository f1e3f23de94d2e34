/*
 * Answers board questions on a DigitList for the game and the hint search: whether two digits
 * pair, which digits are crossed, the direct neighbours of an index, and the nearest uncrossed
 * digit along a step in either direction. The board is read as rows of nine, with the column taken
 * from the index. findPrevious and findNext share one search, which gets a negated step for
 * backward searches. A search with no result returns a DigitObject with index -1 instead of null.
 */
package logic;

import com.dralenia.zahlenspiel2.lars.dto.digit.Digit;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitObject;

import java.util.ArrayList;

import digits.DigitList;

/**
 * Pair rules of the board. Two digits match when they are equal or sum to 10. Neighbours are
 * searched along a step: 1 is reading order (wrapping at the row end), 9 a column, 10 and 8 the
 * two diagonals (which stop at the board's left and right edge). Crossed digits are skipped.
 */
public final class DigitRules {
    public final int id;

    public DigitRules(int id) {
        this.id = id;
    }

    /**
     * The same instance never matches itself, so a second tap on the selected digit deselects it.
     * A blocked digit matches nothing until it is unblocked.
     */
    public static boolean isMatch(Digit first, Digit second) {
        if (first == null || second == null || first == second) {
            return false;
        }
        if (first.isBlocked() || second.isBlocked()) {
            return false;
        }
        // Example: 3 and 7 match by their sum, 4 and 4 by equality, 4 and 5 do not.
        return first.getNumber() == second.getNumber() || first.getNumber() + second.getNumber() == 10;
    }

    /**
     * The crossed digits with their indices; their direct neighbours are the ones that may be
     * unhidden or unblocked.
     */
    public static DigitObject[] toDigitObjects(DigitList digits) {
        final ArrayList<DigitObject> crossed = new ArrayList<>();
        // Indices are positions in the list, the same ones findNext and findPrevious use.
        for (int i = 0; i < digits.size(); i++) {
            if (digits.get(i).isCrossed()) {
                crossed.add(new DigitObject(i, digits.get(i)));
            }
        }
        return crossed.toArray(new DigitObject[]{});
    }

    // The digit directly before index in reading order, or null at the start of the board.
    public static DigitObject findLeftNeighbor(int index, DigitList digits) {
        // Both bounds are checked, so an index past the end also gives null instead of an
        // exception.
        if (index - 1 < 0 || index - 1 >= digits.size()) {
            return null;
        }
        return new DigitObject(index - 1, digits.get(index - 1));
    }

    // The digit directly after index in reading order, or null at the end of the board.
    public static DigitObject findRightNeighbor(int index, DigitList digits) {
        if (index + 1 < 0 || index + 1 >= digits.size()) {
            return null;
        }
        return new DigitObject(index + 1, digits.get(index + 1));
    }

    /**
     * The nearest uncrossed digit before index along step. Never null: index -1 when there is
     * none.
     */
    public static DigitObject findPrevious(DigitList digits, int index, int step) {
        // Negating the step makes find search backwards, and find picks the column direction from
        // the sign, so -10 moves left and -8 moves right.
        return find(digits, index, -step);
    }

    /**
     * The nearest uncrossed digit after index along step. Never null: index -1 when there is
     * none.
     */
    public static DigitObject findNext(DigitList digits, int index, int step) {
        return find(digits, index, step);
    }

    private static DigitObject find(DigitList digits, int index, int step) {
        // An index outside the board, or a step of 0 that would never move, gives index -1 at
        // once.
        if (index >= 0 && index < digits.size() && step != 0) {
            // Diagonal steps move one column per row: +10 and -8 to the right, -10 and +8 to the
            // left. Rows and columns have no column limit.
            int columnStep = 0;
            if (step == 10 || step == -8) {
                columnStep = 1;
            } else if (step == -10 || step == 8) {
                columnStep = -1;
            }
            // Nine columns per row: index 17 is column 8 and index 18 is column 0.
            int column = index % 9;
            // Example: from index 17 (column 8), step 10 reaches 27, but column 9 ends the search
            // at the right edge; from index 9 (column 0), step 8 would reach column -1 and stops.
            // Steps 1 and 9 keep the column and run to either end of the list.
            for (int i = index + step; i >= 0 && i < digits.size(); i += step) {
                column += columnStep;
                if (column < 0 || column > 8) {
                    break;
                }
                // Crossed digits are stepped over, so two digits separated only by crossed ones
                // still meet.
                if (!digits.get(i).isCrossed()) {
                    return new DigitObject(i, digits.get(i));
                }
            }
        }
        return new DigitObject(-1);
    }
}
