/*
 * Holds the on/off switches for a level variant, layered on the count, level number, digit list
 * and help countdown inherited from Level; each flag is a plain boolean with a getter and setter,
 * and no logic links one flag to another.
 */
package com.dralenia.zahlenspiel2.lars.dto.level;

import java.io.Serializable;

/**
 * Serializable is declared here but not on Level, so Java serialization writes only these seven
 * flags, and on reading the inherited fields come back from Level's no-argument constructor as
 * zero and null.
 */
public class BuiltMode extends Level implements Serializable
{
    private boolean blocked;
    private boolean hidden;
    private boolean counter;
    private boolean clearColumns;
    private boolean random;
    private boolean quickMode;
    private boolean diagonal;

    public boolean isBlocked()
    {
        return blocked;
    }

    public boolean isClearColumns()
    {
        return clearColumns;
    }

    public boolean isCounter()
    {
        return counter;
    }

    public boolean isDiagonal()
    {
        return diagonal;
    }

    public boolean isHidden()
    {
        return hidden;
    }

    public boolean isQuickMode()
    {
        return quickMode;
    }

    public boolean isRandom()
    {
        return random;
    }

    public void setBlocked(boolean blocked)
    {
        this.blocked = blocked;
    }

    public void setClearColumns(boolean clearColumns)
    {
        this.clearColumns = clearColumns;
    }

    public void setCounter(boolean counter)
    {
        this.counter = counter;
    }

    public void setDiagonal(boolean diagonal)
    {
        this.diagonal = diagonal;
    }

    public void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }

    public void setQuickMode(boolean quickMode)
    {
        this.quickMode = quickMode;
    }

    public void setRandom(boolean random)
    {
        this.random = random;
    }
}
