/*
 * On creation, constructs a GameStorage with this activity and turns the window fullscreen when
 * the FULLSCREEN_KEY flag in the GLOBAL preferences is true; the flag defaults to false.
 */
package com.dralenia.zahlenspiel2.lars.ui;

import ads.config.GameStorage;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import prefs.AdPrefs;

public class BaseActivity extends FragmentActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        new GameStorage(this);

        if (AdPrefs.getBoolean(this, "GLOBAL", "FULLSCREEN_KEY", false))
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
