/*
 * A DrawableButton that builds an ActionDispatcher in its constructor and switches to the sign-out
 * icon and label when the given helper reports the required scopes.
 */
package com.dralenia.zahlenspiel2.lars.ui.views;

import app.adapter.ActionDispatcher;

import ads.listeners.GoogleAccountHelper;

import android.content.Context;
import android.util.AttributeSet;

import com.dralenia.zahlenspiel2.lars.R;

public class PlayGamesLoginButton extends DrawableButton
{
    public final ActionDispatcher clickHandler;

    public PlayGamesLoginButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        clickHandler = new ActionDispatcher(this, 14);
    }

    public void setPlayGamesServicesClient(GoogleAccountHelper helper)
    {
        // Only switches one way: when the scopes are missing, the icon and text stay as they were.
        if (helper.hasRequiredScopes())
        {
            setDrawableStart(R.drawable.ic_signout);
            setText(R.string.BUTTON_SIGN_OUT);
        }
    }
}
