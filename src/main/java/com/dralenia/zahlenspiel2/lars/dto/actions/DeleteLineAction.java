/*
 * Records a CLEAR action for one deleted line, keeping its digits and the list index where the
 * line began. Reverting inserts them all back as one block at that index.
 */
package com.dralenia.zahlenspiel2.lars.dto.actions;

import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DeletedLine;

import digits.DigitList;

public class DeleteLineAction extends DigitAction<DeletedLine> {

    public DeleteLineAction() {
        // The default has start -1 and an empty list, and revertAction returns before -1 is used
        // as an index.
        super(DigitActions.CLEAR, new DeletedLine(-1, new DigitList()));
    }

    public DeleteLineAction(DeletedLine deletedLine) {
        super(DigitActions.CLEAR, deletedLine);
    }

    @Override
    public void revertAction(DigitList digitList) {
        if (this.getAffectedDigits().getDigits().isEmpty()) {
            return;
        }
        digitList.addAll(this.getAffectedDigits().getPositionStart(), this.getAffectedDigits().getDigits());
    }
}
