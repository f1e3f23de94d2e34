/*
 * Handles the three boost buttons of GameMenuFragment by calling the PlayActivity that the
 * fragment holds as its listener. Action 0 shuffles the digits. Action 1 and the default branch
 * undo help, clear the history, remove crossed digits at a coin price, report each removed item to
 * the adapter, and may unlock an achievement for a signed-in account. Every branch ends by
 * dismissing the fragment, including when the coin check blocks the removal.
 */
package app.game.fragments;

import com.dralenia.zahlenspiel2.lars.R;
import games.UnlockAchievementCall;

import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitCollection;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitObject;
import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import app.ui.util.UiUtils;
import game.board.GameBoard;

public final class BonusClickListener implements View.OnClickListener {

    public final int action;
    public final GameMenuFragment fragment;

    public BonusClickListener(GameMenuFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Used by action 1. It passes the fraction 0.3 to removeRandomCrossedDigits and charges 15
     * coins. Unlike the default branch, it also reports every row line collection as changed.
     */
    private final void removeDigitsForBonus(View view) {
        GameMenuFragment fragment = this.fragment;
        PlayActivity activity = (PlayActivity) fragment.listener;
        // Everything below, including spending the coins, runs only when checkCoins(15) returns
        // false. Otherwise the dialog is only dismissed.
        if (!activity.checkCoins(15)) {
            // numBefore is read before undoHelp and the removal run, so the 25% test compares
            // against the count at the start of the click.
            final int numBefore = activity.game.digits.size();
            GameBoard board = activity.game;
            // undoHelp runs and the history is cleared before any digit is removed, so the history
            // holds no entries from before this boost.
            board.undoHelp();
            board.history.clear();
            DigitObject[] removed = UiUtils.removeRandomCrossedDigits(board.digits, 0.3);
            // Example: with 40 digits before, the achievement path is tried only if 10 or fewer
            // digits remain afterwards and this call removed at least 18.
            if (activity.game.digits.size() <= numBefore * 0.25) {
                if (removed.length >= 10 + 8) {
                    signin.Storage storage = signin.Storage.getInstance(activity);
                    GoogleSignInAccount account;
                    // The shared account field is read while holding the Storage instance's lock.
                    synchronized (storage) {
                        account = (GoogleSignInAccount) storage.account;
                    }
                    if (account != null) {
                        // Only for a signed-in account that holds all required scopes.
                        Scope[] scopes = new Scope[0];
                        HashSet<Scope> requiredScopes = new HashSet<>();
                        Collections.addAll(requiredScopes, scopes);
                        if (new HashSet<>((java.util.Collection<Scope>) account.grantedScopes).containsAll(requiredScopes)) {
                            signin.Storage signedInStorage = signin.Storage.getInstance(activity);
                            GoogleSignInAccount signedInAccount;
                            synchronized (signedInStorage) {
                                signedInAccount = (GoogleSignInAccount) signedInStorage.account;
                            }
                            api.GoogleApi task = games.ClientFactory.create(activity, signedInAccount);
                            String text = activity.getString(R.string.achievement_boost_used);
                            requests.TaskApiCall.Builder builder = requests.TaskApiCall.builder();
                            // The unlock request carries the text of
                            // R.string.achievement_boost_used and is sent through execute with
                            // method key 6605.
                            builder.remoteCall = new UnlockAchievementCall(text, 4);
                            builder.methodKey = 6605;
                            task.execute(1, builder.build());
                        }
                    }
                }
            }
            // Subtracting index shifts each position down by the number of removals already
            // reported. For example, getIndex values 3 and 7 are reported as positions 3 and 6.
            for (int index = 0; index < removed.length; index++) {
                final DigitObject digitObject = removed[index];
                activity.adapter.notifyItemRangeRemoved(digitObject.getIndex() - index, 1);
            }
            // After the removals, each row line collection is reported to the activity as changed.
            for (DigitCollection collection : (ArrayList<DigitCollection>) activity.game.getRowLines()) {
                activity.notifyCollectionChanged(collection);
            }
            // The 15 coins are spent only after the board and the adapter are updated. After that,
            // wrongCheckCount returns to 0 and all slots are hidden.
            activity.settings.spendCoins(15);
            activity.wrongCheckCount = 0;
            activity.hideAllSlots();
        }
        fragment.dismiss();
    }

@Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // shuffleDigits(false) runs before dismiss, while the fragment's listener is still
                // set.
                GameMenuFragment fragment = this.fragment;
                ((PlayActivity) fragment.listener).shuffleDigits(false);
                fragment.dismiss();
                return;
            }
            case 1: {
                removeDigitsForBonus(view);
                return;
            }
            default:
                GameMenuFragment fragment = this.fragment;
                PlayActivity activity = (PlayActivity) fragment.listener;
                if (!activity.checkCoins(25)) {
                    final int numBefore = activity.game.digits.size();
                    GameBoard board = activity.game;
                    board.undoHelp();
                    board.history.clear();
                    // This branch passes the fraction 1.0, compared with 0.3 in
                    // removeDigitsForBonus, and it runs only when checkCoins(25) returns false.
                    DigitObject[] removed = UiUtils.removeRandomCrossedDigits(board.digits, 1.0);
                    // This uses the same achievement rule as removeDigitsForBonus: at most a
                    // quarter of the original count remains and at least 18 digits were removed.
                    if (activity.game.digits.size() <= numBefore * 0.25) {
                        if (removed.length >= 10 + 8) {
                            signin.Storage storage = signin.Storage.getInstance(activity);
                            GoogleSignInAccount account;
                            synchronized (storage) {
                                account = (GoogleSignInAccount) storage.account;
                            }
                            if (account != null) {
                                // Only for a signed-in account that holds all required scopes.
                                Scope[] scopes = new Scope[0];
                                HashSet<Scope> requiredScopes = new HashSet<>();
                                Collections.addAll(requiredScopes, scopes);
                                if (new HashSet<>((java.util.Collection<Scope>) account.grantedScopes).containsAll(requiredScopes)) {
                                    signin.Storage signedInStorage = signin.Storage.getInstance(activity);
                                    GoogleSignInAccount signedInAccount;
                                    synchronized (signedInStorage) {
                                        signedInAccount = (GoogleSignInAccount) signedInStorage.account;
                                    }
                                    api.GoogleApi task = games.ClientFactory.create(activity, signedInAccount);
                                    String text = activity.getString(R.string.achievement_boost_used);
                                    requests.TaskApiCall.Builder builder = requests.TaskApiCall.builder();
                                    builder.remoteCall = new UnlockAchievementCall(text, 4);
                                    builder.methodKey = 6605;
                                    task.execute(1, builder.build());
                                }
                            }
                        }
                    }
                    // This uses the same position shift as in removeDigitsForBonus. This branch
                    // does not report row line collections.
                    for (int index = 0; index < removed.length; index++) {
                        final DigitObject digitObject = removed[index];
                        activity.adapter.notifyItemRangeRemoved(digitObject.getIndex() - index, 1);
                    }
                    // The 25 coins are charged after the adapter is notified.
                    activity.settings.spendCoins(25);
                    activity.wrongCheckCount = 0;
                    activity.hideAllSlots();
                }
                fragment.dismiss();
                return;
        }
    }
}
