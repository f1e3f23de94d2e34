/*
 * Handles the two buttons of the builder menu dialog, each of which first dismisses the dialog.
 * Mode 0 starts PlayActivity in builder mode at once. Any other mode swaps a new BuilderFragment
 * into the main menu's content frame.
 */
package app.builder;

import android.content.Intent;
import android.os.Build;

import com.dralenia.zahlenspiel2.lars.R;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

import game.board.GameMode;

import java.util.Objects;

public final class BuilderClickListener implements View.OnClickListener {

    public final BuilderMenuFragment owner;

    /**
     * BuilderMenuFragment wires mode 0 to the settings button, which launches play, and mode 1 to
     * the help button, which opens the editor.
     */
    public final int mode;
    
    public BuilderClickListener(final BuilderMenuFragment owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
            {
                BuilderMenuFragment fragment = this.owner;
                fragment.dismiss();
                Intent intent = new Intent(fragment.getContext(), PlayActivity.class);
                intent.putExtra("Mode", GameMode.MODE_BUILDER);
                fragment.startActivity(intent);
                break;
            }
            default:
            {
                BuilderMenuFragment fragment = this.owner;
                fragment.dismiss();
                FragmentActivity activity = fragment.getActivity();
                Fragment newFragment = new BuilderFragment();
                if (!newFragment.isAdded())
                {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    Objects.requireNonNull(fm);
                    // Replacing the main menu content and putting the transaction on the back
                    // stack lets Back bring the earlier content back; reordering lets the fragment
                    // manager optimise the operations.
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.replace(R.id.frame_main_menu_content, newFragment);
                    transaction.setReorderingAllowed(true);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        }
    }
}
