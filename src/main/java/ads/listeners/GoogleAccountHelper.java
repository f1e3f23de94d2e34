package ads.listeners;

import com.dralenia.zahlenspiel2.lars.R;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import api.GoogleApi;
import games.ClientFactory;
import games.GamesClient;
import games.LeaderboardIntentCall;
import requests.TaskApiCall;
import signin.Storage;

/**
 * Helper class for managing Google Play Games account access. Handles sign-in status checks,
 * scope validation, and operations that need the signed-in Google account.
 */
public final class GoogleAccountHelper {

  public final Context context;

  public GoogleAccountHelper(Context context) {
    this.context = context;
  }

  /**
   * Retrieves the currently signed-in Google account, if any.
   *
   * @return GoogleSignInAccount if signed in, null otherwise
   */
  public GoogleSignInAccount getAccount() {
    Storage signInStore = Storage.getInstance(context);
    GoogleSignInAccount account;
    // Reads under the store's monitor so a concurrent sign-in or sign-out that also locks the
    // store is seen either fully or not at all.
    synchronized (signInStore) {
      account = (GoogleSignInAccount) signInStore.account;
    }
    return account;
  }

  /**
   * Whether a Google account is signed in.
   */
  public boolean isSignedIn() {
    return getAccount() != null;
  }

  /**
   * Checks if the current Google account has the required scopes for Play Games functionality.
   *
   * @return true if all required scopes are granted, false otherwise
   */
  public boolean hasRequiredScopes() {
    GoogleSignInAccount account = getAccount();
    if (account != null) {
      // With no scopes listed, the subset check always passes, so the result rests only on whether
      // an account is signed in.
      Scope[] requiredScopes = new Scope[]{};
      Set<Scope> requiredScopeSet = new HashSet<>();
      Collections.addAll(requiredScopeSet, requiredScopes);
      Set<Scope> grantedScopes = new HashSet<>(account.grantedScopes);
      return grantedScopes.containsAll(requiredScopeSet);
    }
    return false;
  }

  /**
   * Attempts an authorized operation that requires Google Play Games permissions. If the user has
   * not granted necessary scopes, displays a toast message instead of attempting the operation.
   *
   * <p>The operation is executed asynchronously; its completion is handled by an
   * ActivityResultHandler for the given host.</p>
   *
   * @param host host initiating the request
   * @param challengeNameResId Resource ID of the name sent with the request
   * @param requestCode value sent with the name
   */
  public void requestAuthorizedData(FragmentActivity host, int challengeNameResId, int requestCode) {
    // Without the scopes, only a long toast is shown and no request is sent.
    if (!hasRequiredScopes()) {
      Toast.makeText(context, R.string.games_not_signed_in, Toast.LENGTH_LONG).show();
      return;
    }

    // Already authorized - proceed with authorized operation
    GoogleSignInAccount rawAccount = getAccount();
    // The account is read again after the scope check; this fails fast if a sign-out happened
    // between the two reads.
    Objects.requireNonNull(rawAccount);

    // Create account-specific client
    GoogleApi client = new GamesClient(
        context,
        ClientFactory.buildOptions(rawAccount));

    // Get the challenge name from resources
    String challengeName =
        context.getString(challengeNameResId);

    TaskApiCall.Builder builder = TaskApiCall.builder();
    builder.remoteCall = new LeaderboardIntentCall(challengeName, requestCode);
    builder.methodKey = 6631;
    Task task = client.execute(0, builder.build());

    // Set callback for when the operation completes
    task.getClass();
    task.addOnSuccessListener(
        TaskExecutors.MAIN_THREAD, new ActivityResultHandler(host, 0));
  }
}
