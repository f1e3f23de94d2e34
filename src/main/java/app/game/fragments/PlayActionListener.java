/*
 * Dispatches taps on the play screen's controls by an action code fixed at construction. The
 * actions are: open the game menu, check the board, cross the selected digit for coins, select a
 * digit, show a paid hint, open the restart options or statistics, and undo for any other code.
 * Each dialog is added as a tagged fragment only when no fragment with that tag exists, so
 * repeated taps do not stack copies. All state lives in the PlayActivity and its game board, which
 * each branch reads and changes directly.
 */
package app.game.fragments;

import com.dralenia.zahlenspiel2.lars.R;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.dralenia.zahlenspiel2.lars.dto.actions.HighlightNeighborsAction;
import com.dralenia.zahlenspiel2.lars.dto.digit.Digit;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitObject;
import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

import java.util.ArrayList;

import solver.HelpFinder;
import c2.ToastHelper;
import prefs.AdPrefs;
import game.board.GameBoard;
import helpers.PathBuilder;
import logic.DigitRules;
import digits.DigitList;
import exceptions.NoSelectionException;

public final class PlayActionListener implements View.OnClickListener {
    /**
     * Codes 0 to 6 have their own branch, and every other value falls through to undo.
     */
    public final int action;
    public final PlayActivity activity;

