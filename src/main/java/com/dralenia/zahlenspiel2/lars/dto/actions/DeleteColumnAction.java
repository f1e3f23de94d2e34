/*
 * Records a CLEAR action for deleted column entries, each kept with its former list index, and
 * reverting reinserts them. Nothing happens when no entries were recorded.
 */
package com.dralenia.zahlenspiel2.lars.dto.actions;

import com.dralenia.zahlenspiel2.lars.dto.digitcollection.Columns;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitObject;

import java.util.ArrayList;
import java.util.List;

import digits.DigitList;

public class DeleteColumnAction extends DigitAction<Columns> {

    public DeleteColumnAction() {
        super(DigitActions.CLEAR, new Columns(new ArrayList<>()));
    }

    public DeleteColumnAction(Columns columns) {
        super(DigitActions.CLEAR, columns);
    }

    @Override
    public void revertAction(DigitList digitList) {
        if (this.getAffectedDigits().getDigits().isEmpty()) {
            return;
        }
        List<DigitObject> deletedDigits = this.getAffectedDigits().getDigits();

        // Walks the saved entries from last to first and inserts each Digit at its own saved
        // index; e.g. saved indices 3 then 12 are put back as 12 first, then 3.
        for (int i = deletedDigits.size() - 1; i >= 0; i--) {
            digitList.add(deletedDigits.get(i).getIndex(), deletedDigits.get(i).getDigit());
        }
    }
}
