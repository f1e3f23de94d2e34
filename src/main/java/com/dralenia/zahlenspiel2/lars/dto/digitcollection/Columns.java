/*
 * Holds deleted column entries, each with its former index, as a DigitCollection.
 * DeleteColumnAction reads this list and returns early when it is empty.
 */
package com.dralenia.zahlenspiel2.lars.dto.digitcollection;

import java.util.List;

public class Columns extends DigitCollection {

    private List<DigitObject> digits;

    public Columns() {
    }

    public Columns(List<DigitObject> digits) {
        this.digits = digits;
    }

    public List<DigitObject> getDigits() {
        return digits;
    }

    public void setDigits(List<DigitObject> digits) {
        this.digits = digits;
    }
}
