/*
 * Builds a guided tour of nineteen help prompts over the coach layout and shows them one after
 * another. onAttach keeps the host as a HelpListener. onCreateView inflates the layout, looks up
 * the target views, configures one PromptOptions and PromptState per prompt, queues the prompts in
 * a StepSequencer and starts it. Some prompts carry dismiss listeners that act on views from
 * earlier prompts, and the last one hands control to ActionDispatcher. onPause dismisses the
 * visible prompt and empties the queue, and onDetach drops the listener.
 */
package app.help;

import app.io.ToggleGroupAction;

import target.ViewTarget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;

import com.dralenia.zahlenspiel2.lars.R;

import app.adapter.ActionDispatcher;

import sequence.StepSequencer;

import java.util.LinkedList;

import storage.ViewPairListener;

import prompts.Prompt;

import callbacks.HelpListener;

import promptconfig.PromptOptions;

import promptconfig.PromptState;

// Walks the user through the screen with a queue of help prompts.
public class TourFragment extends Fragment
{
  // The attached host, seen through its listener interface.
  //
  public HelpListener listener;

  /**
   * This stays null until onCreateView has built and queued every prompt, which is why the stop path checks
   * it.
   */
  public StepSequencer stepQueue;

  /**
   * The cast throws ClassCastException if the context does not implement HelpListener.
   */
  @Override
  public final void onAttach(final Context context)
  {
    // Keeps the host as listener.
    //
    this.listener = (HelpListener) context;
    // The listener is stored before super.onAttach runs, so a host of the wrong type fails before
    // any attach work of the base class.
    super.onAttach(context);
  }

