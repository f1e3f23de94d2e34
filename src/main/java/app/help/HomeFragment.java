/*
 * Presents the help menu as a dialog whose layout is bound to a GameStorage. It routes the menu's
 * four buttons: three go to TutorialClickListener, for the tutorial, the tour and the
 * special-number intro, and one goes to ActionClickListener with the same storage. The listeners
 * use showFragment to close this dialog and swap the main menu content. The special-number path
 * keeps the dialog's view lifecycle as owner for its result listeners.
 */
package app.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.game.fragments.ActionClickListener;

import ads.config.GameStorage;

import java.util.Objects;

import com.dralenia.zahlenspiel2.lars.BR;
import com.dralenia.zahlenspiel2.lars.R;

import app.databinding.ActionButtonBinding;
import app.databinding.ActionButtonBindingImpl;

public class HomeFragment extends DialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view;
        final GameStorage storage;
        {
            // The binding is cast to its generated implementation so the code can register the
            // storage at index 0, assign it as playerModel and raise dirty bit 1. It then notifies
            // the gameStorage property and requests a rebind, which pushes storage values into the
            // layout.
            ActionButtonBinding viewBinding = (ActionButtonBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_choose_help, container, false);
            storage = new GameStorage(getContext());
            ((ActionButtonBindingImpl)viewBinding).updateRegistration(0, storage);
            ((ActionButtonBindingImpl)viewBinding).playerModel = storage;
            // The dirty flag is changed while holding the binding's monitor, so the update can't
            // interleave with other code that synchronizes on the binding.
            synchronized(((ActionButtonBindingImpl)viewBinding)) {
                ((ActionButtonBindingImpl)viewBinding).dirtyFlags |= 1L;
            }
            ((ActionButtonBindingImpl)viewBinding).notifyPropertyChanged(BR.gameStorage);
            ((ActionButtonBindingImpl)viewBinding).requestRebind();
            view = viewBinding.getRoot();
        }

        // Button ids don't match their roles here. action_instructions opens the tutorial (0),
        // action_reload opens the tour with the finish flag set (1), and action_undo starts the
        // special-number intro (2).
        Button btnInstructions = view.findViewById(R.id.action_instructions);
        btnInstructions.setOnClickListener(new TutorialClickListener(this, 0));

        Button btnIntro = view.findViewById(R.id.action_reload);
        btnIntro.setOnClickListener(new TutorialClickListener(this, 1));

        Button btnSpecial = view.findViewById(R.id.action_undo);
        btnSpecial.setOnClickListener(new TutorialClickListener(this, 2));

        Button btnStart = view.findViewById(R.id.action_leave);
        // action_leave is the only button handled outside this package. It gets code 4 and the
        // storage instance bound above.
        btnStart.setOnClickListener(new ActionClickListener(this, 4, storage));

        return view;
    }

    /**
     * Dismisses this dialog first. Nothing is added when the fragment passed in is already
     * added.
     */
    public final void showFragment(Fragment fragment){
        dismiss();

        final FragmentActivity activity = getActivity();

        if(!fragment.isAdded()) {
            FragmentManager manager = activity.getSupportFragmentManager();
            Objects.requireNonNull(manager);
            FragmentTransaction transaction = manager.beginTransaction();
            // Replace swaps whatever occupies the main menu frame, and addToBackStack(null) lets
            // Back bring that content back.
            transaction.replace(R.id.frame_main_menu_content, fragment);
            transaction.setReorderingAllowed(true);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
