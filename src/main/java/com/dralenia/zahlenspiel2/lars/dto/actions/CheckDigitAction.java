/*
 * Records a CHECK action holding the digits that were appended to the list; reverting removes that
 * many entries from the end of the list.
 */
package com.dralenia.zahlenspiel2.lars.dto.actions;

import digits.DigitList;

public class CheckDigitAction extends DigitAction<DigitList> {

    public CheckDigitAction() {
        super(DigitActions.CHECK, new DigitList());
    }

    public CheckDigitAction(DigitList digits) {
        super(DigitActions.CHECK, digits);
    }

    @Override
    public void revertAction(DigitList digitList) {
        if (digitList.isEmpty()) {
            return;
        }
        // Removes the last N entries, where N is the recorded digit count; e.g. 30 entries with 6
        // recorded clears indices 24 to 29.
        digitList.subList(digitList.size() - this.getAffectedDigits().size(), digitList.size()).clear();
    }
}
