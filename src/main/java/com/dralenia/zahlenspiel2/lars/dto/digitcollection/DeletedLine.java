/*
 * Keeps one removed line: the list index where it started and its digits, which DeleteLineAction
 * reinserts there as one block. It has getters but no setters.
 */
package com.dralenia.zahlenspiel2.lars.dto.digitcollection;

import java.io.Serializable;

import digits.DigitList;

public class DeletedLine implements Serializable {

    private int positionStart;
    private DigitList digits;

    public DeletedLine() {
    }

    public DeletedLine(int positionStart, DigitList digits) {
        this.positionStart = positionStart;
        this.digits = digits;
    }

    public DigitList getDigits() {
        return digits;
    }

    public int getPositionStart() {
        return positionStart;
    }
}
