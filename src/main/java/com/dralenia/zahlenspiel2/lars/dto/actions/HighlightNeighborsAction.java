/*
 * Records a HIGHLIGHT action as the neighbor digits it marked; reverting clears the neighbor flag
 * on the Digit at each stored index.
 */
package com.dralenia.zahlenspiel2.lars.dto.actions;

import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitObject;

import digits.DigitList;

public class HighlightNeighborsAction extends DigitAction<DigitObject[]> {

    public HighlightNeighborsAction() {
        super(DigitActions.HIGHLIGHT, new DigitObject[]{});
    }

    public HighlightNeighborsAction(DigitObject... digits) {
        super(DigitActions.HIGHLIGHT, digits);
    }

    @Override
    public void revertAction(DigitList digitList) {
        // A null or empty list makes the revert a no-op. An empty stored array simply gives the
        // loop nothing to do.
        if (digitList == null || digitList.isEmpty()) {
            return;
        }
        DigitObject[] affectedDigits = this.getAffectedDigits();
        for (DigitObject digit : affectedDigits) {
            digitList.get(digit.getIndex()).setNeighbor(false);
        }
    }
}
