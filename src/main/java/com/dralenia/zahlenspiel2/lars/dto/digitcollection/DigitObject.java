/*
 * Pairs a Digit with a list index so actions can find it again on revert. Only the digit can be
 * replaced after construction, and the one-argument constructor leaves it null.
 */
package com.dralenia.zahlenspiel2.lars.dto.digitcollection;

import com.dralenia.zahlenspiel2.lars.dto.digit.Digit;

import java.io.Serializable;

public class DigitObject implements Serializable {
    private int index;
    private Digit digit;

    public DigitObject() {
    }

    public DigitObject(int index) {
        this.index = index;
    }

    public DigitObject(int index, Digit digit) {
        this.index = index;
        this.digit = digit;
    }

    public Digit getDigit() {
        return digit;
    }

    public int getIndex() {
        return index;
    }

    public void setDigit(Digit digit) {
        this.digit = digit;
    }
}
