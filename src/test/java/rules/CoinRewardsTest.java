/*
 * Checks CoinRewards on plain numbers and on hand-built BuiltMode objects: the coins per level,
 * the coins a builder or random mode pays, and format for both kinds of input. random builds a
 * random quick-mode board from a digit count and a digit list. The other tests change one option
 * at a time on a shared mode and check the running total.
 */
package rules;

import static org.junit.Assert.assertEquals;

import com.dralenia.zahlenspiel2.lars.dto.level.BuiltMode;

import org.junit.Test;

import java.util.Arrays;

/** The reward rules that the end dialogs credit and show. */
public class CoinRewardsTest {

    private static BuiltMode random(int count, Integer... digits) {
        BuiltMode mode = new BuiltMode();
        mode.setRandom(true);
        mode.setCount(count);
        mode.setQuickMode(true);
        mode.setDigits(Arrays.asList(digits));
        return mode;
    }

    @Test
    public void everyTenthLevelPaysFiveTheOthersTwo() {
        assertEquals(2, CoinRewards.coinsForLevel(9));
        assertEquals(5, CoinRewards.coinsForLevel(10));
        assertEquals(2, CoinRewards.coinsForLevel(11));
        // Level 0 pays 2, although zero is a multiple of ten.
        assertEquals(2, CoinRewards.coinsForLevel(0));
        // format given a level number gives the same 5 that coinsForLevel gives for a tenth level.
        assertEquals(5, CoinRewards.format(20));
    }

    @Test
    public void randomBoardsPayByKindsOfDigitsAndNothingWhenTooEasy() {
        // Repeated digits add no kinds: 1, 2, 3, 4, 4, 4 is four kinds and pays nothing.
        assertEquals(0, CoinRewards.coinsForMode(random(20, 1, 2, 3, 4, 4, 4)));
        // Five kinds on 19 digits still pay 0, while the same five kinds on 20 digits pay 1.
        assertEquals(0, CoinRewards.coinsForMode(random(19, 1, 2, 3, 4, 5)));
        assertEquals(1, CoinRewards.coinsForMode(random(20, 1, 2, 3, 4, 5, 5)));
        assertEquals(2, CoinRewards.coinsForMode(random(270, 1, 2, 3, 4, 5, 6, 7)));
        assertEquals(3, CoinRewards.coinsForMode(random(20, 1, 2, 3, 4, 5, 6, 7, 8, 9)));

        // Four kinds stay at 0 even with hidden on and quick mode off.
        BuiltMode tooEasy = random(20, 1, 2, 3, 4);
        tooEasy.setHidden(true);
        tooEasy.setQuickMode(false);
        assertEquals(0, CoinRewards.coinsForMode(tooEasy));
    }

    @Test
    public void optionsAddOrTakeOneAndTheRewardNeverGoesBelowZero() {
        BuiltMode mode = new BuiltMode();
        mode.setDigits(Arrays.asList(1, 2, 3));
        mode.setQuickMode(true);
        assertEquals(2, CoinRewards.coinsForMode(mode));
        // 29999 is one below the countdown that counts; at 30000 it joins the option changes
        // below.
        mode.setHelpCountdown(29999L);
        assertEquals(2, CoinRewards.coinsForMode(mode));
        mode.setHelpCountdown(30000L);
        mode.setQuickMode(false);
        mode.setHidden(true);
        mode.setBlocked(true);
        mode.setCounter(true);
        // From 2, the 30000 countdown, quick mode off, hidden, blocked and counter add one each: 2
        // + 5 = 7.
        assertEquals(7, CoinRewards.coinsForMode(mode));
        mode.setDiagonal(true);
        mode.setClearColumns(true);
        // Diagonal and clear columns take one each, so 7 becomes 5.
        assertEquals(5, CoinRewards.coinsForMode(mode));

        BuiltMode easiest = random(20, 1, 2, 3, 4, 5);
        easiest.setDiagonal(true);
        easiest.setClearColumns(true);
        // This board would pay 1 like five kinds on 20 digits, and minus two gives -1, which is
        // held at 0.
        assertEquals(0, CoinRewards.coinsForMode(easiest));
        // The cast picks the BuiltMode overload of format; a null mode gives 0.
        assertEquals(0, CoinRewards.format((BuiltMode) null));
    }
}
