/*
 * Inflates the play screen, points its three buttons at onClick and, on first start, shows the
 * help dialog over it. onClick branches on the view id: the level list replaces the main-menu
 * content and goes on the back stack, quick play starts PlayActivity with the QUICK mode extra,
 * and the builder menu opens as a dialog.
 */
package app.play;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.builder.BuilderMenuFragment;
import app.help.HelpFragment;
import app.levels.LevelSelectFragment;

import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

import game.board.GameMode;

import prefs.AdPrefs;

/**
 * Play screen of the main menu: the level list, a quick game or the mode builder. Until the
 * first-start help is finished (GLOBAL/SHOW_TUTORIAL_KEY) it is shown on top.
 */
public class PlayFragment extends Fragment implements View.OnClickListener {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_play, container, false);
        rootView.findViewById(R.id.play_levels_button).setOnClickListener(this);
        rootView.findViewById(R.id.play_quick_button).setOnClickListener(this);
        rootView.findViewById(R.id.play_builder_button).setOnClickListener(this);

        FragmentManager manager = getParentFragmentManager();
        // The flag defaults to true, so a fresh install shows the help; the tag lookup stops a
        // second copy opening when the view is created again, for example after rotation.
        if (AdPrefs.getBoolean(requireContext(), "GLOBAL", "SHOW_TUTORIAL_KEY", true)
                && manager.findFragmentByTag("FIRST_START_HELP_TAG") == null) {
            new HelpFragment().show(manager, "FIRST_START_HELP_TAG");
        }
        return rootView;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.play_levels_button) {
            // addToBackStack lets the back button return from the level list to this screen.
            getParentFragmentManager().beginTransaction()
                    .replace(R.id.frame_main_menu_content, new LevelSelectFragment())
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();
        } else if (id == R.id.play_quick_button) {
            Intent intent = new Intent(getContext(), PlayActivity.class);
            intent.putExtra("Mode", GameMode.QUICK);
            startActivity(intent);
        } else if (id == R.id.play_builder_button) {
            FragmentManager manager = getParentFragmentManager();
            // Checking the tag first stops a quick double tap from stacking two builder menus.
            if (manager.findFragmentByTag("BUILDER_MENU_TAG") == null) {
                new BuilderMenuFragment().show(manager, "BUILDER_MENU_TAG");
            }
        }
    }
}
