/*
 * Builds small boards from strings, plays them through selectDigit taps, and checks pairing,
 * blocking, undo and hints by reading the digits' crossed and highlighted flags, the history and
 * the returned arrays. The helpers on, tap and highlighted are shared by every test. on overwrites
 * a fresh game's digits field, so each test sets the board before its first tap and then reads the
 * same list the taps change.
 */
package game.board;

import static org.junit.Assert.*;

import com.dralenia.zahlenspiel2.lars.dto.actions.DigitActions;
import com.dralenia.zahlenspiel2.lars.dto.digit.Digit;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitObject;
import com.dralenia.zahlenspiel2.lars.dto.level.BuiltMode;

import org.junit.Test;

import digits.DigitList;

/** Board rules (GameBoard, logic.DigitRules, solver.HelpFinder) on hand-made boards. */
public class GameBoardRulesTest {

    /** Digits of a board: '-' after a digit crosses it, '#' blocks it. */
    private static <T extends GameBoard> T on(T game, String s) {
        DigitList list = new DigitList();
        // ch - '0' gives a digit's value. Spaces and any other characters are skipped, so they
        // take no index and only split the string for the reader. A '-' or '#' must follow a
        // digit, because it acts on the last one added, and at the start of the string it would
        // read index -1.
        for (char ch : s.toCharArray()) {
            if (Character.isDigit(ch)) list.add(new Digit(ch - '0'));
            else if (ch == '-') list.get(list.size() - 1).cross();
            else if (ch == '#') list.get(list.size() - 1).setBlocked();
        }
        // A plain field assignment, so nothing else in the game is recomputed from the new list.
        game.digits = list;
        return game;
    }

    private static BuilderGame builder(boolean diagonal, boolean blocked) {
        // Only the diagonal and blocked options are set; every other option keeps BuiltMode's
        // default.
        BuiltMode mode = new BuiltMode();
        mode.setDiagonal(diagonal);
        mode.setBlocked(blocked);
        return new BuilderGame(null, mode);
    }

    private static void tap(GameBoard game, int... indices) {
        // Each index is passed to selectDigit in order, so two taps try a pair, and tapping a
        // selected index again deselects it, as the hints test relies on.
        for (int i : indices) game.selectDigit(i);
    }

    private static boolean highlighted(GameBoard game, int... indices) {
        // True only when every index given is highlighted; with no indices at all it is true.
        for (int i : indices) if (!game.digits.get(i).isHighlighted()) return false;
        return true;
    }

    /** The down-left diagonal counts only with the builder's diagonal option and a crossed cell between. */
    @Test
    public void diagonalPairNeedsTheOptionAndAFreePath() {
        // Spaces take no index: the 4 is at 8, the crossed 2 at 16 and the 6 at 24, each 8 further
        // on.
        String rows = "222222224 2222222 2- 2 222222622";
        GameBoard diagonal = on(builder(true, false), rows);
        tap(diagonal, 8, 24); // 4 and 6 over the crossed cell 16
        assertTrue(diagonal.digits.get(8).isCrossed() && diagonal.digits.get(24).isCrossed());

        // The same board in a QuickGame, which has no diagonal option, must refuse the pair.
        GameBoard straight = on(new QuickGame(null), rows);
        tap(straight, 8, 24);
        assertFalse(straight.digits.get(8).isCrossed());

        // Without the '-', a live 2 sits at 16 between them, so the tap must be refused and must
        // not put anything on the history.
        GameBoard blocked = on(builder(true, false), rows.replace("2-", "2"));
        tap(blocked, 8, 24);
        assertFalse(blocked.digits.get(24).isCrossed());
        assertTrue(blocked.history.isEmpty());
    }

    /** A blocked digit matches nothing until crossing frees it (via getCandidates, as a tap does). */
    @Test
    public void blockedDigitMatchesOnlyOnceFreed() {
        // Index 0 is a 3 and index 3 the blocked 3. The 5s sit at 1 and 2, the 1 and 9 at 4 and 5.
        GameBoard game = on(builder(false, true), "3553#192468");
        // The two 3s are not linked yet: the live 5s lie between them and index 3 is still
        // blocked.
        tap(game, 0, 3);
        assertFalse(game.digits.get(0).isCrossed());
        tap(game, 4, 5, 1, 2); // 1+9, then 5+5: the blocked 3 now has crossed digits beyond it
        DigitObject[] freed = game.getCandidates();
        assertEquals(1, freed.length);
        assertEquals(3, freed[0].getIndex());
        // With the 5s crossed between them and index 3 freed, the two 3s now pair.
        tap(game, 0, 3);
        assertTrue(game.digits.get(0).isCrossed() && game.digits.get(3).isCrossed());
    }

    /** Undo takes back a removed row together with the crossing that completed it; canUndo marks a repeat. */
    @Test
    public void undoRestoresTheRemovedRowAndTheCrossing() throws Exception {
        // Index 0 and 1 are 5s, 2 to 8 are crossed 2s, and 9 to 17 hold 1 to 9, so crossing the 5s
        // fills the first nine.
        GameBoard game = on(new QuickGame(null), "552-2-2-2-2-2-2- 123456789");
        tap(game, 0, 1);
        // After the cross, the pair has one full line, and its nine digits are gone, leaving only
        // the 1 to 9 row.
        assertEquals(1, game.getLinesOf(new DigitObject(0), new DigitObject(1)).size());
        assertEquals(9, game.digits.size());
        // False after an ordinary move; it turns true only once an undo is the last entry.
        assertFalse(game.canUndo());

        // Two moves are taken back at once, the row removal and the crossing that completed it,
        // and all 18 digits return.
        assertEquals(2, game.undoMoves().size());
        assertEquals(18, game.digits.size());
        assertFalse(game.digits.get(0).isCrossed() || game.digits.get(1).isCrossed());
        assertEquals(DigitActions.UNDO, game.history.peek().getAction());
        assertTrue(game.canUndo());
        // Playing the same pair again is a new move, so canUndo falls back to false.
        tap(game, 0, 1);
        assertFalse(game.canUndo());
    }

    /** Hints start at the selection's (earlier) partner, then walk through the moves; a crossing drops them. */
    @Test
    public void hintsFollowTheSelectionThenCycle() {
        // Index 0 and 1 are 1 and 9, and 5 and 6 are 2s. These are the board's only two moves.
        GameBoard game = on(new QuickGame(null), "193532267");
        tap(game, 6);
        game.showHelp(true, true);
        assertTrue(highlighted(game, 5, 6));
        game.showHelp(true, true);
        // The second call moves on to 1 and 9 and clears the first pair's highlight.
        assertTrue(highlighted(game, 0, 1));
        assertFalse(highlighted(game, 5) || highlighted(game, 6));
        game.showHelp(true, true);
        // With two moves on the board, the third call comes back to the 2s.
        assertTrue(highlighted(game, 5, 6));
        assertEquals(DigitActions.HELP, game.history.peek().getAction());

        tap(game, 6, 0, 1); // deselect, then cross 1 and 9
        assertFalse(highlighted(game, 5) || highlighted(game, 6));
        assertEquals(DigitActions.CROSS, game.history.peek().getAction());
        tap(game, 5, 6);
        // After both moves, the remaining neighbours 3 5 3 6 7 have no pair that is equal or sums
        // to ten, so the array is empty.
        assertEquals(0, game.showHelp(true, false).length); // no move left
    }
}
