package com.dralenia.zahlenspiel2.lars.dto.digitcollection;

/**
 * Empty base type for payload kinds such as Columns.
 */
public class DigitCollection {
    public DigitCollection() {}
}
