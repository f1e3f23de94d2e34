/*
 * Immutable start index plus item count that describes a contiguous run of list positions. Unlike
 * the other types here, it is not Serializable.
 */
package com.dralenia.zahlenspiel2.lars.dto.digitcollection;

public class DigitRange {
    private final int positionStart;
    private final int itemCount;

    public DigitRange(int positionStart, int itemCount) {
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getPositionStart() {
        return positionStart;
    }
}
