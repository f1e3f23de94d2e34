/*
 * Pins down how Digit counts, crosses, marks and copies. A counter absorbs crosses before the
 * digit itself becomes crossed, hidden and blocked are separate flags that together make it
 * special, and copy carries the number and flags but starts uncrossed.
 */
package com.dralenia.zahlenspiel2.lars.dto.digit;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DigitTest {

    @Test
    public void counterCountsDownBeforeTheDigitIsCrossed() {
        Digit digit = new Digit(7);
        digit.setCounter(2);

        // With the counter at 2, each of the first two cross calls lowers it (2 to 1, then 1 to 0)
        // instead of crossing; only the third call crosses.
        digit.cross();
        digit.cross();
        assertEquals(0, digit.getCounter());
        assertFalse(digit.isCrossed());

        digit.cross();
        assertTrue(digit.isCrossed());

        // unCross clears the cross but does not give back the used-up counter, which stays 0.
        digit.unCross();
        assertFalse(digit.isCrossed());
        assertEquals(0, digit.getCounter());
    }

    @Test
    public void hiddenAndBlockedCombineAndSeparate() {
        Digit digit = new Digit(3);
        digit.setHidden();
        digit.setBlocked();
        assertTrue(digit.isHidden() && digit.isBlocked());
        assertTrue(digit.isSpecial());

        // a hidden or blocked digit takes no counter
        digit.setCounter(3);
        assertEquals(3, digit.getSpecial());

        digit.setUnhidden();
        assertFalse(digit.isHidden());
        assertTrue(digit.isBlocked());
        digit.setUnblocked();
        // Only once both flags are cleared is the digit no longer special.
        assertFalse(digit.isSpecial());
    }

    @Test
    public void copyKeepsNumberAndSpecialButNotTheCross() {
        Digit digit = new Digit(5);
        digit.setHidden();
        digit.cross();

        Digit copy = digit.copy();
        assertEquals(5, copy.getNumber());
        assertTrue(copy.isHidden());
        assertFalse(copy.isCrossed());
    }
}
