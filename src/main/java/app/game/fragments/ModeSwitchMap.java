/*
 * Builds a table from each GameMode ordinal to a switch case number: LEVEL is 1, QUICK is 2 and
 * MODE_BUILDER is 3, and any other mode keeps the array default of 0.
 */
package app.game.fragments;

import game.board.GameMode;

// Maps each game mode to its switch case number.
public abstract class ModeSwitchMap {
    public static final int[] MODE_CASES = new int[GameMode.values().length];

    static {
        try {
            MODE_CASES[GameMode.LEVEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            MODE_CASES[GameMode.QUICK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            MODE_CASES[GameMode.MODE_BUILDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
