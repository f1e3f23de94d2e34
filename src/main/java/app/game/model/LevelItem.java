/*
 * unlocked starts false and is not computed here; the code that builds the grid sets it.
 */
package app.game.model;

/**
 * One entry of the level grid; unlocked when its number is at most the current level.
 */
public final class LevelItem {
    public int number;
    public boolean unlocked;

    public LevelItem(int number) {
        this.number = number;
    }
}
