/*
 * Builds, saves and reloads the board of one asset level on top of GameBoard. The mode comes from
 * comparing the level with the player's current level, and the mode picks the save key, so getMode
 * decides where digits and history are stored and read. generateDigits fills the inherited digits
 * list from the level data and adds seeded modifiers. loadDigits and restoreHistory refill digits
 * and history from files, and loadDigits refuses a finished board.
 */
package game;

import android.content.Context;

import com.dralenia.zahlenspiel2.lars.dto.digit.Digit;
import com.dralenia.zahlenspiel2.lars.dto.level.Level;

import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitObject;

import app.ui.endgame.BaseGameFragment;
import app.ui.endgame.LevelFragment;
import digits.DigitList;
import game.board.GameBoard;
import game.board.GameMode;
import logic.DigitRules;
import model.GameHost;
import storage.BoardFiles;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Board of one level from the assets. A level below the current level is a replay
 * (PREVIOUS_LEVEL): it earns no reward and is saved under PREVIOUS_LEVEL_<level>. From level 150
 * some digits are hidden, from 300 blocked and from 800 counters; the draw is seeded with the
 * level, so a level always looks the same.
 */
public final class LevelGame extends GameBoard {
    public final Level levelInfo;
    public final int currentLevel;
    public final boolean quickMode;

    public LevelGame(GameHost listener, Level level, int currentLevel, boolean quickMode) {
        super(listener);
        this.levelInfo = level;
        this.currentLevel = currentLevel;
        this.quickMode = quickMode;
    }

    @Override
    public final boolean isQuickMode() {
        return quickMode;
    }

    @Override
    public final boolean isDiagonal() {
        return false;
    }

    @Override
    public final GameMode getMode() {
        // Example: level 12 with currentLevel 20 is PREVIOUS_LEVEL; level 20 with currentLevel 20,
        // or any higher level, is LEVEL.
        return levelInfo.getLevel() < currentLevel ? GameMode.PREVIOUS_LEVEL : GameMode.LEVEL;
    }

    // A replay is saved under its level, which the level list and the finish dialog look for.
    private String getSaveKey() {
        // Example: a replay of level 12 gives PREVIOUS_LEVEL_12, with its history in
        // PREVIOUS_LEVEL_12_ACTION_HISTORY; a current level gives just LEVEL, so all current
        // levels share one file.
        return getMode() == GameMode.PREVIOUS_LEVEL ? getMode().name() + "_" + levelInfo.getLevel() : getMode().name();
    }

    @Override
    public final BaseGameFragment getHintStrategy() {
        return new LevelFragment();
    }

    @Override
    public final long getHelpCountdown() {
        return levelInfo.getHelpCountdown();
    }

    /**
     * The first count digits of the level (the list repeats when count is larger; 0 takes the
     * list as it is).
     */
    @Override
    public final DigitList generateDigits(Context context) {
        // The existing list is cleared and reused rather than replaced, so every reference to the
        // same object sees the new digits.
        if (digits == null) {
            digits = new DigitList();
        } else {
            digits.clear();
        }
        final List<Integer> levelDigits = levelInfo.getDigits();
        // A count of 0 or below falls back to the size of the list.
        final int count = levelInfo.getCount() > 0 ? levelInfo.getCount() : levelDigits.size();
        final Random random = new Random(levelInfo.getLevel());
        // Example: digits [3, 7] with count 5 give 3, 7, 3, 7, 3. The isEmpty test stops the loop
        // on an empty list, which would otherwise divide by zero in the modulo.
        for (int i = 0; i < count && !levelDigits.isEmpty(); i++) {
            final Digit digit = new Digit(levelDigits.get(i % levelDigits.size()));
            // applyModifiers draws from the one Random in a fixed order for each digit, so what a
            // digit gets depends on every draw made before it.
            applyModifiers(random, digit);
            digits.add(digit);
        }
        // Saved under the key that restoreGame reads; a null context skips the save.
        if (context != null) {
            BoardFiles.saveGame(context, digits, null, getMode().name() + "GAME_STATE_PREVIOUS_GAME");
        }
        return digits;
    }

    /**
     * Each test draws only when its level threshold is met, and the counter test draws only for
     * non-special digits because && stops early. Reordering these conditions or adding a draw
     * changes the boards of every affected level.
     */
    private void applyModifiers(Random random, Digit digit) {
        final int level = levelInfo.getLevel();
        if (level >= 150 && random.nextFloat() < 2.5e-2) {
            digit.setHidden();
        }
        // The tests are independent, so a digit may be both hidden and blocked.
        if (level >= 300 && random.nextFloat() < 2.4e-2) {
            digit.setBlocked();
        }
        if (level >= 800 && !digit.isSpecial() && random.nextFloat() < 2.0e-2) {
            // nextInt(3) + 1 gives a counter of 1, 2 or 3.
            digit.setCounter(random.nextInt(3) + 1);
        }
    }

    /**
     * From level 150 on, as in BuilderGame: the direct neighbours of crossed digits are unhidden,
     * and unblocked when the digit beyond them is gone, crossed or special.
     */
    @Override
    public final DigitObject[] getCandidates() {
        // Below level 150 generateDigits hides and blocks no digit, so there is nothing to unlock.
        if (levelInfo.getLevel() < 150) {
            return new DigitObject[] {};
        }
        final ArrayList<DigitObject> neighbors = new ArrayList<>();
        // Only crossed digits are visited; their direct neighbours in reading order are the ones
        // checked.
        for (DigitObject digitObject : DigitRules.toDigitObjects(digits)) {
            final DigitObject left = DigitRules.findLeftNeighbor(digitObject.getIndex(), digits);
            final DigitObject right = DigitRules.findRightNeighbor(digitObject.getIndex(), digits);
            // The second argument is the digit beyond the neighbour on the same side. A digit
            // between two crossed digits is checked twice, once from each side.
            if (left != null && unlockDigit(left, DigitRules.findLeftNeighbor(left.getIndex(), digits))) {
                neighbors.add(left);
            }
            if (right != null && unlockDigit(right, DigitRules.findRightNeighbor(right.getIndex(), digits))) {
                neighbors.add(right);
            }
        }
        return neighbors.toArray(new DigitObject[]{});
    }

    /**
     * A finished board saved earlier (the level was solved) is not loaded again: it counts as
     * absent, so the level starts afresh.
     */
    @Override
    public final DigitList loadDigits(Context context) throws IOException {
        // A board already in memory is returned without touching the file.
        if (digits != null) {
            return digits;
        }
        digits = BoardFiles.loadDigits(context, getSaveKey());
        if (isFinished()) {
            // Clearing digits makes the next call read the file again instead of returning the
            // finished board from memory.
            digits = null;
            throw new FileNotFoundException(getSaveKey());
        }
        return digits;
    }

    @Override
    public final void restoreHistory(Context context) {
        try {
            // On success the loaded actions are appended to whatever the history already holds.
            history.addAll(BoardFiles.loadActions(context, getSaveKey()));
        } catch (Exception e) {
            // Any failure, including a missing history file, leaves the history empty rather than
            // partly filled.
            history.clear();
        }
    }

    @Override
    public final void saveHistory(Context context) {
        // Digits and history go under the same key, so loadDigits and restoreHistory find them
        // together.
        BoardFiles.saveGame(context, digits, history, getSaveKey());
    }
}
