/*
 * Empty serializable base type that Columns extends; it adds no state.
 */
package com.dralenia.zahlenspiel2.lars.dto.digitcollection;

import java.io.Serializable;

public class DigitCollection implements Serializable {
    public DigitCollection() {}
}
