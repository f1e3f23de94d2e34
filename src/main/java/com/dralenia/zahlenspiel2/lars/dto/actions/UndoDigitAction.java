/*
 * Records an UNDO action as the list of actions it covered. Its revertAction changes nothing, so
 * the list is kept only as data.
 */
package com.dralenia.zahlenspiel2.lars.dto.actions;

import java.util.ArrayList;
import java.util.List;

import digits.DigitList;

public class UndoDigitAction extends DigitAction<List<DigitAction>> {

    public UndoDigitAction() {
        super(DigitActions.UNDO, new ArrayList<>());
    }

    public UndoDigitAction(List<DigitAction> digitActions) {
        super(DigitActions.UNDO, digitActions);
    }

    @Override
    public void revertAction(DigitList digitList) {}
}
