package com.dralenia.zahlenspiel2.lars.external.aws.dtos;

/**
 * Payload of the Lambda function "SaveLevelCoinState": the finished level and the coin balance.
 * The JSON binder needs the no-argument constructor and the getters/setters.
 */
public class LevelCoins
{
    private int level;
    private int coins;

    public LevelCoins() {
    }

    public LevelCoins(int level, int coins) {
        this.level = level;
        this.coins = coins;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }
}
