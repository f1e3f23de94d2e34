/*
 * Records a CROSS action as the crossed digits with their list positions. Reverting calls unCross
 * on each one, which clears the crossed flag or adds one back to its counter.
 */
package com.dralenia.zahlenspiel2.lars.dto.actions;

import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitObject;

import digits.DigitList;

public class CrossDigitAction extends DigitAction<DigitObject[]> {

    public CrossDigitAction() {
        super(DigitActions.CROSS, new DigitObject[]{});
    }

    public CrossDigitAction(DigitObject... digits) {
        super(DigitActions.CROSS, digits);
    }

    @Override
    public void revertAction(DigitList digitList) {
        if (digitList.isEmpty()) {
            return;
        }
        for (DigitObject digitObject : this.getAffectedDigits()) {
            try {
                digitList.get(digitObject.getIndex()).unCross();
            } catch (IndexOutOfBoundsException e) {
                // When the stored index is past the end of the list, the position comes instead
                // from DigitList's indexOf for the stored Digit.
                digitList.get(digitList.indexOf(digitObject.getDigit())).unCross();
            }

        }
    }
}
