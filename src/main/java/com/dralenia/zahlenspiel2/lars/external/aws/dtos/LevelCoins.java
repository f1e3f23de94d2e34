/*
 * Request body for the level-and-coin Lambda; the fields are set only in the constructor and read
 * only through getters.
 */
package com.dralenia.zahlenspiel2.lars.external.aws.dtos;

/**
 * Payload of the Lambda function "SaveLevelCoinState": the finished level and the coin balance.
 * The Lambda invoker writes it as JSON through its getters.
 */
public class LevelCoins
{
    private int level;
    private int coins;

    /**
     * Both values are stored as given, with no range check.
     */
    public LevelCoins(int level, int coins) {
        this.level = level;
        this.coins = coins;
    }

    public int getLevel() {
        return level;
    }

    public int getCoins() {
        return coins;
    }
}
