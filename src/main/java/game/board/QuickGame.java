/*
 * Plays a quick board filled with random digits, with no diagonal pairing, no help countdown and
 * the base hint screen.
 */
package game.board;

import android.content.Context;

import com.dralenia.zahlenspiel2.lars.dto.digit.Digit;

import app.ui.endgame.BaseGameFragment;
import digits.DigitList;
import model.GameHost;
import storage.BoardFiles;

import java.util.Random;

public final class QuickGame extends GameBoard {
    public QuickGame(GameHost listener) {
        super(listener);
    }

    @Override
    public final boolean isQuickMode() {
        return true;
    }

    @Override
    public final boolean isDiagonal() {
        return false;
    }

    @Override
    public final BaseGameFragment getHintStrategy() {
        return new BaseGameFragment();
    }

    @Override
    public final long getHelpCountdown() {
        return 0;
    }

    @Override
    public final GameMode getMode() {
        return GameMode.QUICK;
    }

    @Override
    public final DigitList generateDigits(Context context) {
        if (digits == null) {
            digits = new DigitList();
        } else {
            digits.clear();
        }
        final Random random = new Random();

        // Each new game has 25 digits drawn uniformly from 1 to 9, which fill two full rows and
        // seven cells of a third, and repeats are allowed.
        for (int i = 0; i < 25; i++) {
            Digit digit = new Digit(random.nextInt(9) + 1);
            digits.add(digit);
        }
        // The start layout is stored under the QUICK previous-game key so restoreGame can replay
        // it.
        if (context != null) {
            BoardFiles.saveGame(context, digits, null, GameMode.QUICK.name() + "GAME_STATE_PREVIOUS_GAME");
        }
        return digits;
    }
}
