/*
 * Computes coin rewards from a finished level number or from the settings of a custom mode, and
 * wraps both as Object for labels. format calls the same methods that credit the coins, which is
 * why the shown and credited amounts agree.
 */
package rules;

import com.dralenia.zahlenspiel2.lars.dto.level.BuiltMode;

import java.util.HashSet;

/**
 * Coin rewards: for a finished level and for a finished custom mode. The labels of the finish
 * dialog and of the builder title use format, so they always show the amount that is credited.
 */
public final class CoinRewards {

    public final int kind;

    public CoinRewards(int kind) {
        this.kind = kind;
    }

    /**
     * Every 10th level pays 5 coins, every other level 2. For example level 20 gives 5 and level 21
     * gives 2.
     */
    public static int coinsForLevel(int finishedLevel) {
        // The > 0 test keeps level 0 out of the 5-coin case, so level 0 pays 2.
        if (finishedLevel > 0 && finishedLevel % 10 == 0) {
            return 5;
        }
        return 2;
    }

    /**
     * A fixed pattern starts at 2 coins. A random board starts at 1 coin for 5 or 6 kinds of digits,
     * 2 for 7 or 8 and 3 for all 9; fewer than 5 kinds or fewer than 20 digits are too easy and pay
     * nothing at all. Hidden, blocked and counter digits, no quick mode and a help countdown of 30
     * seconds or more add 1 each; diagonal pairs and clearing columns make it easier and take 1
     * each. The result is never below 0.
     */
    public static int coinsForMode(BuiltMode mode) {
        int coins;
        if (mode.isRandom()) {
            // Distinct digit values are counted, so repeats do not help: [1, 2, 3, 4, 5, 5] is 5
            // kinds. A null digit list counts as 0 kinds and pays nothing.
            int kinds = mode.getDigits() == null ? 0 : new HashSet<>(mode.getDigits()).size();
            if (kinds < 5 || mode.getCount() < 20) {
                return 0;
            }
            // Integer division: 5 kinds give 1 coin, 6 to 8 kinds give 2, and 9 kinds give 3.
            coins = kinds / 3;
        } else {
            coins = 2;
        }
        if (mode.isHidden()) {
            coins++;
        }
        if (mode.isBlocked()) {
            coins++;
        }
        if (mode.isCounter()) {
            coins++;
        }
        if (!mode.isQuickMode()) {
            coins++;
        }
        // The countdown is in milliseconds, so 30000 is 30 seconds.
        if (mode.getHelpCountdown() >= 30000L) {
            coins++;
        }
        if (mode.isDiagonal()) {
            coins--;
        }
        if (mode.isClearColumns()) {
            coins--;
        }
        // Example: a random board with 9 kinds and 40 digits, hidden, not in quick mode and with
        // diagonals gives 3 + 1 + 1 - 1 = 4. A fixed pattern in quick mode with diagonals and
        // clearing columns gives 0, and any lower result is raised to 0.
        return Math.max(0, coins);
    }

    /**
     * The level reward as shown in the level finish dialog.
     */
    public static Object format(int finishedLevel) {
        return coinsForLevel(finishedLevel);
    }

    /**
     * The possible reward as shown in the builder title; 0 while no mode is set.
     */
    public static Object format(BuiltMode mode) {
        if (mode == null) {
            return 0;
        }
        return coinsForMode(mode);
    }
}
