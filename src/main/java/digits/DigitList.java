/*
 * A plain ArrayList of Digit; the copy constructor fills it from any digit collection in that
 * collection's iteration order.
 */
package digits;

import com.dralenia.zahlenspiel2.lars.dto.digit.Digit;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The board: the list of digits, nine to a row.
 */
public class DigitList extends ArrayList<Digit> {

    public DigitList() {
    }

    public DigitList(Collection<? extends Digit> digits) {
        super(digits);
    }
}
