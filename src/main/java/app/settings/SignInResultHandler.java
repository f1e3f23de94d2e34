/*
 * Handles two asynchronous results for the settings screen. As the activity-result callback of the
 * sign-in launcher, it turns the returned intent into a SignInResult. On success it shows a
 * progress bar, starts loading the player's cloud save and switches the sign-in button to
 * sign-out; on failure it shows the status message in a dialog. As the task completion listener
 * used by ResetDialogListener, it shows the loaded save's level and coins in a dialog, or reports
 * the error in a toast.
 */
package app.settings;

import com.dralenia.zahlenspiel2.lars.R;
import ads.config.GameStorage;
import ads.listeners.GameCallbacks;
import ads.listeners.GoogleAccountHelper;

import app.io.ToggleGroupAction;


import app.billing.GameCallback;

import com.google.android.gms.tasks.OnCompleteListener;

import com.google.android.gms.common.internal.Preconditions;

import storage.ViewPairListener;

import errors.NotSignedInException;

import games.ClientFactory;
import games.GamesClient;
import games.GamesOptions;

import signin.SignInResult;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dralenia.zahlenspiel2.lars.dto.savedgame.SavedGame;
import com.dralenia.zahlenspiel2.lars.ui.views.PlayGamesLoginButton;

public final class SignInResultHandler implements ActivityResultCallback<ActivityResult>, OnCompleteListener {
    public final SettingsFragment fragment;

    public SignInResultHandler(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task task) {
        try {
            // getResult throws if the task failed, and a result that is not a SavedGame fails the
            // cast. Both end in the catch and its saved_game_error toast.
            SavedGame game = (SavedGame) task.getResult();
            // A successful but null result shows no dialog and no toast.
            if (game != null) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                builder.setTitle(fragment.requireContext().getString(R.string.saved_game_title));
                // The level is the first format argument and the coins the second.
                builder.setMessage(fragment.requireContext()
                        .getString(R.string.saved_game_info, Integer.valueOf(game.getCurrentLevel()),
                        Integer.valueOf(game.getCurrentCoins())));
                builder.create().show();
            }
        } catch (Exception e) {
            // getContext is null after the fragment detaches, so the toast is skipped then instead
            // of throwing.
            if (fragment.getContext() != null) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.saved_game_error, e.getLocalizedMessage()), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Any other result code is ignored without feedback.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Status canceledStatus = Status.RESULT_CANCELED;
            Intent data = result.getData();
            SignInResult signInResult;
            // Without an intent the result carries canceledStatus. With an intent but no account,
            // it uses the intent's status if present, else canceledStatus. Only a present account
            // yields Status.RESULT_SUCCESS.
            if (data == null) {
                signInResult = new SignInResult(null, canceledStatus);
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount account = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                if (account == null) {
                    signInResult = new SignInResult(null, status != null ? status : canceledStatus);
                } else {
                    signInResult = new SignInResult(account, Status.RESULT_SUCCESS);
                }
            }

            Status resultStatus = signInResult.status;
            // Codes of zero or below count as success. Status.RESULT_SUCCESS has code 0 and
            // RESULT_CANCELED has code 16, so a result without an intent goes to the failure
            // dialog below.
            if (resultStatus.getStatusCode() <= 0) {
                Activity activity = fragment.getActivity();
                // Bundles the activity, a ViewPairListener with code 2 and a GameStorage. The
                // bundle is handed to GameCallback along with the finished load.
                ToggleGroupAction action = new ToggleGroupAction();
                action.activity = activity;
                action.client = new ViewPairListener(activity, 2);
                action.storage = new GameStorage(activity);
                // The bar is looked up in the activity's views and may be missing, so each use of
                // it is null-checked.
                View progressBar = (ProgressBar) activity.findViewById(R.id.settings_progress);
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setBackgroundResource(R.color.progressBackground);
                }
                Toast.makeText(activity, R.string.saved_game_loading, Toast.LENGTH_LONG).show();
                try {
                    // The account helper comes from the ViewPairListener just built, not from the
                    // fragment.
                    ViewPairListener client = (ViewPairListener) action.client;
                    GoogleAccountHelper accountHelper = (GoogleAccountHelper) client.accountHelper;
                    // A result that passed the check above can still fail here. That lands in the
                    // catch below, which hides the bar and shows the error.
                    if (!accountHelper.isSignedIn()) {
                        throw new NotSignedInException();
                    }
                    GoogleSignInAccount account = accountHelper.getAccount();
                    // checkNotNull throws NullPointerException if the helper reports signed in but
                    // returns no account. The catch turns that into the error toast.
                    Preconditions.checkNotNull(account, "GoogleSignInAccount must not be null");
                    GamesOptions options = ClientFactory.buildOptions(account);
                    Context context = (Context) client.context;
                    Task task = new GamesClient(context, options).load();
                    GameCallbacks callbacks = new GameCallbacks(0);
                    // The load is chained through GameCallbacks(0) on the main thread.
                    // GameCallback receives the action bundle and the progress bar along with the
                    // result.
                    task.continueWith(TaskExecutors.MAIN_THREAD, callbacks).addOnCompleteListener(new GameCallback(action, 2, progressBar));
                } catch (Exception e) {
                    // Hiding the bar and clearing its background undo the two changes made before
                    // the try.
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                        progressBar.setBackgroundResource(0);
                    }
                    e.printStackTrace();
                    Toast.makeText(activity, activity.getString(R.string.saved_game_error, e.getLocalizedMessage()), Toast.LENGTH_LONG).show();
                    // Only NotSignedInException returns early, which leaves the sign-in button
                    // unchanged.
                    if (e instanceof NotSignedInException) {
                        return;
                    }
                }
                // This runs after the try, so a signed-in account shows as signed in even when
                // starting the load failed.
                PlayGamesLoginButton signInButton = fragment.signInButton;
                signInButton.setDrawableStart(R.drawable.ic_signout);
                signInButton.setText(R.string.BUTTON_SIGN_OUT);
            } else {
                String statusMessage = resultStatus.getStatusMessage();
                // A null or empty status message is replaced by sign_in_failed formatted with the
                // status code, as with the canceled status built for a missing intent.
                String message = statusMessage == null || statusMessage.isEmpty()
                        ? fragment.getString(R.string.sign_in_failed, Integer.valueOf(resultStatus.getStatusCode()))
                        : statusMessage;
                Context context = fragment.requireContext();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setMessage(message);
                // The neutral button has a null listener, so pressing it only closes the dialog.
                builder.setNeutralButton(builder.getContext().getText(android.R.string.ok), null);
                builder.show();
            }
        }
    }
}
