/*
 * Names the board variants; LEVEL and PREVIOUS_LEVEL both count as level play.
 */
package game.board;

public enum GameMode {
    LEVEL,
    QUICK,
    MODE_BUILDER,
    PREVIOUS_LEVEL;

    public boolean isLevelMode() {
        return this == LEVEL || this == PREVIOUS_LEVEL;
    }
}
