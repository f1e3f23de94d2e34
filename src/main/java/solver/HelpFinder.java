/*
 * Finds hints and detects stuck boards using DigitRules.findNext along row and column steps and,
 * optionally, diagonal steps. findPartners gives the forward partners of one index. isCorrect asks
 * it about every index, while find either completes a single selected digit or builds the full
 * ordered list of pairs and steps past the previous hint. The seed is fixed for each instance, so
 * cycling through hints needs a new finder seeded with the last result.
 */
package solver;

import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitObject;

import java.util.ArrayList;

import digits.DigitList;
import logic.DigitRules;

/**
 * Searches the board for crossable pairs: an uncrossed digit and the next uncrossed digit after
 * it in reading order, in its column and, where allowed, on its two diagonals, matching by
 * DigitRules. The seed (the previous hint or the selection) decides where the search continues.
 */
public final class HelpFinder {
    public final DigitObject[] seed;

    public HelpFinder(int limit, boolean diagonal) {
        this(new DigitObject[] {});
    }

    public HelpFinder(DigitObject[] seed) {
        // A null seed is treated as empty, which makes find return the first pair.
        this.seed = seed == null ? new DigitObject[] {} : seed;
    }

    /**
     * True when at least one move is left.
     */
    public boolean isCorrect(DigitList digits, boolean diagonal) {
        // Stops at the first index that has a partner; crossed indices have none.
        for (int i = 0; i < digits.size(); i++) {
            if (!findPartners(digits, i, diagonal).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * With a single seed digit, a partner of that digit comes first. With a pair as seed, the pair
     * after it in search order is returned, wrapping to the start, so repeated hints go through
     * the moves. Empty when no move is left.
     */
    public DigitObject[] find(DigitList digits, boolean diagonal) {
        if (seed.length == 1) {
            final int index = seed[0].getIndex();
            // A seed outside the board or on a crossed digit falls through to the general search.
            if (index >= 0 && index < digits.size() && !digits.get(index).isCrossed()) {
                final ArrayList<Integer> partners = findPartners(digits, index, diagonal);
                // Forward partners are preferred; the backward search runs only when there are
                // none.
                int partner = partners.isEmpty() ? findEarlierPartner(digits, index, diagonal) : partners.get(0);
                if (partner != -1) {
                    return pair(digits, index, partner);
                }
            }
        }
        final ArrayList<int[]> pairs = new ArrayList<>();
        // Pairs are ordered by first index, then by direction: row, column, diagonals. Each
        // partner lies after i because findNext steps forward, so the first index is always the
        // smaller one.
        for (int i = 0; i < digits.size(); i++) {
            for (int partner : findPartners(digits, i, diagonal)) {
                pairs.add(new int[] {i, partner});
            }
        }
        if (pairs.isEmpty()) {
            return new DigitObject[] {};
        }
        int next = 0;
        if (seed.length == 2) {
            // Ordering the seed by index lets a pair given in either order match: seed (11, 2)
            // looks for [2, 11].
            final int first = Math.min(seed[0].getIndex(), seed[1].getIndex());
            final int second = Math.max(seed[0].getIndex(), seed[1].getIndex());
            for (int i = 0; i < pairs.size(); i++) {
                if (pairs.get(i)[0] == first && pairs.get(i)[1] == second) {
                    // Example: with pairs [0, 1] and [2, 11], seed [2, 11] is at position 1 and
                    // next wraps to 0. A seed that is not in the list, such as an old hint, leaves
                    // next at 0.
                    next = (i + 1) % pairs.size();
                    break;
                }
            }
        }
        return pair(digits, pairs.get(next)[0], pairs.get(next)[1]);
    }

    private static DigitObject[] pair(DigitList digits, int first, int second) {
        return new DigitObject[] { new DigitObject(first, digits.get(first)),
                new DigitObject(second, digits.get(second)) };
    }

    /**
     * The matching partners after index, one per direction (row, column, then the diagonals),
     * each index once.
     */
    private static ArrayList<Integer> findPartners(DigitList digits, int index, boolean diagonal) {
        final ArrayList<Integer> partners = new ArrayList<>();
        if (digits.get(index).isCrossed()) {
            return partners;
        }
        // Steps 10 and 8 are the two diagonals.
        final int[] steps = diagonal ? new int[] {1, 9, 10, 8} : new int[] {1, 9};
        for (int step : steps) {
            final DigitObject candidate = DigitRules.findNext(digits, index, step);
            // The contains check drops a repeat: from index 0 with indices 1 to 8 crossed, both
            // step 1 and step 9 reach index 9.
            if (candidate.getIndex() != -1 && DigitRules.isMatch(digits.get(index), candidate.getDigit())
                    && !partners.contains(candidate.getIndex())) {
                partners.add(candidate.getIndex());
            }
        }
        return partners;
    }

    // A partner before index, for a selected digit whose only moves point backwards.
    private static int findEarlierPartner(DigitList digits, int index, boolean diagonal) {
        final int[] steps = diagonal ? new int[] {1, 9, 10, 8} : new int[] {1, 9};
        for (int step : steps) {
            // Returns the first backward match in step order, without the repeat check, since only
            // one index is needed.
            final DigitObject candidate = DigitRules.findPrevious(digits, index, step);
            if (candidate.getIndex() != -1 && DigitRules.isMatch(digits.get(index), candidate.getDigit())) {
                return candidate.getIndex();
            }
        }
        return -1;
    }
}
