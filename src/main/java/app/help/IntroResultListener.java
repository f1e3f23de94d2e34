/*
 * Continues the special-number intro as a chain of dialogs. Each listener waits for one result key
 * and carries a step. When that key arrives, it builds the next SpecialNumberDialog, registers a
 * new listener with the following step under the next dialog's tag, and shows the dialog. The
 * chain runs from intro to hidden to blocked to counter. The counter dialog gets no listener, so
 * the chain ends there. Every listener is tied to the HomeFragment's view lifecycle.
 */
package app.help;

import app.game.fragments.SpecialNumberDialog;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Lifecycle;

import com.dralenia.zahlenspiel2.lars.R;

import helpers.PathBuilder;

public final class IntroResultListener implements FragmentResultListener {

    /**
     * Step 0 expects the intro key and step 1 the hidden key. Any other step expects the blocked
     * key. In every step, a request key other than the expected one is ignored.
     */
    public final int step;
    public final HomeFragment fragment;

    public IntroResultListener(HomeFragment fragment, int step){
        this.step = step;
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {

        switch(step){

            case 0:
            // With step 0, a different key skips the whole block and reaches break with nothing
            // shown.
            if(requestKey.equals("SPECIAL_NUMBER_INTRO_TAG")){

                Bundle args = new Bundle();
                args.putInt("SPECIAL_NUMBER_TITLE_ID_KEY", R.string.special_number_title);
                args.putInt("SPECIAL_NUMBER_TEXT_ID_KEY", R.string.special_number_ui);
                // NEXT_ACTION_KEY names the stage after this dialog, here blocked, while the
                // dialog itself is tagged hidden. The same one-ahead naming holds in step 1.
                args.putString("NEXT_ACTION_KEY", "NEXT_ACTION_BLOCKED");

                final SpecialNumberDialog HiddenSpecialDialog = new SpecialNumberDialog();
                HiddenSpecialDialog.setArguments(args);

                // The listener for the hidden key is registered before the dialog is shown.
                // Registering again on the same key and manager replaces the earlier listener, so
                // a second tap doesn't add a second one.
                fragment.getParentFragmentManager().setFragmentResultListener(
                        "SPECIAL_NUMBER_HIDDEN_TAG",
                        fragment.getViewLifecycleOwner(),
                        new IntroResultListener(fragment, 1)
                );

                FragmentActivity activity = fragment.requireActivity();
                // INITIALIZED is the lowest state above DESTROYED, so this check only skips an
                // activity that is already destroyed.
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = PathBuilder.newTransaction(manager, manager);
                    // When a fragment with this tag already exists, for example because the same
                    // result arrived twice, no second copy is shown.
                    if(activity.getSupportFragmentManager().findFragmentByTag("SPECIAL_NUMBER_HIDDEN_TAG") == null) {
                        transaction.setReorderingAllowed(true);
                        transaction.addToBackStack(null);
                        // show(transaction, tag) adds the dialog under the tag and commits the
                        // transaction, so the back-stack entry is recorded with it.
                        HiddenSpecialDialog.show(transaction, "SPECIAL_NUMBER_HIDDEN_TAG");
                    }
                }
            }
            break;

            case 1:
            if(requestKey.equals("SPECIAL_NUMBER_HIDDEN_TAG")){
                Bundle args = new Bundle();
                args.putInt("SPECIAL_NUMBER_TITLE_ID_KEY", R.string.special_number_actions_title);
                args.putInt("SPECIAL_NUMBER_TEXT_ID_KEY", R.string.special_number_actions_text);
                // From this stage on, the dialogs also get an image resource, which the intro and
                // hidden dialogs don't.
                args.putInt("SPECIAL_NUMBER_IMAGE_ID_KEY", R.drawable.ic_reset_circle);
                args.putString("NEXT_ACTION_KEY", "NEXT_ACTION_COUNTER");

                final SpecialNumberDialog BlockedSpecialDialog = new SpecialNumberDialog();
                BlockedSpecialDialog.setArguments(args);

                fragment.getParentFragmentManager().setFragmentResultListener(
                        "SPECIAL_NUMBER_BLOCKED_TAG",
                        fragment.getViewLifecycleOwner(),
                        new IntroResultListener(fragment, 2)
                );

                FragmentActivity activity = fragment.requireActivity();
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = PathBuilder.newTransaction(manager, manager);
                    if(activity.getSupportFragmentManager().findFragmentByTag("SPECIAL_NUMBER_BLOCKED_TAG") == null) {
                        transaction.setReorderingAllowed(true);
                        transaction.addToBackStack(null);
                        BlockedSpecialDialog.show(transaction, "SPECIAL_NUMBER_BLOCKED_TAG");
                    }
                }
            }
            break;

            default:
            {
                // Any step other than 0 or 1 lands here, and only the blocked key leads to the
                // final dialog.
                if(requestKey.equals("SPECIAL_NUMBER_BLOCKED_TAG")){
                    Bundle args = new Bundle();
                    args.putInt("SPECIAL_NUMBER_TITLE_ID_KEY", R.string.special_number_counter_title);
                    args.putInt("SPECIAL_NUMBER_TEXT_ID_KEY", R.string.special_number_ui_counter);
                    // No NEXT_ACTION_KEY is set and no further result listener is registered,
                    // which makes the counter dialog the last stage.
                    args.putInt("SPECIAL_NUMBER_IMAGE_ID_KEY", R.drawable.ic_edit_circle);

                    final SpecialNumberDialog CounterSpecialDialog = new SpecialNumberDialog();
                    CounterSpecialDialog.setArguments(args);

                    FragmentActivity activity = fragment.requireActivity();
                    if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                        FragmentManager manager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = PathBuilder.newTransaction(manager, manager);
                        // The tag checked and used here is the counter tag. No listener anywhere
                        // in this chain waits for it.
                        if(activity.getSupportFragmentManager().findFragmentByTag("SPECIAL_NUMBER_COUNTER_TAG") == null) {
                            transaction.setReorderingAllowed(true);
                            transaction.addToBackStack(null);
                            CounterSpecialDialog.show(transaction, "SPECIAL_NUMBER_COUNTER_TAG");
                        }
                    }
                }
            }
            break;
        }
    }
}
