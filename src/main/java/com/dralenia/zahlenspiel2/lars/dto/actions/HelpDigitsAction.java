/*
 * Records a HELP action as the digits it highlighted; reverting clears the highlighted flag on the
 * Digit at each stored index.
 */
package com.dralenia.zahlenspiel2.lars.dto.actions;

import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitObject;

import digits.DigitList;

public class HelpDigitsAction extends DigitAction<DigitObject[]> {

    public HelpDigitsAction() {
        super(DigitActions.HELP, new DigitObject[]{});
    }

    public HelpDigitsAction(DigitObject... digits) {
        super(DigitActions.HELP, digits);
    }

    @Override
    public void revertAction(DigitList digitList) {
        if (digitList.isEmpty()) {
            return;
        }
        DigitObject[] affectedDigits = this.getAffectedDigits();
        for (DigitObject digit : affectedDigits) {
            // Uses only the stored index. Unlike CrossDigitAction, there is no lookup by Digit
            // when that index is out of range.
            digitList.get(digit.getIndex()).setHighlighted(false);
        }
    }
}
