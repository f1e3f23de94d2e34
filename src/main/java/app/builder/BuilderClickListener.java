package app.builder;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

import game.board.GameMode;

import java.util.Objects;

/**
 * click handler shared by the builder menu buttons; mode picks the action
 */
public final class BuilderClickListener implements View.OnClickListener {

    public final BuilderMenuFragment owner;

    public final int mode;
    
    public BuilderClickListener(final BuilderMenuFragment owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            // mode 0 starts PlayActivity in builder mode
            case 0:
            {
                BuilderMenuFragment fragment = this.owner;
                fragment.Z(false, false);
                Intent intent = new Intent(fragment.n(), PlayActivity.class);
                intent.putExtra("Mode", GameMode.MODE_BUILDER);
                fragment.Y(intent);
                break;
            }
            // every other mode opens a new BuilderFragment through a fragment transaction built by
            // hand
            default:
            {
                BuilderMenuFragment fragment = this.owner;
                fragment.Z(false, false);
                FragmentActivity activity = fragment.l();
                Fragment newFragment = new BuilderFragment();
                if (!newFragment.w())
                {
                    FragmentManager fm = activity.t();
                    // throws NullPointerException right away if the activity returns no fragment
                    // manager
                    Objects.requireNonNull(fm);
                    BackStackRecord transaction = new BackStackRecord(fm);
                    // this call is made only on API levels above 27
                    if (Build.VERSION.SDK_INT > 27)
                        transaction.j();
                    transaction.i(newFragment);
                    transaction.p = true;
                    transaction.c();
                    transaction.e(false);
                }
            }
        }
    }
}
