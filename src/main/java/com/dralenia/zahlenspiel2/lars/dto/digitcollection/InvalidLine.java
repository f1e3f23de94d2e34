/*
 * A Line built with -1, -1 whose isValid always returns false.
 */
package com.dralenia.zahlenspiel2.lars.dto.digitcollection;

public class InvalidLine extends Line {

    public InvalidLine() {
        super(-1, -1);
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
