/*
 * Builds the custom game editor. It creates a HelpViewModel holding a new BuiltMode with default
 * settings, binds it to the layout, and wires each control to a listener that edits that BuiltMode
 * and then notifies the binding. The listeners in this package reach back through the public
 * fields here, so onCreateView must set those fields before any listener fires. The count seek bar
 * and the count text box mirror each other: this class handles the seek bar and BuilderTextWatcher
 * handles the text. Explanation dialogs go through showExplanation, and onResume re-enables the
 * start button that BuilderActionListener disables.
 */
package app.builder;

import com.dralenia.zahlenspiel2.lars.BR;
import androidx.core.view.ViewCompat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import app.databinding.HelpBinding;

import ads.listeners.GameCallbacks;

import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.dto.level.BuiltMode;
import com.dralenia.zahlenspiel2.lars.ui.views.DrawableButton;

import game.board.GameBoard;

import callbacks.HelpListener;

import app.viewmodel.HelpViewModel;

import java.util.ArrayList;
import java.util.Arrays;

public class BuilderFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Set from the hosting activity in onAttach and cleared in onDetach.
     */
    public HelpListener host;
    /**
     * The shared model the listeners edit; its builtMode is what the start button saves.
     */
    public HelpViewModel modeController;

    /**
     * Raw list of the digit ToggleButtons found in digitsTable; ModeRadioListener reads their
     * checked state when random mode is picked.
     */
    public ArrayList digitButtons;

    public Button startButton;
    public LinearLayout digitsPanel;

    public SeekBar helpCountdownSeekBar;
    public TextView countLabel;
    public EditText countInput;

    public SeekBar countSeekBar;

    /**
     * Walks the view tree depth first and appends every ToggleButton in child order, including
     * ones nested in inner layouts; all other views are ignored.
     */
    public static void collectToggles(ViewGroup layout, ArrayList<ToggleButton> digitToggles) {
        for(int i=0; i<layout.getChildCount();i++) {
            if(layout.getChildAt(i) instanceof ViewGroup) {
                collectToggles((ViewGroup)layout.getChildAt(i), digitToggles);
            } else if(layout.getChildAt(i) instanceof ToggleButton) {
                digitToggles.add((ToggleButton) layout.getChildAt(i));
            }
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        
        // The cast throws ClassCastException if the host activity does not implement HelpListener,
        // so this fragment can only attach to such an activity.
        this.host = (HelpListener) context;
        
        super.onAttach(context);
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup container, final Bundle savedInstanceState) {
        
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_mode_builder, container, false);
        
        View rootView = binding.getRoot();
        
        View scroll = rootView.findViewById(R.id.scrollView3);
        
        ViewCompat.setOnApplyWindowInsetsListener(scroll, new GameCallbacks(8));
        
        HelpViewModel helpViewModel = new HelpViewModel(this.getContext());
        this.modeController = helpViewModel;
        // Defaults for a new build: not random, the GameBoard.INITIAL_DIGITS list, column clearing
        // off, help countdown 0 and count 25.
        helpViewModel.builtMode = new BuiltMode();
        helpViewModel.builtMode.setRandom(false);
        
        helpViewModel.builtMode.setDigits(Arrays.asList(GameBoard.INITIAL_DIGITS));
        helpViewModel.builtMode.setClearColumns(false);
        helpViewModel.builtMode.setHelpCountdown(0);
        helpViewModel.builtMode.setCount(25);
        // Tells the bound views that builtMode changed; every listener repeats this after each
        // edit so the layout stays in step.
        helpViewModel.notifyPropertyChanged(BR.builtMode);
        
        final HelpViewModel modeController = this.modeController;
        
        HelpBinding actualBinding = (HelpBinding) binding;
        
        // Registers the view model as observable source 0 of the binding, so its property-change
        // notifications reach the layout.
        actualBinding.updateRegistration(0, modeController);
        
        actualBinding.viewModel = modeController;
        
        // The dirty flags are guarded by the binding's own lock; setting bit 0 marks the views
        // bound to the view model for refresh on the next rebind.
        synchronized (actualBinding)
        {
            actualBinding.dirtyFlags |= 0x1L;
        }
        
        actualBinding.notifyPropertyChanged(BR.helpViewModel);
        actualBinding.requestRebind();
        
        this.digitsPanel = rootView.findViewById(R.id.digitsPanel);
        
        final TableLayout digitsTable = rootView.findViewById(R.id.digitsTable);
        
        final RadioGroup modeRadioGroup = rootView.findViewById(R.id.radioGroupBuilderMode);
        
        modeRadioGroup.setOnCheckedChangeListener(new ModeRadioListener(this));
        
        int i = 0;
        
        while (i < modeRadioGroup.getChildCount()) {
            
            View child = modeRadioGroup.getChildAt(i);
            
            if (child instanceof ToggleButton)
                child.setOnClickListener(new RadioToggleClickListener());
            ++i;
        }
        
        this.digitButtons = new ArrayList();
        
        // Must run before the digit listeners are attached and before any ModeRadioListener event,
        // because both read this list.
        collectToggles(digitsTable, digitButtons);
        
        // Each digit toggle edits the digit list through BuilderToggleListener kind 0.
        for (ToggleButton digitButton : (ArrayList<ToggleButton>)this.digitButtons)
        
            digitButton.setOnCheckedChangeListener(new BuilderToggleListener(this, 0));
        
        RadioGroup clearColumnsRadioGroup = rootView.findViewById(R.id.radioGroupBuilderClearColumns);
        
        // The same listener type handles both radio groups and tells them apart by the group's id.
        clearColumnsRadioGroup.setOnCheckedChangeListener(new ModeRadioListener(this));
        
        int j = 0;
        
        while (j < clearColumnsRadioGroup.getChildCount()) {
            
            View child = clearColumnsRadioGroup.getChildAt(j);
            if (child instanceof ToggleButton)
                child.setOnClickListener(new RadioToggleClickListener());
            ++j;
        }
        
        this.countLabel = rootView.findViewById(R.id.builderCountLabel);
        
        this.countInput = rootView.findViewById(R.id.builderCountInput);
        
        // The watcher is attached before the text is set below, so that setText already runs it;
        // countLabel and countSeekBar are assigned before that call because the watcher uses both.
        this.countInput.addTextChangedListener(new BuilderTextWatcher(this, 0));
        
        this.countSeekBar = rootView.findViewById(R.id.builderCountSeekBar);
        
        this.countSeekBar.setOnSeekBarChangeListener(this);
        
        // Seeds the text box from the seek bar. Through the watcher this clamps the value to
        // 1..270 and replaces builtMode's count of 25 with it; for example, a starting progress of
        // 0 leaves count 1.
        this.countInput.setText(String.valueOf(this.countSeekBar.getProgress()));
        
        this.countLabel.setText(this.getString(R.string.builder_count_progress_tag, this.countSeekBar.getProgress()));
        
        final TextView helpCountdownLabel = rootView.findViewById(R.id.builderHelpCountdownLabel);
        
        final ToggleButton quickModeToggle = rootView.findViewById(R.id.builderQuickModeToggle);
        
        this.helpCountdownSeekBar = rootView.findViewById(R.id.builderHelpCountdownSeekbar);
        
        // This listener unchecks the quick mode toggle when the countdown goes above 0, and
        // BuilderToggleListener kind 1 sets the countdown to 0 when quick mode is checked, so the
        // two settings exclude each other.
        this.helpCountdownSeekBar.setOnSeekBarChangeListener(new HelpCountdownSeekListener(this, helpCountdownLabel, quickModeToggle));
        
        helpCountdownLabel.setText(this.getString(R.string.builder_help_countdown_progress_tag, this.helpCountdownSeekBar.getProgress()));
        
        quickModeToggle.setOnCheckedChangeListener(new BuilderToggleListener(this, 1));
        
        ToggleButton countDownToggle =  rootView.findViewById(R.id.toggleHidden);
        
        ToggleButton blockedToggle =  rootView.findViewById(R.id.toggleBlocked);
        
        ToggleButton counterToggle =  rootView.findViewById(R.id.toggleCounter);
        
        ToggleButton diagonalToggle =  rootView.findViewById(R.id.toggleDiagonal);
        
        // Kinds 2 to 5 map these toggles to the hidden, blocked, counter and diagonal flags of the
        // built mode.
        countDownToggle.setOnCheckedChangeListener(new BuilderToggleListener(this, 2));
        
        blockedToggle.setOnCheckedChangeListener(new BuilderToggleListener(this, 3));
        
        counterToggle.setOnCheckedChangeListener(new BuilderToggleListener(this, 4));
        
        diagonalToggle.setOnCheckedChangeListener(new BuilderToggleListener(this, 5));
        
        this.startButton = rootView.findViewById(R.id.startCustomButton);
        
        this.startButton.setOnClickListener(new BuilderActionListener(this, 0));

        DrawableButton helpNums1 = rootView.findViewById(R.id.help_numbers1);
        DrawableButton helpClearColumns = rootView.findViewById(R.id.help_clear_columns);
        DrawableButton helpCountdown = rootView.findViewById(R.id.help_countdown);
        DrawableButton helpSpecialNums = rootView.findViewById(R.id.help_special_nums);
        DrawableButton helpPossibleReward = rootView.findViewById(R.id.help_possible_reward);

        // Codes 1 to 5 each open one explanation dialog.
        helpNums1.setOnClickListener(new BuilderActionListener(this, 1));
        helpClearColumns.setOnClickListener(new BuilderActionListener(this, 2));
        helpCountdown.setOnClickListener(new BuilderActionListener(this, 3));
        helpSpecialNums.setOnClickListener(new BuilderActionListener(this, 4));
        helpPossibleReward.setOnClickListener(new BuilderActionListener(this, 5));

        return rootView;
    }
    
    @Override
    public final void onDetach() {
        
        // Released so this fragment does not keep a reference to the activity after detaching.
        this.host = null;
        super.onDetach();
    }
    
    @Override
    public final void onResume() {
        
        super.onResume();
        // Undoes the setClickable(false) done when play starts, so the start button works again
        // after returning.
        this.startButton.setClickable(true);
    }

    // shows the dialog once; skipped while one with the same tag is already added
    public final void showExplanation(DialogFragment dialogFragment, String tag) {
        FragmentActivity activity = this.requireActivity();
        // INITIALIZED is the lowest state except DESTROYED, so this check only skips an activity
        // that is already destroyed.
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            FragmentManager manager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // If a fragment with this tag already exists, the begun transaction is left
            // uncommitted and nothing is shown.
            if (activity.getSupportFragmentManager().findFragmentByTag(tag) == null) {
                transaction.setReorderingAllowed(true);
                transaction.addToBackStack(null);
                // show adds the dialog to the transaction and commits it; because the transaction
                // is on the back stack, Back removes the dialog.
                dialogFragment.show(transaction, tag);
            }
        }
    }
    
    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        
        // The count never drops below 1: dragging the bar to 0 shows and stores 1.
        int progressInt = Math.max(1, progress);
        
        this.countLabel.setText(this.getString(R.string.builder_count_progress_tag, progressInt));
        
        // Setting the text runs BuilderTextWatcher, which detaches this listener while it moves
        // the bar to match; for example, progress 0 becomes the text "1" and the bar moves to 1
        // without calling back here.
        this.countInput.setText(String.valueOf(progressInt));
        
        HelpViewModel modeController = this.modeController;
        modeController.builtMode.setCount(progressInt);
        modeController.notifyPropertyChanged(BR.builtMode);
    }
    
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }
    
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
