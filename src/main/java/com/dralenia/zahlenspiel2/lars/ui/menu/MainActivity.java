/*
 * Runs the main menu activity: on a fresh start it counts launches to decide on a rating dialog,
 * hands the root content view to a GamesClient call for a signed-in account, requests a consent
 * update and places the menu fragment. onStart creates a BillingManager and onStop ends its client
 * connection and drops it, so one exists only while the activity is started. refreshMainMenu runs
 * a DispatchRunnable for the menu fragment on its UI thread, and popBackStack pops the fragment
 * back stack; both swallow any exception.
 */
package com.dralenia.zahlenspiel2.lars.ui.menu;

import app.adapter.CallbackAdapter;

import api.GoogleApi;

import app.billing.BillingManager;
import app.billing.DispatchRunnable;
import app.billing.GameCallback;

import callbacks.HelpListener;
import callbacks.MenuRefreshListener;

import billingclient.PlayBillingClient;

import consent.ConsentInformationProvider;
import consent.ConsentManager;

import consentrequest.ConsentRequest;

import app.ui.AppComponents;

import app.ui2.WordGameFragment;

import games.GamesClient;

import games.ClientFactory;

import ads.listeners.GameCallbacks;

import prefs.AdPrefs;

import requests.TaskApiCall;

import signin.Storage;

import com.google.android.gms.common.internal.Preconditions;

