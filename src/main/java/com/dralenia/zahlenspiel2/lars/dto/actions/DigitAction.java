/*
 * Base for recorded game actions. Each one pairs a DigitActions kind with the data it touched,
 * typed per subclass, and can undo itself against a DigitList.
 */
package com.dralenia.zahlenspiel2.lars.dto.actions;

import java.io.Serializable;

import digits.DigitList;

public abstract class DigitAction<T> implements Serializable {

    private final DigitActions action;
    private final T affectedDigits;

    public DigitAction(DigitActions action, T affectedDigits) {
        this.action = action;
        this.affectedDigits = affectedDigits;
    }

    public DigitActions getAction() {
        return action;
    }

    public T getAffectedDigits() {
        return affectedDigits;
    }

    /**
     * Implementations change the given list in place so that the recorded action is undone.
     */
    public abstract void revertAction(DigitList digitList);
}
