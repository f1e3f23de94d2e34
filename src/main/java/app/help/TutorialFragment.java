/*
 * Shows a sample counter screen and builds a fresh sequence of prompts on each view creation. The
 * prompts point at the screen's title, its value text and its add, undo, redo and reset buttons,
 * and the sequence starts before the view is returned. onAttach needs the host to implement
 * HelpListener. onPause tears the sequence down, so the tour restarts from the first prompt only
 * when the view is created again.
 */
package app.help;

import app.adapter.CallbackAdapter;

import target.ViewTarget;

import ads.config.GameStorage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import sequence.StepSequencer;

import java.util.LinkedList;

import prompts.Prompt;

import callbacks.HelpListener;

import promptconfig.PromptOptions;

import promptconfig.PromptState;

import com.dralenia.zahlenspiel2.lars.R;

/**
 * Walks the user through the counter screen with nine prompts. They are held in a StepSequencer so
 * they can be dismissed and dropped when the fragment pauses.
 */
public class TutorialFragment extends Fragment {

    /**
     * Replaced in every onCreateView. onPause dismisses its current step and empties its queue,
     * and only a new view creation refills it.
     */
    public StepSequencer sequence;
    /**
     * Set from the host context in onAttach and cleared in onDetach, so it is null outside that
     * span.
     */
    public HelpListener listener;

    @Override
    public final void onAttach(Context context) {
        // The cast throws ClassCastException when the host context doesn't implement HelpListener,
        // before super.onAttach runs.
        listener = (HelpListener) context;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.tutorial_fragment, container, false);

        TextView title = view.findViewById(R.id.tutorial_counter_title);
        TextView text = view.findViewById(R.id.tutorial_counter_text);
        Button btnAdd = view.findViewById(R.id.tutorial_button_add);
        AppCompatImageButton btnUndo = view.findViewById(R.id.tutorial_button_undo);
        AppCompatImageButton btnRedo = view.findViewById(R.id.tutorial_button_redo);
        AppCompatImageButton btnReset = view.findViewById(R.id.tutorial_button_reset);

        FragmentActivity activity = requireActivity();

        // Every prompt gets the same settings: enabled, active, a null state value, and text size
        // 18 with unit 2. Only the title and target differ, and the last prompt has no target.
        PromptOptions options1 = new PromptOptions();
        PromptState state1 = new PromptState();
        options1.enabled = true;
        options1.title = getString(R.string.tutorial_welcome);
        state1.value = null;
        options1.active = true;
        options1.target = new ViewTarget(btnAdd);
        options1.textSize = 18;
        options1.textSizeUnit = 2;
        Prompt prompt1 = new Prompt(activity, options1, state1);

        PromptOptions options2 = new PromptOptions();
        PromptState state2 = new PromptState();
        options2.enabled = true;
        options2.title = getString(R.string.tutorial_cancel);
        state2.value = null;
        options2.active = true;
        options2.target = new ViewTarget(btnUndo);
        options2.textSize = 18;
        options2.textSizeUnit = 2;
        Prompt prompt2 = new Prompt(activity, options2, state2);

        PromptOptions options3 = new PromptOptions();
        PromptState state3 = new PromptState();
        options3.enabled = true;
        options3.title = getString(R.string.tutorial_redo);
        state3.value = null;
        options3.active = true;
        options3.target = new ViewTarget(btnRedo);
        options3.textSize = 18;
        options3.textSizeUnit = 2;
        Prompt prompt3 = new Prompt(activity, options3, state3);

        PromptOptions options4 = new PromptOptions();
        PromptState state4 = new PromptState();
        options4.enabled = true;
        options4.title = getString(R.string.tutorial_reset);
        state4.value = null;
        options4.active = true;
        options4.target = new ViewTarget(btnReset);
        options4.textSize = 18;
        options4.textSizeUnit = 2;
        Prompt prompt4 = new Prompt(activity, options4, state4);

        PromptOptions options5 = new PromptOptions();
        PromptState state5 = new PromptState();
        options5.enabled = true;
        options5.title = getString(R.string.tutorial_title);
        state5.value = null;
        options5.active = true;
        options5.target = new ViewTarget(title);
        options5.textSize = 18;
        options5.textSizeUnit = 2;
        Prompt prompt5 = new Prompt(activity, options5, state5);

        PromptOptions options6 = new PromptOptions();
        PromptState state6 = new PromptState();
        options6.enabled = true;
        options6.title = getString(R.string.tutorial_value);
        state6.value = null;
        options6.active = true;
        // Prompts 6, 7 and 8 all target this same value text view with different titles, queued in
        // that order.
        options6.target = new ViewTarget(text);
        options6.textSize = 18;
        options6.textSizeUnit = 2;
        Prompt prompt6 = new Prompt(activity, options6, state6);

        PromptOptions options7 = new PromptOptions();
        PromptState state7 = new PromptState();
        options7.enabled = true;
        options7.title = getString(R.string.tutorial_min);
        state7.value = null;
        options7.active = true;
        options7.target = new ViewTarget(text);
        options7.textSize = 18;
        options7.textSizeUnit = 2;
        Prompt prompt7 = new Prompt(activity, options7, state7);

        PromptOptions options8 = new PromptOptions();
        PromptState state8 = new PromptState();
        options8.enabled = true;
        options8.title = getString(R.string.tutorial_max);
        state8.value = null;
        options8.active = true;
        options8.target = new ViewTarget(text);
        options8.textSize = 18;
        options8.textSizeUnit = 2;
        Prompt prompt8 = new Prompt(activity, options8, state8);

        // The last prompt has no target view and reports back to this fragment
        PromptOptions options9 = new PromptOptions();
        PromptState state9 = new PromptState();
        options9.enabled = true;
        options9.title = getString(R.string.tutorial_finish);
        state9.value = null;
        options9.active = true;
        options9.textSize = 18;
        options9.textSizeUnit = 2;
        // This is the only prompt that gets a callback, so it is the one that reports back to this
        // fragment.
        options9.callback = new CallbackAdapter(this);
        Prompt prompt9 = new Prompt(activity, options9, state9);

        sequence = new StepSequencer(2);

        // steps is used as a raw LinkedList. The order of the add calls below is the order in
        // which the nine prompts are queued.
        LinkedList steps = (LinkedList) sequence.steps;
        steps.add(prompt1);
        steps.add(prompt2);
        steps.add(prompt3);
        steps.add(prompt4);
        steps.add(prompt5);
        steps.add(prompt6);
        steps.add(prompt7);
        steps.add(prompt8);
        steps.add(prompt9);

        // Start showing the prompts in order
        sequence.start();

        return view;
    }

    @Override
    public final void onDetach() {
        // Drops the host reference so a detached fragment doesn't keep the activity.
        this.listener = null;
        super.onDetach();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // sequence stays null when onPause runs before any view has been created.
        if(sequence != null){
            // current is cast to Prompt, which holds because only Prompt objects are added to the
            // steps.
            if(sequence.current != null){
                ((Prompt) sequence.current).dismiss();
            }
            LinkedList steps = (LinkedList) sequence.steps;
            // Clearing the queue means resuming doesn't continue the tour. The next onCreateView
            // builds a new sequencer with all nine prompts.
            if(!steps.isEmpty()){
                steps.clear();
            }
        }
    }
}
