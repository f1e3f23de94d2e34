/*
 * Holds one DigitAction, whose subclasses have only final fields, behind a no-argument constructor
 * and a setter so it can be created empty and filled in.
 */
package com.dralenia.zahlenspiel2.lars.dto.actions;

import java.io.Serializable;

public class DigitActionWrapper implements Serializable {
    private DigitAction digitAction;

    public DigitActionWrapper() {
    }

    public DigitActionWrapper(DigitAction digitAction) {
        this.digitAction = digitAction;
    }

    public DigitAction getDigitAction() {
        return digitAction;
    }

    public void setDigitAction(DigitAction digitAction) {
        this.digitAction = digitAction;
    }
}
