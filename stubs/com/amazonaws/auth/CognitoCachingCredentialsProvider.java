// Stand-in for com.amazonaws.auth.CognitoCachingCredentialsProvider (AWS Cognito, not served): a
// plain holder; no credentials are fetched, the local Lambda replacement needs none.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {
    public final Context context;
    public final Regions region;

    public CognitoCachingCredentialsProvider(Context context, Regions region) {
        this.context = context;
        this.region = region;
    }
}