  /**
   * Builds and starts the whole tour each time the view is created. It calls requireActivity and
   * getString, which need the fragment attached, as it is during onCreateView.
   */
  @Override
  public final View onCreateView(final LayoutInflater inflater,
      final ViewGroup container, final Bundle savedInstanceState) {
    // With attachToRoot false, the inflated layout is returned rather than the container. The
    // container is only used for layout parameters.
    final var root = inflater.inflate(R.layout.fragment_coach, container,
        false);

    // Every lookup is made on the freshly inflated root, so these ids must exist in
    // fragment_coach; no result is checked for null before it is wrapped in a ViewTarget.
    final TextView tText1 = root.findViewById(R.id.tText1);
    final TextView tText2 = root.findViewById(R.id.tText2);
    final TextView tText3 = root.findViewById(R.id.tText3);

    // buttons the prompts point at
    //
    final AppCompatImageButton btn_focus = root.findViewById(R.id.btn_focus);
    final AppCompatImageButton btn_search = root.findViewById(R.id.btn_search);
    final AppCompatImageButton btn_theme = root.findViewById(R.id.btn_theme);
    final AppCompatImageButton btn_flip = root.findViewById(R.id.btn_flip);
    final AppCompatImageButton btn_sound = root.findViewById(R.id.btn_sound);

    // toggle targets
    //
    final LinearLayout toggle_home = root.findViewById(R.id.toggle_home);
    final LinearLayout toggle_vars = root.findViewById(R.id.toggle_vars);
    final LinearLayout toggle_filter = root.findViewById(R.id.toggle_filter);
    final LinearLayout toggle_options = root.findViewById(R.id.toggle_options);

    // These eight text views are targets in pairs: root and prefix, with and definition, verb head
    // and verb definition, prime parts and other parts.
    final TextView tRoot = root.findViewById(R.id.tRoot);
    final TextView tPrefix = root.findViewById(R.id.tPrefix);
    final TextView tWith = root.findViewById(R.id.tWith);
    final TextView tDef = root.findViewById(R.id.tDef);
    final TextView tVerbhead = root.findViewById(R.id.tVerbhead);
    final TextView tVerbDef = root.findViewById(R.id.tVerbDef);
    final TextView tPrimeParts = root.findViewById(R.id.tPrimeParts);
    final TextView tOtherParts = root.findViewById(R.id.tOtherParts);

    // build the prompts, one per target view
    //
    final var activity1 = requireActivity();
    // Every prompt sets the same enabled, single shot, null callback and offset 18 by 2 values.
    // Only the title, target and dismiss listener differ, so a change to placement has to be made
    // in all nineteen blocks.
    final var options1 = new PromptOptions();
    final var state1 = new PromptState();
    options1.enabled = true;
    // Titles are resolved to plain strings once, here, while the view is built.
    options1.title = getString(R.string.helpMiscText);
    // callback stays null on every prompt, so the only follow-up actions come through
    // dismissListener.
    state1.callback = null;
    options1.singleShot = true;
    options1.target = new ViewTarget(toggle_home);
    options1.offsetX = 18;
    options1.offsetY = 2;
    // Each Prompt gets its own options and state objects; none of them is shared between prompts.
    final var prompt1 = new Prompt(activity1, options1, state1);

    // requireActivity is called again for every prompt and returns the same attached host each
    // time; it throws IllegalStateException only if the fragment were detached.
    final var activity2 = requireActivity();
    final var options2 = new PromptOptions();
    final var state2 = new PromptState();
    options2.enabled = true;
    options2.title = getString(R.string.helpRoot);
    state2.callback = null;
    options2.singleShot = true;
    options2.target = new ViewTarget(tRoot);
    options2.offsetX = 18;
    options2.offsetY = 2;
    final var prompt2 = new Prompt(activity2, options2, state2);

    final var activity3 = requireActivity();
    final var options3 = new PromptOptions();
    final var state3 = new PromptState();
    options3.enabled = true;
    options3.title = getString(R.string.helpPrefix);
    state3.callback = null;
    options3.singleShot = true;
    options3.target = new ViewTarget(tPrefix);
    options3.offsetX = 18;
    options3.offsetY = 2;
    // DismissBackgroundListener is built with 0 here, 1 for the verb pair and 2 for the parts
    // pair. Each pair has its own value.
    options3.dismissListener = new DismissBackgroundListener(tRoot, tPrefix, 0);
    final var prompt3 = new Prompt(activity3, options3, state3);

    final var activity4 = requireActivity();
    final var options4 = new PromptOptions();
    final var state4 = new PromptState();
    options4.enabled = true;
    options4.title = getString(R.string.helpWith);
    state4.callback = null;
    options4.singleShot = true;
    options4.target = new ViewTarget(tWith);
    options4.offsetX = 18;
    options4.offsetY = 2;
    // Prompt 4 targets tWith and has no dismiss listener; the tWith and tDef pair is handed over
    // only when prompt 5 is dismissed.
    final var prompt4 = new Prompt(activity4, options4, state4);

    final var activity5 = requireActivity();
    final var options5 = new PromptOptions();
    final var state5 = new PromptState();
    options5.enabled = true;
    options5.title = getString(R.string.helpDefinition);
    state5.callback = null;
    options5.singleShot = true;
    options5.target = new ViewTarget(tDef);
    options5.offsetX = 18;
    options5.offsetY = 2;
    // ViewPairListener gets the earlier view first, then 5, then this prompt's own target; prompt
    // 9 uses the same shape for the parts pair.
    options5.dismissListener = new ViewPairListener(tWith, 5, tDef);
    final var prompt5 = new Prompt(activity5, options5, state5);

    final var activity6 = requireActivity();
    final var options6 = new PromptOptions();
    final var state6 = new PromptState();
    options6.enabled = true;
    options6.title = getString(R.string.helpVerbhead);
    state6.callback = null;
    options6.singleShot = true;
    options6.target = new ViewTarget(tVerbhead);
    options6.offsetX = 18;
    options6.offsetY = 2;
    final var prompt6 = new Prompt(activity6, options6, state6);

    final var activity7 = requireActivity();
    final var options7 = new PromptOptions();
    final var state7 = new PromptState();
    options7.enabled = true;
    options7.title = getString(R.string.helpVerbDef);
    state7.callback = null;
    options7.singleShot = true;
    options7.target = new ViewTarget(tVerbDef);
    options7.offsetX = 18;
    options7.offsetY = 2;
    options7.dismissListener = new DismissBackgroundListener(tVerbhead, tVerbDef, 1);
    final var prompt7 = new Prompt(activity7, options7, state7);

    final var activity8 = requireActivity();
    final var options8 = new PromptOptions();
    final var state8 = new PromptState();
    options8.enabled = true;
    options8.title = getString(R.string.helpPrimes);
    state8.callback = null;
    options8.singleShot = true;
    options8.target = new ViewTarget(tPrimeParts);
    options8.offsetX = 18;
    options8.offsetY = 2;
    final var prompt8 = new Prompt(activity8, options8, state8);

    final var activity9 = requireActivity();
    final var options9 = new PromptOptions();
    final var state9 = new PromptState();
    options9.enabled = true;
    options9.title = getString(R.string.helpOthers);
    state9.callback = null;
    options9.singleShot = true;
    options9.target = new ViewTarget(tOtherParts);
    options9.offsetX = 18;
    options9.offsetY = 2;
    options9.dismissListener = new ViewPairListener(tPrimeParts, 5, tOtherParts);
    final var prompt9 = new Prompt(activity9, options9, state9);

    final var activity10 = requireActivity();
    final var options10 = new PromptOptions();
    final var state10 = new PromptState();
    options10.enabled = true;
    options10.title = getString(R.string.helpDotInfo);
    state10.callback = null;
    options10.singleShot = true;
    options10.target = new ViewTarget(btn_search);
    options10.offsetX = 18;
    options10.offsetY = 2;
    // This prompt targets btn_search, but its dismiss listener acts on tPrimeParts and
    // tOtherParts, the views from prompts 8 and 9.
    options10.dismissListener = new DismissBackgroundListener(tPrimeParts, tOtherParts, 2);
    final var prompt10 = new Prompt(activity10, options10, state10);

    final var activity11 = requireActivity();
    final var options11 = new PromptOptions();
    final var state11 = new PromptState();
    options11.enabled = true;
    options11.title = getString(R.string.helpActionBarAction);
    state11.callback = null;
    options11.singleShot = true;
    // Prompts 10 to 14 and 18 point at the action buttons in this order: search, focus, theme
    // twice, flip, then sound.
    options11.target = new ViewTarget(btn_focus);
    options11.offsetX = 18;
    options11.offsetY = 2;
    // Only the vars, filter and options toggles are handed over. toggle_home, the target of prompt
    // 1, is not included.
    options11.dismissListener = new ToggleGroupAction(
        toggle_vars, toggle_filter, toggle_options);
    final var prompt11 = new Prompt(activity11, options11, state11);

    final var activity12 = requireActivity();
    final var options12 = new PromptOptions();
    final var state12 = new PromptState();
    options12.enabled = true;
    options12.title = getString(R.string.helpQuickRefUses);
    state12.callback = null;
    options12.singleShot = true;
    options12.target = new ViewTarget(btn_theme);
    options12.offsetX = 18;
    options12.offsetY = 2;
    final var prompt12 = new Prompt(activity12, options12, state12);

    final var activity13 = requireActivity();
    final var options13 = new PromptOptions();
    final var state13 = new PromptState();
    options13.enabled = true;
    options13.title = getString(R.string.helpQuickRefAlt);
    state13.callback = null;
    options13.singleShot = true;
    // Prompts 12 and 13 both point at btn_theme and differ only in title, so the user sees two
    // steps in a row on the same button.
    options13.target = new ViewTarget(btn_theme);
    options13.offsetX = 18;
    options13.offsetY = 2;
    final var prompt13 = new Prompt(activity13, options13, state13);

    final var activity14 = requireActivity();
    final var options14 = new PromptOptions();
    final var state14 = new PromptState();
    options14.enabled = true;
    options14.title = getString(R.string.helpSoundAction);
    state14.callback = null;
    options14.singleShot = true;
    options14.target = new ViewTarget(btn_flip);
    options14.offsetX = 18;
    options14.offsetY = 2;
    final var prompt14 = new Prompt(activity14, options14, state14);

    final var activity15 = requireActivity();
    final var options15 = new PromptOptions();
    final var state15 = new PromptState();
    options15.enabled = true;
    options15.title = getString(R.string.helpRating4);
    state15.callback = null;
    options15.singleShot = true;
    // Prompts 15 to 17 point at the three plain text views tText1, tText2 and tText3 in order.
    options15.target = new ViewTarget(tText1);
    options15.offsetX = 18;
    options15.offsetY = 2;
    final var prompt15 = new Prompt(activity15, options15, state15);

    final var activity16 = requireActivity();
    final var options16 = new PromptOptions();
    final var state16 = new PromptState();
    options16.enabled = true;
    options16.title = getString(R.string.helpRating3);
    state16.callback = null;
    options16.singleShot = true;
    options16.target = new ViewTarget(tText2);
    options16.offsetX = 18;
    options16.offsetY = 2;
    final var prompt16 = new Prompt(activity16, options16, state16);

    final var activity17 = requireActivity();
    final var options17 = new PromptOptions();
    final var state17 = new PromptState();
    options17.enabled = true;
    options17.title = getString(R.string.helpSource);
    state17.callback = null;
    options17.singleShot = true;
    options17.target = new ViewTarget(tText3);
    options17.offsetX = 18;
    options17.offsetY = 2;
    final var prompt17 = new Prompt(activity17, options17, state17);

    final var activity18 = requireActivity();
    final var options18 = new PromptOptions();
    final var state18 = new PromptState();
    options18.enabled = true;
    options18.title = getString(R.string.helpSearchAction3);
    state18.callback = null;
    options18.singleShot = true;
    options18.target = new ViewTarget(btn_sound);
    options18.offsetX = 18;
    options18.offsetY = 2;
    final var prompt18 = new Prompt(activity18, options18, state18);

    // final prompt has no target view; the "finish" text is added unless
    // the arguments turn it off
    //
    var promptString = getString(R.string.helpThemeAction);
    final var bundle = getArguments();
    // The key defaults to true, so the finish text is left off only when it is stored as false or
    // when there is no bundle at all.
    if (bundle != null && bundle.getBoolean("HELP_SHOW_FINISH_KEY", true)) {
      // Example: with arguments that hold no HELP_SHOW_FINISH_KEY, getBoolean returns true and the
      // title becomes the helpThemeAction text followed directly by the helpDone text, with no
      // separator added here.
      promptString = promptString + getString(R.string.helpDone);
    }

    final var activity19 = requireActivity();
    final var options19 = new PromptOptions();
    final var state19 = new PromptState();
    options19.enabled = true;
    options19.title = promptString;
    state19.callback = null;
    options19.singleShot = true;
    // This prompt is the only one without a target.
    options19.offsetX = 18;
    options19.offsetY = 2;
    // Dismissing the last prompt hands this fragment and the value 12 to ActionDispatcher.
    options19.dismissListener = new ActionDispatcher(this, 12);
    final var prompt19 = new Prompt(activity19, options19, state19);

    final var sequencer = new StepSequencer(2);
    // The list order is the display order. Prompts 3, 5, 7, 9 and 10 have dismiss listeners that
    // act on views from the prompt before them, so reordering these entries breaks those pairings.
    final var steps = (LinkedList) sequencer.steps;
    // The adds go through a raw LinkedList, so nothing checks that each entry is a Prompt; onPause
    // casts current to Prompt and relies on that.
    steps.add(prompt1);
    steps.add(prompt2);
    steps.add(prompt3);
    steps.add(prompt4);
    steps.add(prompt5);
    steps.add(prompt6);
    steps.add(prompt7);
    steps.add(prompt8);
    steps.add(prompt9);
    steps.add(prompt10);
    steps.add(prompt11);
    steps.add(prompt12);
    steps.add(prompt13);
    steps.add(prompt14);
    steps.add(prompt15);
    steps.add(prompt16);
    steps.add(prompt17);
    steps.add(prompt18);
    steps.add(prompt19);
    // The field is set before start, so the stop path can reach the sequencer from the moment the
    // first prompt is shown.
    this.stepQueue = sequencer;

    // start displaying the first prompt
    //
    sequencer.start();

    // Each new view builds a fresh sequencer that overwrites stepQueue, so onPause only reaches
    // the latest one.
    return root;
  }

  // Drops the listener reference.
  //
  @Override
  public final void onDetach() {
    // After this, listener is null, so any later use of it must check for null.
    this.listener = null;
    super.onDetach();
  }

  // Stops the prompt sequence.
  //
  @Override
  public final void onPause() {
    // The base pause runs first; the prompts are stopped afterwards.
    super.onPause();

    // Read into a local once, so the null check and both later uses see the same sequencer.
    final var stepQueue = this.stepQueue;
    if (stepQueue != null) {
      // The current prompt is dismissed first, then the queue is emptied. Otherwise stopping would
      // hide the visible prompt but leave the rest queued.
      final var prompt = (Prompt) stepQueue.current;
      // The null check covers a sequencer with no prompt showing at the moment.
      if (prompt != null) {
        prompt.dismiss();
      }

      // Once emptied, the queue is not refilled anywhere in this fragment, so the tour does not go
      // on after a pause.
      final var items = (LinkedList) stepQueue.steps;
      // Clearing the queue drops the prompts not yet shown, so none of them appears after the
      // sequence is stopped.
      if (!items.isEmpty()) {
        items.clear();
      }
    }
  }
}