import games.SetViewForPopupsCall;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.ui.BaseActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity implements MenuRefreshListener, HelpListener
{
    /**
     * Created in onStart only when null and set back to null in onStop, so each start after a stop
     * builds a new manager.
     */
    public BillingManager signInHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        View decorView = getWindow().getDecorView();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // On recreation everything below is skipped: the launch count is not increased, and the
        // fragment manager restores the existing menu fragment instead of a second one being
        // added.
        if (savedInstanceState != null)
        {
            return;
        }

        // Stores the first launch time in milliseconds only once; -1 marks that no value was
        // stored yet.
        if( getSharedPreferences("APPRATER", Context.MODE_PRIVATE).getLong("FIRST_LAUNCH_DAY_KEY", -1) == -1)
        {
            AdPrefs.putLong(this, "APPRATER", "FIRST_LAUNCH_DAY_KEY", System.currentTimeMillis() );
        }

        long firstLaunchDay = getSharedPreferences("APPRATER", Context.MODE_PRIVATE).getLong("FIRST_LAUNCH_DAY_KEY", -1);
        // The rating dialog is only considered once at least seven days (604,800,000 ms) have
        // passed since the first launch.
        if(  firstLaunchDay != -1 && System.currentTimeMillis() >= firstLaunchDay + TimeUnit.MILLISECONDS.convert(7, TimeUnit.DAYS))
        {
            // Read before this launch is counted, because the increment happens further down.
            long timesLaunched = getSharedPreferences("APPRATER", Context.MODE_PRIVATE).getInt("TIMES_LAUNCHED_KEY", 0);
            long times = 12;
            if( timesLaunched >= times )
            {
                // With times = 12 the dialog is shown when the stored count is 12, 24, 36 and so
                // on: 24 gives (24 - 12) % 12 = 0, while 25 gives 1.
                if ((timesLaunched - times) % times == 0)
                {
                    // Defaults to true, so the dialog stays enabled until false is stored under
                    // SHOW_DIALOG_KEY.
                    boolean showDialog = getSharedPreferences("APPRATER", Context.MODE_PRIVATE).getBoolean("SHOW_DIALOG_KEY", true);
                    if (showDialog)
                    {
                        new AppComponents(this).showInfoDialog();
                    }
                }
            }
        }

        // Reads the stored count again and adds one on every fresh launch, whether or not the
        // seven days have passed or the dialog was shown.
        AdPrefs.putInt(this, "APPRATER", "TIMES_LAUNCHED_KEY", getSharedPreferences("APPRATER", Context.MODE_PRIVATE).getInt("TIMES_LAUNCHED_KEY", 0) + 1);

        Storage accountStorage = Storage.getInstance(this);
        GoogleSignInAccount account;
        synchronized (accountStorage)
        {
            account = (GoogleSignInAccount) accountStorage.account;
        }
        if( account != null )
        {
            // no extra scopes are required beyond the signed-in account
            Scope[] scopes = new Scope[0];
            // containsAll on an empty set returns true, so any signed-in account passes this
            // check.
            HashSet<Scope> requiredScopes = new HashSet<>();
            Collections.addAll(requiredScopes, scopes);
            if (new HashSet<>(account.grantedScopes).containsAll(requiredScopes))
            {
                // Reads the account from Storage again instead of reusing account; checkNotNull
                // throws if it has been cleared in the meantime.
                Storage signedInStorage = Storage.getInstance(this);
                GoogleSignInAccount signedInAccount;
                synchronized (signedInStorage)
                {
                    signedInAccount = (GoogleSignInAccount) signedInStorage.account;
                }
                Preconditions.checkNotNull(signedInAccount, "GoogleSignInAccount must not be null");
                // Builds a GamesClient from options for the signed-in account and executes one
                // SetViewForPopupsCall built around the activity's root content view.
                GoogleApi client = new GamesClient(this, ClientFactory.buildOptions(signedInAccount));
                View contentView = findViewById(android.R.id.content);
                TaskApiCall.Builder builder = TaskApiCall.builder();
                builder.remoteCall = new SetViewForPopupsCall(contentView, 9);
                builder.methodKey = 6617;
                client.execute(1, builder.build());
            }
        }

        // Any exception during the consent request is caught and ignored, so the fragment setup
        // below still runs.
        try
        {
            // tagUnderAge is set on a first ConsentRequest, which is then handed to a second
            // ConsentRequest's constructor to produce the params that are sent.
            ConsentRequest paramsBuilder = new ConsentRequest(0);
            paramsBuilder.tagUnderAge = false;
            ConsentRequest params = new ConsentRequest(paramsBuilder);
            // The provider's result is cast to ConsentManager; a ClassCastException here ends up
            // in the empty catch.
            ConsentManager consentInformation = (ConsentManager) ((ConsentInformationProvider) ConsentManager.getInstance(this).provider).get();
            consentInformation.requestConsentInfoUpdate(this, params, new GameCallback(this, 1, consentInformation), new GameCallbacks(4));
        }
        catch (Exception ex){}

        WordGameFragment fragment = new WordGameFragment();
        // Removes any fragment already tagged MAIN_MENU_TAG before adding the new one, so the tag
        // refers to a single fragment.
        Fragment oldFragment = getSupportFragmentManager().findFragmentByTag("MAIN_MENU_TAG");
        if (oldFragment != null)
        {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(oldFragment);
            ft.commit();
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Added without addToBackStack, so popBackStack does not remove the menu.
        ft.add( R.id.frame_main_menu_content, fragment, "MAIN_MENU_TAG" );
        // commit is asynchronous, so findFragmentByTag returns the new fragment only after the
        // transaction has run.
        ft.commit();
    }

    @Override
    public final void onStart()
    {
        super.onStart();

        if( signInHelper == null)
        {
            signInHelper = new BillingManager(MainActivity.this, new CallbackAdapter(MainActivity.this), false);
        }
    }

    @Override
    public final void onStop()
    {
        super.onStop();

        // Ends the client connection through a local copy, then clears the field so the next
        // onStart creates a new manager.
        BillingManager helper = signInHelper;
        if( helper != null )
        {
            ((PlayBillingClient) helper.client).endConnection();
            signInHelper = null;
        }
    }

    @Override
    public final void refreshMainMenu()
    {
        // The cast relies on MAIN_MENU_TAG holding the WordGameFragment added in onCreate; the
        // result is null while no fragment is attached under that tag.
        WordGameFragment wordGameFragment = (WordGameFragment) getSupportFragmentManager().findFragmentByTag("MAIN_MENU_TAG");
        try
        {
            // The getActivity check avoids requireActivity's IllegalStateException when the
            // fragment is detached; any other exception is swallowed below.
            if( wordGameFragment != null && wordGameFragment.getActivity() != null )
            {
                // runOnUiThread runs the runnable at once on the UI thread and posts it from any
                // other thread.
                wordGameFragment.requireActivity().runOnUiThread(new DispatchRunnable(wordGameFragment, 3));
            }
        }
        catch (Exception ex)
        {
        }
    }

    public final void popBackStack()
    {
        try
        {
            FragmentManager fm = getSupportFragmentManager();
            // popBackStack is asynchronous and does nothing when the back stack is empty; an
            // IllegalStateException thrown after state has been saved is swallowed.
            fm.popBackStack();
        }
        catch (Exception ex){}
    }
}
