/*
 * Sends scores to the games service through a GamesClient built for the signed-in account. Both
 * submit methods cast the two fields to an Activity and a GoogleAccountHelper, so they need an
 * instance built from an Activity. Each returns at once when signed out; otherwise submitScore
 * sends a single request, while submitGamePlayed first loads the current score and passes this
 * object to the success and failure handlers, which submit the result.
 */
package com.google.android.gms.internal.ads;

import com.dralenia.zahlenspiel2.lars.R;
import android.app.Activity;

import ads.listeners.GoogleAccountHelper;
import ads.listeners.SignInFailureHandler;
import ads.listeners.ViewStateHandler;
import app.games.SubmitRequest;
import games.ClientFactory;
import games.GamesClient;
import requests.TaskApiCall;

/**
 * One class, two roles. Built from an activity it submits leaderboard scores for the signed-in
 * account (p is the activity, q its GoogleAccountHelper). Built from a kind it only holds the
 * product (p) and offer token (q) of a purchase flow.
 */
public final class ScoreSubmitter {
    public Object p;
    public Object q;

    /**
     * The account helper is made once here and asked on every call, so each submit sees the
     * current sign-in state.
     */
    public ScoreSubmitter(Activity activity) {
        this.p = activity;
        this.q = new GoogleAccountHelper(activity);
    }

    /**
     * Leaves both fields null.
     */
    public ScoreSubmitter(int kind) {
    }

    /**
     * Submits score to the leaderboard named by the resource. Signed out, nothing is sent.
     */
    public void submitScore(int leaderboardResId, long score) {
        GoogleAccountHelper accountHelper = (GoogleAccountHelper) q;
        if (!accountHelper.isSignedIn()) {
            return;
        }
        Activity activity = (Activity) p;
        // A new client is built on every call from the account current at that moment.
        GamesClient client = new GamesClient(activity, ClientFactory.buildOptions(accountHelper.getAccount()));
        TaskApiCall.Builder builder = TaskApiCall.builder();
        // The leaderboard id is the string resource's text, resolved through the activity.
        builder.remoteCall = new SubmitRequest(activity.getString(leaderboardResId), 1, score);
        builder.methodKey = 6637;
        // The call is sent without waiting for or checking a result.
        client.execute(1, builder.build());
    }

    /**
     * Counts one more finished game: loads the player's all-time score on the games-played
     * leaderboard and submits it plus one (ViewStateHandler); if the load fails, 1 is submitted
     * (SignInFailureHandler). Signed out, nothing happens.
     */
    public void submitGamePlayed() {
        GoogleAccountHelper accountHelper = (GoogleAccountHelper) q;
        if (!accountHelper.isSignedIn()) {
            return;
        }
        Activity activity = (Activity) p;
        // Same sign-in check and per-call client as in submitScore.
        GamesClient client = new GamesClient(activity, ClientFactory.buildOptions(accountHelper.getAccount()));
        // time span 2 = all time, collection 0 = public
        client.loadCurrentPlayerScore(activity.getString(R.string.leaderboard_games_played), 2, 0)
                .addOnSuccessListener(new ViewStateHandler(this))
                .addOnFailureListener(new SignInFailureHandler(this, R.string.leaderboard_games_played, 1L));
    }
}
