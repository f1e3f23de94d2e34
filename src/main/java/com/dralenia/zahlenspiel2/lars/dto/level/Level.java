/*
 * Describes one level as mutable data: a count, a level number, a list of digits and a help
 * countdown kept as a long, each reached only through its getter and setter.
 */
package com.dralenia.zahlenspiel2.lars.dto.level;

import java.util.List;

public class Level
{
    private int count;
    private int level;
    private List<Integer> digits;
    private long helpCountdown;

    public int getCount()
    {
        return count;
    }

    public List<Integer> getDigits()
    {
        return digits;
    }

    public long getHelpCountdown()
    {
        return helpCountdown;
    }

    public int getLevel()
    {
        return level;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through
     * getDigits.
     */
    public void setDigits(List<Integer> digits)
    {
        this.digits = digits;
    }

    public void setHelpCountdown(long helpCountdown)
    {
        this.helpCountdown = helpCountdown;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }
}
