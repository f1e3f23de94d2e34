/*
 * Runs the board color dialog. It shows a preview grid of crossed and uncrossed digits, color
 * pickers with reset buttons, and a table of number buttons tinted by their stored colors. The
 * public colors field is the ColorPreferences that the ColorPickerListener and ActionClickListener
 * instances created here read and write. onCreateView must run first, because it creates colors,
 * digitAdapter and gridButtons, which reloadAd and refreshButtonColors then use.
 */
package app.settings;

import com.dralenia.zahlenspiel2.lars.BR;
import ads.config.ColorPreferences;

import app.databinding.GameGridBinding;
import app.databinding.GridButtonsBinding;

import androidx.fragment.app.DialogFragment;

import app.game.fragments.DigitAdapter;

import app.ui2.ClickAction;

import com.dralenia.zahlenspiel2.lars.R;

import layout.TableFiller;

import digits.DigitList;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.DigitBinder;
import com.dralenia.zahlenspiel2.lars.dto.digit.Digit;

import java.util.ArrayList;

public class GameBoardFragment extends DialogFragment {

    /**
     * Raw list of the table's number buttons. It is filled in onCreateView and walked by
     * refreshButtonColors.
     */
    public ArrayList gridButtons;
    /**
     * The preview grid's adapter. reloadAd swaps its formatter so the preview shows new colors.
     */
    public DigitAdapter digitAdapter;
    /**
     * Created anew in each onCreateView. Listeners reach it through this public field.
     */
    public ColorPreferences colors;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = (GridButtonsBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_choose_color, container, false);
        final Context context = getContext();
        colors = new ColorPreferences(context);
        GameGridBinding gridBinding = (GameGridBinding) binding;
        // Bind the colors variable and request a rebind
        gridBinding.updateRegistration(0, colors);
        gridBinding.gameState = colors;
        // The dirty bit is set while holding the binding's lock, so the rebind requested below
        // sees it.
        synchronized (gridBinding) {
            gridBinding.dirtyFlags |= 1L;
        }
        gridBinding.notifyPropertyChanged(BR.viewModel);
        gridBinding.requestRebind();
        View root = binding.getRoot();
        DigitList digits = new DigitList();
        // Eighteen digits fill two rows of the nine-column grid set below. i % 10 gives 0 to 9,
        // then 0 to 7. Positions 4, 10 and 15 (digits 4, 0 and 5) are crossed so the crossed
        // colors appear in the preview.
        for (int i = 0; i < 18; i++) {
            Digit digit = new Digit(i % 10);
            if (i == 4)
                digit.cross();
            if (i == 10)
                digit.cross();
            if (i == 15)
                digit.cross();
            digits.add(digit);
        }
        RecyclerView recyclerView = root.findViewById(R.id.game_grid_recycler_view);
        Context adapterContext = getContext();
        // Taps on preview cells are ignored.
        NoOpClickListener noOpClickListener = new NoOpClickListener();
        this.digitAdapter = new DigitAdapter(digits, adapterContext, noOpClickListener);
        recyclerView.setAdapter(digitAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 9);
        recyclerView.setLayoutManager(gridLayoutManager);
        Button backgroundColorPicker = root.findViewById(R.id.player_background_color_picker);
        // Both background pickers default to colorAccent, resolved here and handed to each
        // listener.
        int defaultColor = ContextCompat.getColor(requireContext(), R.color.colorAccent);
        backgroundColorPicker.setOnClickListener(new ColorPickerListener(this, R.string.background_picker_title, "BACKGROUND", defaultColor));
        ((Button) root.findViewById(R.id.player_background_reset_color_button)).setOnClickListener(new ActionClickListener(this, 0));
        Button crossedBackgroundColorPicker = root.findViewById(R.id.player_background_crossed_color_picker);
        int crossedDefaultColor = ContextCompat.getColor(requireContext(), R.color.colorAccent);
        crossedBackgroundColorPicker.setOnClickListener(
                new ColorPickerListener(this, R.string.crossed_background_color_picker_title, "CROSSED_BACKGROUND_KEY", crossedDefaultColor));
        ((Button) root.findViewById(R.id.player_crossed_number_reset_color_button)).setOnClickListener(new ActionClickListener(this, 1));
        ((Button) root.findViewById(R.id.player_crossed_number_color_picker)).setOnClickListener(
                new ColorPickerListener(this, R.string.crossed_color_picker_title, "CROSSED_NUMBER_KEY", -16777216));
        ((Button) root.findViewById(R.id.player_help_color_picker)).setOnClickListener(
                new ColorPickerListener(this, R.string.help_color_picker_title, "HELP_KEY", -5317));
        ((Button) root.findViewById(R.id.player_neighbors_color_picker)).setOnClickListener(
                new ColorPickerListener(this, R.string.neighbor_color_picker_title, "NEIGHBORS_KEY", -16776961));
        ((Button) root.findViewById(R.id.player_hidden_color_picker)).setOnClickListener(
                new ColorPickerListener(this, R.string.hidden_color_picker_title, "HIDDEN_KEY", -13158601));
        ((Button) root.findViewById(R.id.player_blocked_color_picker)).setOnClickListener(
                new ColorPickerListener(this, R.string.blocked_color_picker_title, "BLOCKED_KEY", -13158601));
        ((Button) root.findViewById(R.id.player_game_grid_reset_color_button)).setOnClickListener(new ActionClickListener(this, 2));
        TableLayout tableLayout = root.findViewById(R.id.game_grid_table_layout);
        // The capacity of 10 is only a starting size; the list grows if collectButtons adds more.
        gridButtons = new ArrayList(10);
        TableFiller.collectButtons(tableLayout, gridButtons);
        // Must come after gridButtons is filled, or the loop finds no buttons to color.
        refreshButtonColors();
        return root;
    }

    /**
     * Colors each number button from the preference key equal to its text, falling back to
     * defaultNumberColor when the stored value is 0, and attaches a ClickAction with code 2 for
     * that number. For example, a button labelled 7 with nothing stored under "7" gets the default
     * color. Calling this again replaces each button's listener.
     */
    public final void refreshButtonColors() {
        for (Object o : gridButtons) {
            Button button = (Button) o;
            String number = button.getText().toString();
            // The default is resolved for every button through requireContext, which throws if the
            // fragment is detached.
            int defaultColor2 = ContextCompat.getColor(requireContext(), R.color.defaultNumberColor);
            int colorFromKey = colors.getColor(number);
            if (colorFromKey != 0) {
                defaultColor2 = colorFromKey;
            }
            button.setTextColor(defaultColor2);
            button.setOnClickListener(new ClickAction(this, number, 2));
        }
    }

    /**
     * Does nothing while getContext() returns null. Otherwise it replaces the adapter's formatter with one
     * built from the current context, then calls notifyDataSetChanged() so the preview redraws with the current
     * colors.
     */
    public final void reloadAd() {
        Context context = getContext();
        if (context != null) {
            digitAdapter.formatter = new DigitBinder(context);
            digitAdapter.notifyDataSetChanged();
        }
    }

}
