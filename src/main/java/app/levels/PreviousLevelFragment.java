/*
 * Dialog that searches the app's files directory for a saved previous-level game and shows its
 * level number, or a "none" message when there is none. Its OK button is handled by
 * ActionClickListener kind 2 with a PreviousLevelFiles object. Its cancel button dismisses the
 * dialog through DialogClickHandler kind 0.
 */
package app.levels;

import com.dralenia.zahlenspiel2.lars.R;
import game.board.GameMode;

import androidx.fragment.app.DialogFragment;

import levels.PreviousLevelFiles;

import app.game.fragments.ActionClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PreviousLevelFragment extends DialogFragment {

    public int clickedPreviousLevel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_start_previous_level, container, false);
        PreviousLevelFiles previousLevelFiles = new PreviousLevelFiles(6);
        TextView tvGameInfo = view.findViewById(R.id.previous_level_text);
        Bundle args = getArguments();
        // Level passed in under CLICKED_PREVIOUS_LEVEL; it is 0 when the dialog was created
        // without arguments.
        this.clickedPreviousLevel = args != null ? args.getInt("CLICKED_PREVIOUS_LEVEL") : 0;
        try {
            Context context = requireContext();
            GameMode.PREVIOUS_LEVEL.name();
            File[] files = context.getFilesDir().listFiles();
            // A null listing is treated the same as finding no saved game.
            if (files == null) {
                throw new FileNotFoundException();
            }
            // Saved games are files named PREVIOUS_LEVEL_<level>
            Pattern pattern = Pattern.compile("PREVIOUS_LEVEL_(\\d+)");
            String previousLevel = null;
            // The first file whose name contains the pattern wins. listFiles() gives no order, so
            // with several matches the one shown is not fixed. For a file named PREVIOUS_LEVEL_37,
            // group 1 is 37.
            for (File file : files) {
                Matcher matcher = pattern.matcher(file.getName());
                if (matcher.find()) {
                    previousLevel = matcher.group(1);
                }
                if (previousLevel != null) {
                    break;
                }
            }
            if (previousLevel == null) {
                throw new FileNotFoundException();
            }
            int previousLevelNumber = Integer.parseInt(previousLevel);
            tvGameInfo.setText(getString(R.string.previous_level_info, previousLevelNumber));

        } catch (FileNotFoundException e) {
            tvGameInfo.setText(getString(R.string.previous_level_none));
        }
        Button okButton = view.findViewById(R.id.previous_level_ok_button);
        okButton.setOnClickListener(new ActionClickListener(this, 2, previousLevelFiles));
        Button cancelButton = view.findViewById(R.id.previous_level_cancel_button);
        cancelButton.setOnClickListener(new DialogClickHandler(this, 0));
        return view;
    }
}
