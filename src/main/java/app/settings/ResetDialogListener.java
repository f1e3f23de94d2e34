/*
 * Handles the positive button of the settings confirmation dialogs, choosing its work from the
 * action code given at construction. Codes 0 and 1, and any code other than 2, wipe one game
 * mode's stored progress: first its preferences through GameStorage.clearPrefs, then its save file
 * and action-history file in the app's files directory. Code 1 also resets the previous level, and
 * the default branch also deletes the SAVED_BUILT_MODE file. Code 2 instead starts loading the
 * cloud save of the stored Google account and hands the finished task to SignInResultHandler.
 */
package app.settings;

import com.dralenia.zahlenspiel2.lars.R;
import ads.config.GameStorage;
import ads.listeners.GameCallbacks;

import signin.Storage;

import com.google.android.gms.common.internal.Preconditions;

import errors.NotSignedInException;

import game.board.GameMode;

import games.ClientFactory;
import games.GamesClient;

import helpers.PathBuilder;

import levels.PreviousLevelFiles;


import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;

public final class ResetDialogListener implements DialogInterface.OnClickListener {
    /**
     * SettingsClickListener passes 0 from its reset-quick dialog, 1 from its reset-levels dialog,
     * 2 from its load-saved-game dialog, and 3 from its reset-builder dialog; 3 reaches the
     * default branch.
     */
    public final int action;
    public final SettingsFragment fragment;

    public ResetDialogListener(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                {
                    GameStorage storage = new GameStorage(fragment.getContext());
                    GameMode mode = GameMode.QUICK;
                    // Preferences are cleared before any file is touched, so they are gone even
                    // when a file deletion below fails.
                    storage.clearPrefs(mode.name());
                    Context context = fragment.requireContext();
                    String name = mode.name();
                    File file = new File(context.getFilesDir(), name);
                    // The history name is built by PathBuilder.concat from the mode name and the
                    // suffix, so each mode has its own history file in the same directory as its
                    // save.
                    File historyFile = new File(context.getFilesDir(), PathBuilder.concat(name, "_ACTION_HISTORY"));
                    if (historyFile.exists()) {
                        historyFile.delete();
                    }
                    // The toast appears only when the file existed and delete returned false. A
                    // missing file counts as already reset, and a failed history delete above is
                    // not reported.
                    if (file.exists() ? !file.delete() : false) {
                        Toast.makeText(fragment.getContext(), "Reset failed", Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            case 1:
                {
                    GameStorage storage = new GameStorage(fragment.getContext());
                    GameMode mode = GameMode.LEVEL;
                    storage.clearPrefs(mode.name());
                    Context context = fragment.requireContext();
                    String name = mode.name();
                    File file = new File(context.getFilesDir(), name);
                    File historyFile = new File(context.getFilesDir(), PathBuilder.concat(name, "_ACTION_HISTORY"));
                    if (historyFile.exists()) {
                        historyFile.delete();
                    }
                    if (file.exists() ? !file.delete() : false) {
                        Toast.makeText(fragment.getContext(), "Reset failed", Toast.LENGTH_LONG).show();
                    }
                    Context previousContext = fragment.requireContext();
                    GameMode.PREVIOUS_LEVEL.name();
                    // Runs after the LEVEL files are removed. A false return only adds a second
                    // toast and does not undo the reset above.
                    if (!PreviousLevelFiles.resetPreviousLevel(previousContext)) {
                        Toast.makeText(fragment.getContext(), "Resetting previous level failed or no previous level found", Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            case 2:
                {
                    // This toast uses requireContext outside the try, so it appears before any
                    // sign-in check and is not covered by the catch blocks below.
                    Toast.makeText(fragment.requireContext(), R.string.loading, Toast.LENGTH_LONG).show();
                    try {
                        Context context = fragment.getContext();
                        Storage signInStorage = Storage.getInstance(context);
                        GoogleSignInAccount account;
                        synchronized (signInStorage) {
                            account = (GoogleSignInAccount) signInStorage.account;
                        }
                        if (account != null) {
                            // No extra scopes are required beyond the granted ones
                            Scope[] scopes = new Scope[0];
                            HashSet requiredScopes = new HashSet<>();
                            Collections.addAll(requiredScopes, scopes);
                            // No scopes are required, so the set is empty and containsAll always
                            // returns true. In effect this branch runs whenever an account is
                            // stored.
                            if (new HashSet<>(account.grantedScopes).containsAll(requiredScopes)) {
                                Storage currentStorage = Storage.getInstance(context);
                                GoogleSignInAccount currentAccount;
                                synchronized (currentStorage) {
                                    currentAccount = (GoogleSignInAccount) currentStorage.account;
                                }
                                // The account is read a second time. If it became null in between,
                                // checkNotNull throws NullPointerException, and the generic catch
                                // reports it with the saved_game_error toast.
                                Preconditions.checkNotNull(currentAccount, "GoogleSignInAccount must not be null");
                                Task task = new GamesClient(context, ClientFactory.buildOptions(currentAccount)).load();
                                GameCallbacks callbacks = new GameCallbacks(0);
                                // The load is chained through GameCallbacks(0) on the main thread.
                                // SignInResultHandler.onComplete then receives the continuation's
                                // result and expects a SavedGame to display.
                                task.continueWith(TaskExecutors.MAIN_THREAD, callbacks).addOnCompleteListener(new SignInResultHandler(fragment));
                                return;
                            }
                        }
                        // Reached only when no account is stored. It is thrown so that the first
                        // catch shows the not-signed-in toast.
                        throw new NotSignedInException();
                    } catch (NotSignedInException e) {
                        // getContext returns null once the fragment is detached. In that case only
                        // the stack trace is printed.
                        if (fragment.getContext() != null) {
                            Toast.makeText(fragment.getContext(), R.string.not_signed_in_toast, Toast.LENGTH_LONG).show();
                        }
                        e.printStackTrace();
                    } catch (Exception e) {
                        if (fragment.getContext() != null) {
                            Toast.makeText(fragment.getContext(), fragment.getString(R.string.saved_game_error, e.getLocalizedMessage()), Toast.LENGTH_LONG).show();
                        }
                        e.printStackTrace();
                    }
                    return;
                }
            default:
                {
                    // Any action other than 0, 1 or 2 lands here, including the 3 passed by the
                    // reset-builder dialog.
                    GameStorage storage = new GameStorage(fragment.getContext());
                    GameMode mode = GameMode.MODE_BUILDER;
                    storage.clearPrefs(mode.name());
                    Context context = fragment.requireContext();
                    String name = mode.name();
                    File file = new File(context.getFilesDir(), name);
                    File historyFile = new File(context.getFilesDir(), PathBuilder.concat(name, "_ACTION_HISTORY"));
                    if (historyFile.exists()) {
                        historyFile.delete();
                    }
                    if (file.exists() ? !file.delete() : false) {
                        Toast.makeText(fragment.getContext(), "Reset failed", Toast.LENGTH_LONG).show();
                    }
                    Context builtContext = fragment.getContext();
                    // A second file, separate from the MODE_BUILDER save, is removed here. Its
                    // failure shows the same toast as the first file, so two toasts can appear.
                    File builtModeFile = new File(builtContext.getFilesDir(), "SAVED_BUILT_MODE");
                    if (builtModeFile.exists() ? !builtModeFile.delete() : false) {
                        Toast.makeText(fragment.getContext(), "Reset failed", Toast.LENGTH_LONG).show();
                    }
                    return;
                }
        }
    }
}
