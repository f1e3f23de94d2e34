/*
 * Carries a saved game's progress as two ints, the current coin total and the current level, with
 * plain getters and setters and no checks on either value.
 */
package com.dralenia.zahlenspiel2.lars.dto.savedgame;

public class SavedGame
{
    private int currentCoins;
    private int currentLevel;

    public int getCurrentCoins()
    {
        return currentCoins;
    }

    public int getCurrentLevel()
    {
        return currentLevel;
    }

    public void setCurrentCoins(int currentCoins)
    {
        this.currentCoins = currentCoins;
    }

    public void setCurrentLevel(int currentLevel)
    {
        this.currentLevel = currentLevel;
    }
}
