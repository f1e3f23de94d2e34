/*
 * Kinds of recorded actions. Each carries a flag, read through isUndoableAction, that is true only
 * for CROSS and CHECK.
 */
package com.dralenia.zahlenspiel2.lars.dto.actions;

public enum DigitActions {
    CROSS(true),
    CHECK(true),
    CLEAR(false),
    HELP(false),
    HIGHLIGHT(false),
    UNDO(false);

    private final boolean undoableAction;

    DigitActions(boolean undoableAction) {
        this.undoableAction = undoableAction;
    }

    public boolean isUndoableAction() {
        return undoableAction;
    }
}
