/*
 * Describes a board row by its row number and digit count as a kind of DigitCollection.
 */
package com.dralenia.zahlenspiel2.lars.dto.digitcollection;

/**
 * One row of the board: its row number and how many digits it holds.
 */
public class Line extends DigitCollection {

    private final int index;
    private final int size;

    public Line(int index, int size) {
        this.index = index;
        this.size = size;
    }

    public int getIndex() {
        return index;
    }

    public int getSize() {
        return size;
    }

    /**
     * Every Line reports valid; neither index nor size is checked.
     */
    public boolean isValid() {
        return true;
    }
}
