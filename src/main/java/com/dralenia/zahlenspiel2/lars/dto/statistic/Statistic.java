/*
 * Pairs a string resource id with a running count, and keeps twelve string resource ids in the
 * static array statistics.
 */
package com.dralenia.zahlenspiel2.lars.dto.statistic;

import com.dralenia.zahlenspiel2.lars.R;

public class Statistic
{
    private int stringId;
    private int count;

    public static int[] statistics =
    {
        R.string.SOLVED_WORD_SEARCH,
        R.string.SOLVED_QUIZZES,
        R.string.SOLVED_ANGEL,
        R.string.USED_SINGLE_FIELD,
        R.string.SOLVED_TWO_DIGITS,
        R.string.SOLVED_BLOCKED,
        R.string.USED_ALL_ERRORS,
        R.string.USED_REPEAT_FIELD,
        R.string.FILLED_ALL_FIELDS,
        R.string.USED_ALL_FOUNDS,
        R.string.USED_NO_SEARCH,
        R.string.USED_DEFAULT
    };

    /**
     * stringId stays 0 here, and no setter exists for it, so only the other constructor gives a
     * Statistic a resource id.
     */
    public Statistic()
    {
        this.count = 0;
    }

    public int getCount()
    {
        return count;
    }

    public int getStringId()
    {
        return stringId;
    }

    /**
     * A plain unsynchronized increment; past Integer.MAX_VALUE the count wraps to a negative
     * number.
     */
    public void increaseCount()
    {
        this.count++;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public Statistic(int stringId)
    {
        this.count = 0;
        this.stringId = stringId;
    }
}
