/*
 * Models one game cell: a number, a crossed flag, and an int special that packs more state. Values
 * 1 to 3 mean hidden, blocked, or both, and 5 to 9 hold a counter equal to special minus 4. cross
 * and unCross step that counter before they touch the crossed flag. clicked, highlighted and
 * neighbor are transient, so serialization drops them.
 */
package com.dralenia.zahlenspiel2.lars.dto.digit;

import java.io.Serializable;

public class Digit implements Serializable {
    private int number;
    /**
     * 0 is plain, 1 hidden, 2 blocked, and 3 hidden and blocked; 4 means a counter of 0.
     */
    private int special;
    private boolean crossed;
    private transient boolean clicked;
    private transient boolean highlighted;
    private transient boolean neighbor;

    public Digit() {}

    public Digit(int number) {
        this.number = number;
    }

    public void click(){
        this.clicked = !this.clicked;
    }

    /**
     * Copies only number and special, so the copy starts uncrossed with every transient flag
     * false.
     */
    public Digit copy() {
        Digit copy = new Digit();
        copy.setNumber(this.getNumber());
        copy.setSpecial(this.getSpecial());
        return copy;
    }

    /**
     * A counter digit counts down instead of crossing: special 6 (counter 2) becomes 5, then 4
     * (counter 0), where hasCounter turns false, so the next cross sets crossed.
     */
    public void cross() {
        this.clicked = false;
        this.highlighted = false;
        if(this.hasCounter()) {
            this.setCounter(this.getCounter() - 1);
        } else {
            this.crossed = true;
        }
    }

    public int getCounter() {
        if(!hasCounter())
            return 0;
        return getSpecial() - 4;
    }

    public int getNumber() {
        return this.number;
    }

    public int getSpecial() {
        return this.special;
    }

    public boolean hasCounter() {
        return (this.getSpecial() > 4) && (this.getSpecial() < 10);
    }

    public boolean isBlocked() {
        return (this.getSpecial() == 2) || (this.getSpecial() == 3);
    }

    public boolean isClicked() {
        return this.clicked;
    }

    public boolean isCrossed() {
        return this.crossed;
    }

    public boolean isHidden() {
        return (this.getSpecial() == 1) || (this.getSpecial() == 3);
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isNeighbor() {
        return neighbor;
    }

    public boolean isSpecial() {
        return (this.special > 0) && (this.special < 4);
    }

    /**
     * Any value that is not hidden, including a counter value, becomes 2, so any counter is
     * dropped.
     */
    public void setBlocked() {
        if (!this.isBlocked()) {
            if (this.isHidden()) {
                this.setSpecial(3);
            } else if (!this.isHidden()) {
                this.setSpecial(2);
            }
        }
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    /**
     * Ignored while special is 1 to 3, so hidden and blocked states are never replaced by a
     * counter.
     */
    public void setCounter(int counter) {
        if(this.isSpecial())
            return;
        this.setSpecial(counter + 4);
    }

    public void setHidden() {
        if (!this.isHidden()) {
            if (this.isBlocked()) {
                this.setSpecial(3);
            } else if (!this.isBlocked()) {
                this.setSpecial(1);
            }
        }
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setNeighbor(boolean neighbor) {
        this.neighbor = neighbor;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSpecial(int special) {
        this.special = special;
    }

    public void setUnblocked() {
        if (this.isBlocked()) {
            if (this.isHidden()) {
                this.setSpecial(1);
            } else if (!this.isHidden()) {
                this.setSpecial(0);
            }
        }
    }

    public void setUnhidden() {
        if (this.isHidden()) {
            if (this.isBlocked()) {
                this.setSpecial(2);
            } else if (!this.isBlocked()) {
                this.setSpecial(0);
            }
        }
    }

    /**
     * Clears crossed first. Otherwise any special of 4 or more gains one on its counter, e.g. 4
     * becomes 5; at 10 or more, getCounter returns 0, so special also becomes 5.
     */
    public void unCross() {
        if(this.crossed) {
            this.crossed = false;
        } else if(this.special >= 4){
            this.setCounter(this.getCounter() + 1);
        }
    }
}
