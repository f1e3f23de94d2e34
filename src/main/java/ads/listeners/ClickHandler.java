/*
 * Implements two click behaviours selected by the constructor. Mode 0 toggles Google sign-in: when
 * signed in, it signs out and resets the button through a mode-0 CallbackDispatcher. Otherwise it
 * checks service availability, builds games sign-in options that add the drive.appdata scope, and
 * launches a sign-in Intent through the ActivityResultLauncher, choosing the intent variant from
 * the client's availability. Mode 1 resolves an android:onClick method by name through reflection,
 * walking the view's Context wrappers, and caches the method and its receiver for later clicks.
 */
package ads.listeners;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.ActivityResultLauncher;

import app.adapter.ActionDispatcher;
import api.ApiOptions;
import app.availability.ApiAvailability;
import app.availability.ApiVersion;
import com.google.android.gms.common.internal.Preconditions;
import app.intents.SignInIntents;
import signin.SignInClient;
import helpers.PathBuilder;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class ClickHandler implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final Object argument;
    /**
     * In mode 0 these two fields hold the GoogleAccountHelper and the ActionDispatcher. In mode 1
     * they start null and, after the first click, cache the resolved Method and the Context it
     * belongs to.
     */
    public Object cachedMethod;
    public Object cachedReceiver;

    public ClickHandler(ActivityResultLauncher launcher, FragmentActivity activity, GoogleAccountHelper googleAccountHelper,
                        ActionDispatcher actionDispatcher) {
        this.mode = 0;
        this.target = launcher;
        this.argument = activity;
        this.cachedMethod = googleAccountHelper;
        this.cachedReceiver = actionDispatcher;
    }

    public ClickHandler(View view, String methodName) {
        this.mode = 1;
        this.target = view;
        this.argument = methodName;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        Object argument = this.argument;
        switch (mode) {
            case 0:
                GoogleAccountHelper googleAccountHelper = (GoogleAccountHelper) this.cachedMethod;

                if (googleAccountHelper.isSignedIn()) {
                    GoogleSignIn.getClient(googleAccountHelper.context, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                            .signOut()
                            .addOnCompleteListener(new CallbackDispatcher((ActionDispatcher) this.cachedReceiver, 0));
                    return;
                }

                ApiAvailability availability = ApiAvailability.INSTANCE;
                int requiredVersion = ApiVersion.REQUIRED;
                Activity activity = (Activity) argument;
                int result = availability.checkAvailability(activity, requiredVersion);

                // A nonzero availability result ends the click; only codes 1, 2, 3 and 9 show an
                // error dialog, using request code 4848, while other codes return silently.
                if (result != 0) {
                    if (result == 1 || result == 2 || result == 3 || result == 9) {
                        availability.getErrorDialog(activity, result, 4848, null).show();
                    }
                    return;
                }

                GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;

                Preconditions.checkNotNull(defaultOptions);

                // The default scopes are copied into a new set, so adding the app-data scope
                // leaves DEFAULT_GAMES_SIGN_IN unchanged.
                HashSet scopes = new HashSet(defaultOptions.scopes);
                boolean requestId = defaultOptions.idTokenRequested;
                String serverClientId = defaultOptions.serverClientId;
                Account account = defaultOptions.account;
                String hostedDomain = defaultOptions.hostedDomain;
                HashMap extensions = GoogleSignInOptions.extensionsMap(defaultOptions.extensions);
                String logSessionId = defaultOptions.logSessionId;
                Scope scope = new Scope("https://www.googleapis.com/auth/drive.appdata");
                Scope[] scopeArr = new Scope[0];

                scopes.add(scope);
                scopes.addAll(Arrays.asList(scopeArr));

                // If the games-lite scope is present, the games scope is removed, so the two are
                // never requested together.
                if (scopes.contains(GoogleSignInOptions.GAMES_LITE_SCOPE)) {
                    Scope gamesScope = GoogleSignInOptions.GAMES_SCOPE;
                    if (scopes.contains(gamesScope)) {
                        scopes.remove(gamesScope);
                    }
                }

                // The set already holds the app-data scope here, so it is never empty and the
                // openid scope is added whenever requestId is true.
                if (requestId && (account == null || !scopes.isEmpty())) {
                    scopes.add(GoogleSignInOptions.OPEN_ID_SCOPE);
                }

                // Apart from the merged scope list, every field is copied from the defaults.
                GoogleSignInOptions options = new GoogleSignInOptions(
                        3, new ArrayList(scopes), account, requestId, defaultOptions.serverAuthCodeRequested, defaultOptions.forceCodeForRefreshToken,
                        serverClientId, hostedDomain, extensions, logSessionId);
                SignInClient client = GoogleSignIn.getClient(googleAccountHelper.context, options);

                int clientAvailability = client.getAvailability();
                // Subtracting 1 shifts the cases: an availability of 3 lands in case 2 and
                // launches the fallback intent with the APPAUTH_SIGN_IN action, 4 lands in case 3
                // and launches the plain intent, and any other value launches an intent with the
                // NO_IMPL action.
                switch (clientAvailability - 1) {
                    case 2:
                        ApiOptions signInOptions = client.options;
                        Context context = client.context;
                        Object[] fallbackArgs = {};

                        SignInIntents.log.debug("getFallbackSignInIntent()", fallbackArgs);
                        Intent fallbackIntent = SignInIntents.createIntent(context, (GoogleSignInOptions) signInOptions);
                        fallbackIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                        ((ActivityResultLauncher) target).launch(fallbackIntent);
                        break;

                    case 3:
                        ((ActivityResultLauncher) target).launch(
                                SignInIntents.createIntent(client.context, (GoogleSignInOptions) client.options));
                        break;

                    default:
                        ApiOptions clientOptions = client.options;
                        Context clientContext = client.context;
                        Object[] noImplArgs = {};

                        SignInIntents.log.debug("getNoImplementationSignInIntent()", noImplArgs);
                        Intent noImplIntent = SignInIntents.createIntent(clientContext, (GoogleSignInOptions) clientOptions);
                        noImplIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                        ((ActivityResultLauncher) target).launch(noImplIntent);
                        break;
                }
                break;

            default:
                // The method is resolved lazily on the first click, and later clicks reuse the
                // cached method and receiver.
                if (((Method) this.cachedMethod) == null) {
                    View targetView = (View) target;
                    Context searchContext = targetView.getContext();
                    // The search starts at the view's context and follows getBaseContext through
                    // ContextWrapper layers, and the first unrestricted context with a public
                    // name(View) method wins. On reaching a context that is not a wrapper, the
                    // search sets null, so the next pass throws.
                    while (true) {
                        String methodName = (String) argument;
                        if (searchContext == null) {
                            int viewId = targetView.getId();
                            // The error names the view's resource entry when the view has an id,
                            // and adds nothing when it has none.
                            String idDescription = viewId == View.NO_ID ? "" : " with id '" + targetView.getContext().getResources().getResourceEntryName(viewId) + "'";
                            throw new IllegalStateException(PathBuilder.newBuilder("Could not find method ", methodName,
                                    "(View) in a parent or ancestor Context for android:onClick attribute defined on view ")
                                    .append(targetView.getClass()).append(idDescription).toString());
                        }
                        try {
                            if (!searchContext.isRestricted()) {
                                Method method = searchContext.getClass().getMethod(methodName, View.class);
                                if (method != null) {
                                    this.cachedMethod = method;
                                    this.cachedReceiver = searchContext;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException unused) {
                        }
                        if (searchContext instanceof ContextWrapper) {
                            searchContext = ((ContextWrapper) searchContext).getBaseContext();
                        } else {
                            searchContext = null;
                        }
                    }
                }
                try {
                    ((Method) this.cachedMethod).invoke((Context) this.cachedReceiver, view);
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
        }
    }
}