    public PlayActionListener(PlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PlayActivity activity = this.activity;

        switch(this.action) {
            case 0: {
                GameMenuFragment menuDialog;
                menuDialog = new GameMenuFragment();
                // isAtLeast(INITIALIZED) is false only once the lifecycle is DESTROYED, so
                // fragments are never added to a destroyed activity.
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                    FragmentManager manager;
                    FragmentTransaction transaction;
                    manager = activity.getSupportFragmentManager();
                    transaction = PathBuilder.newTransaction(manager, manager);
                    // The tag lookup keeps a second tap from adding another menu while one is
                    // showing; in that case the transaction built above is left uncommitted.
                    if (activity.getSupportFragmentManager().findFragmentByTag("BOOSTS_TAG") == null) {
                        transaction.setReorderingAllowed(true);
                        transaction.add(menuDialog, "BOOSTS_TAG");
                        transaction.commit();
                    }
                }
                break;
            }
            case 1: {
                TooManyNumbersDialog tooManyDialog = new TooManyNumbersDialog();
                Bundle arguments = new Bundle();
                int size = activity.game.digits.size();
                // Fallback used when the memory query throws; otherwise the value below replaces
                // it.
                int limit = 80000;
                try {
                    ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    // devices with less than 2 GB of memory get a lower limit
                    limit = memoryInfo.totalMem / 1024L / 1024L / 1024L < 2L ? 75000 : 100000;
                } catch (Throwable e) {
                }
                Lifecycle lifecycle = activity.getLifecycle();
                // Above the limit the board is not checked; the too-many-numbers dialog opens
                // instead. For example, 90000 digits on a device with 1.9 GiB (truncated to 1)
                // exceeds 75000. With 2 GiB or more the limit is 100000.
                if (size > limit) {
                    HelpFinder helpFinder = new HelpFinder(5, false);
                    GameBoard board = activity.game;
                    DigitList digits = board.digits;
                    // hasMove is whatever HelpFinder.isCorrect reports for the current digits and
                    // diagonal setting; false sets the stop flag, so the dialog offers to end the
                    // game.
                    boolean hasMove = helpFinder.isCorrect(digits, board.isDiagonal());

                    if (hasMove) {
                        arguments.putBoolean("TOO_MANY_NUMBERS_STOP_KEY", false);
                    } else {
                        arguments.putBoolean("TOO_MANY_NUMBERS_STOP_KEY", true);
                    }

                    tooManyDialog.setArguments(arguments);
                    if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                        FragmentManager manager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = PathBuilder.newTransaction(manager, manager);
                        if (activity.getSupportFragmentManager().findFragmentByTag("TOO_MANY_NUMBERS_TAG") == null) {
                            transaction.setReorderingAllowed(true);
                            transaction.add(tooManyDialog, "TOO_MANY_NUMBERS_TAG");
                            transaction.commit();
                        }
                    }
                } else {
                    PauseMenuFragment confirmDialog;
                    // With the confirm-check preference on, the check waits for the confirm
                    // dialog; otherwise it runs at once.
                    if (AdPrefs.getBoolean(activity.settings.context, "GLOBAL", "CONFIRM_CHECK_KEY", false)) {
                        confirmDialog = new PauseMenuFragment();
                        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                            FragmentManager manager;
                            FragmentTransaction transaction;
                            manager = activity.getSupportFragmentManager();
                            transaction = PathBuilder.newTransaction(manager, manager);
                            if (activity.getSupportFragmentManager().findFragmentByTag("CONFIRM_CHECK_TAG") == null) {
                                transaction.setReorderingAllowed(true);
                                transaction.add(confirmDialog, "CONFIRM_CHECK_TAG");
                                transaction.commit();
                            }
                        }
                    } else {
                        activity.checkDigits();
                        // History is saved only for boards under 15000 digits; larger boards are
                        // checked but not recorded.
                        if (activity.game.digits.size() < 15000) {
                            activity.game.saveHistory(activity);
                        }
                    }
                }
                break;
            }
            case 2: {
                // Crossing costs 5 coins, and a true result from checkCoins skips the whole
                // action.
                if (!activity.checkCoins(5)) {
                    try {
                        // crossSelected throws NoSelectionException before any coins are spent or
                        // digits change, and the catch turns that into a toast.
                        DigitObject crossDigitObject = activity.game.crossSelected();
                        activity.removeDigits(crossDigitObject);
                        activity.settings.spendCoins(5);
                        activity.removeSelectedDigits();
                        PlayActivity.applyDigitObjects(activity, new DigitObject[]{crossDigitObject});
                        // In quick mode, a false result from HelpFinder after the move opens the
                        // hint dialog at once.
                        if (activity.game.isQuickMode()) {
                            HelpFinder helpFinder = new HelpFinder(5, false);
                            GameBoard board = activity.game;
                            DigitList digits = board.digits;
                            if (!helpFinder.isCorrect(digits, board.isDiagonal())) {
                                activity.showHintDialog();
                            }
                        }

                        // Reset only after a successful cross; the exception path leaves the count
                        // unchanged.
                        activity.wrongCheckCount = 0;
                    } catch (NoSelectionException e) {
                        ToastHelper.showToast(activity, R.string.select_a_number_first, Toast.LENGTH_SHORT);
                    }
                }
                break;
            }
            case 3: {
                DigitObject[] objects = new DigitObject[0];
                // The tag is either a DigitViewHolder or an Integer position. Any other tag leaves
                // objects empty and index -1, so nothing is selected, highlighted or applied.
                Object tag = v.getTag();
                int index;
                if (tag instanceof DigitViewHolder) {
                    DigitViewHolder holder = (DigitViewHolder) v.getTag();
                    RecyclerView recyclerView = activity.recyclerView;
                    // Without a RecyclerView, or when the holder is no longer bound to a position,
                    // the result is NO_POSITION and the tap ends with a toast.
                    if (recyclerView == null) {
                        index = RecyclerView.NO_POSITION;
                    } else {
                        index = holder.getAbsoluteAdapterPosition();
                    }
                    if (index == RecyclerView.NO_POSITION) {
                        ToastHelper.showToast(activity, R.string.number_not_found, Toast.LENGTH_LONG);
                        return;
                    }
                    objects = activity.game.selectDigit(index);
                } else if (tag instanceof Integer) {
                    index = (int)tag;
                    // A value of -1 gets the same toast as an unbound holder.
                    if (index != -1) {
                        objects = activity.game.selectDigit(index);
                    } else {
                        ToastHelper.showToast(activity, R.string.number_not_found, Toast.LENGTH_LONG);
                        return;
                    }
                } else {
                    index = -1;
                }

                activity.removeDigits(objects);
                if (activity.highlightNeighbors) {
                    DigitObject[] rtr = new DigitObject[0];
                    // Neighbours are highlighted only when selection returns exactly one object.
                    if (objects.length == 1) {
                        GameBoard board = activity.game;
                        DigitList digits = board.digits;
                        boolean diagonal = board.isDiagonal();

                        // neighbours lie 1 (row) and 9 (column) places away, diagonals 8 and 10
                        DigitObject prev = DigitRules.findPrevious(digits, index, 1);
                        DigitObject next = DigitRules.findNext(digits, index, 1);
                        DigitObject upper = DigitRules.findPrevious(digits, index, 9);
                        DigitObject lower = DigitRules.findNext(digits, index, 9);
                        // Placeholders with index -1 stand in for the diagonals. When the board is
                        // not diagonal they stay as they are and the filter below drops them.
                        DigitObject left_upper = new DigitObject(-1, new Digit());
                        DigitObject right_lower = new DigitObject(-1, new Digit());
                        DigitObject right_upper = new DigitObject(-1, new Digit());
                        DigitObject left_lower = new DigitObject(-1, new Digit());
                        if (diagonal) {
                            left_upper = DigitRules.findPrevious(digits, index, 10);
                            right_lower = DigitRules.findPrevious(digits, index, 8);
                            right_upper = DigitRules.findNext(digits, index, 8);
                            left_lower = DigitRules.findNext(digits, index, 10);
                        }

                        ArrayList<DigitObject> neighbors = new ArrayList<>();
                        DigitObject[] neighborCandidates = new DigitObject[]{prev, next, upper, lower, left_upper, right_lower, right_upper, left_lower};
                        for (int i = 0; i < 8; i++) {
                            DigitObject candidate = neighborCandidates[i];
                            // A candidate with index -1 found no neighbour in that direction and
                            // is skipped; on a non-diagonal board, at most the first four
                            // candidates can remain.
                            if (candidate.getIndex() != -1) {
                                neighbors.add(candidate);
                            }
                        }

                        rtr = neighbors.toArray(new DigitObject[0]);
                        for (int i = 0; i < rtr.length; i++) {
                            rtr[i].getDigit().setNeighbor(true);
                        }

                        // The stored action holds the same objects whose neighbour flag was just
                        // set.
                        board.highlight = new HighlightNeighborsAction(rtr);
                    }

                    // Two returned objects flush any highlight instead.
                    if (objects.length == 2) {
                        activity.game.flushHighlight();
                    }

                    // rtr is empty unless exactly one object was selected.
                    activity.removeDigits(rtr);
                }

                // A pair is applied when either of its digits reports crossed after selection. In
                // quick mode it is followed by the same HelpFinder check as crossing.
                if (objects.length == 2 && (objects[0].getDigit().isCrossed() || objects[1].getDigit().isCrossed())) {
                    activity.removeSelectedDigits();
                    PlayActivity.applyDigitObjects(activity, objects);
                    if (activity.game.isQuickMode()) {
                        HelpFinder helpFinder = new HelpFinder(5, false);
                        GameBoard board = activity.game;
                        DigitList digits = board.digits;
                        if (!helpFinder.isCorrect(digits, board.isDiagonal())) {
                            activity.showHintDialog();
                        }
                    }
                }
                break;
            }
            case 4: {
                activity = this.activity;
                // The price comes from getHelpCount; as with crossing, a true checkCoins result
                // skips the hint.
                int help_cost = PlayActivity.getHelpCount(activity);
                if (!activity.checkCoins(help_cost)) {
                    // A tap passes true to showHelp, where the long-press listener passes false.
                    DigitObject[] objects = activity.game.showHelp(true, AdPrefs.getBoolean(activity.settings.context, "GLOBAL", "HELP_AFTER_CLICK_KEY", false));
                    if (objects.length == 0) {
                        activity.showHintDialog();
                    } else {
                        if (AdPrefs.getBoolean(activity.settings.context, "GLOBAL", "JUMP_TO_HELP_KEY", false)) {
                            // With the jump preference on, the list scrolls to the first returned
                            // object.
                            activity.layoutManager.smoothScrollToPosition(activity.recyclerView, null, objects[0].getIndex());
                        }

                        activity.removeDigits(objects);
                        // A tap restarts the countdown at full length, four times what a long
                        // press uses.
                        activity.helpTimer = activity.startHelpCountdown(activity.game.getHelpCountdown(), activity.helpButton, activity.helpProgress, activity.helpTimer);
                        // Coins are charged only when a hint was found.
                        activity.settings.spendCoins(help_cost);
                    }
                }
                break;
            }
            case 5: {
                PlayOptionsDialog optionsDialog = new PlayOptionsDialog();
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = PathBuilder.newTransaction(manager, manager);
                    if (activity.getSupportFragmentManager().findFragmentByTag("RESTART_TAG") == null) {
                        transaction.setReorderingAllowed(true);
                        transaction.add(optionsDialog, "RESTART_TAG");
                        transaction.commit();
                    }
                }
                break;
            }
            case 6: {
                StatisticsFragment statisticsDialog = new StatisticsFragment();
                GameBoard board = activity.game;
                // The statistics dialog receives the mode's enum name and the live digit list
                // through its fields rather than through arguments.
                String profileName = board.getMode().name();
                statisticsDialog.profileName = profileName;
                statisticsDialog.digits = activity.game.digits;
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                    FragmentManager manager;
                    FragmentTransaction transaction;
                    manager = activity.getSupportFragmentManager();
                    transaction = PathBuilder.newTransaction(manager, manager);
                    if (activity.getSupportFragmentManager().findFragmentByTag("INGAME_STATISTICS_TAG") == null) {
                        transaction.setReorderingAllowed(true);
                        transaction.add(statisticsDialog, "INGAME_STATISTICS_TAG");
                        transaction.commit();
                    }
                }
                break;
            }
            default:
                activity = this.activity;
                // Any action outside 0 to 6 ends up here: with undo available a confirm dialog
                // opens; otherwise pending actions are applied with true.
                if (activity.game.canUndo()) {
                    ConfirmFragment undoDialog = new ConfirmFragment();
                    if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                        FragmentManager manager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = PathBuilder.newTransaction(manager, manager);
                        if (activity.getSupportFragmentManager().findFragmentByTag("UNDO_TAG") == null) {
                            transaction.setReorderingAllowed(true);
                            transaction.add(undoDialog, "UNDO_TAG");
                            transaction.commit();
                        }
                    }
                } else {
                    activity.applyPendingActions(true);
                }
        }

    }
}
