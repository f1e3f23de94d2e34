/*
 * Handles the confirming button of the rating prompt: it stores false under
 * APPRATER/SHOW_DIALOG_KEY and then opens the store page for this app's package name.
 */
package app.io;

import android.content.Context;
import android.content.DialogInterface;

import app.ui.AppComponents;

import prefs.AdPrefs;

import store.StoreLauncher;

/**
 * Rating prompt "rate now" (kind 3): opens the app's own store page; the prompt is not shown again.
 */
public final class ConfirmListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public ConfirmListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // owner must be an AppComponents, or the cast throws ClassCastException before anything is
        // stored.
        Context context = ((AppComponents) owner).context;
        // The flag is written before the store is launched, so the prompt stays off even if the
        // launch throws.
        AdPrefs.putBoolean(context, "APPRATER", "SHOW_DIALOG_KEY", false);
        new StoreLauncher(context).launch(context.getPackageName());
    }
}
