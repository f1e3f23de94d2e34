/*
 * Shows a dialog table of game statistics for one profile and compares them with the values saved
 * at the previous visit. onAttach reads the saved list from a per-profile JSON file in app
 * storage, or starts from defaults. onCreateView counts the current digits, fills the table, and
 * replaces the saved list with the current one, which onDetach then writes back. profileName and
 * digits are assigned from outside and must be set before the fragment attaches.
 */
package app.game.fragments;

import androidx.fragment.app.DialogFragment;

import io.protostuff.JsonIOUtil;

import io.protostuff.runtime.RuntimeSchema;

import ads.config.GameStorage;

import prefs.AdPrefs;

import digits.DigitList;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.dto.statistic.Statistic;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class StatisticsFragment extends DialogFragment {
    public ArrayList<Statistic> savedStatistics;
    public String profileName;
    public DigitList digits;

    /**
     * Makes one Statistic from each entry of Statistic.statistics, in the same order, so an index
     * names the same statistic in every list built here.
     */
    public static ArrayList<Statistic> createStatistics() {
        ArrayList<Statistic> statistics = new ArrayList<>(Statistic.statistics.length);
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < Statistic.statistics.length; i++) {
            statistics.add(new Statistic(Statistic.statistics[i]));
        }
        return statistics;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        try {
            Context ctx = requireContext();
            // profileName is read here, so it must be set before attach; onDetach writes to the
            // same file name.
            String filename = profileName + "_statistics";

            File statisticsFile = new File(ctx.getFilesDir(), filename);
            if (statisticsFile.exists()) {
                try (InputStreamReader is = new InputStreamReader(new FileInputStream(statisticsFile))) {
                    // The false flag must match the one used in onDetach so that the written JSON
                    // can be read back.
                    savedStatistics = new ArrayList<>(JsonIOUtil.parseListFrom(is, RuntimeSchema.getSchema(Statistic.class), false));
                    return;
                }
            }
            // Throwing here sends the missing-file case to the same catch as a read error, so both
            // start from default statistics.
            throw new FileNotFoundException("No saved statistics yet");
        } catch (IOException e) {
            savedStatistics = createStatistics();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics, container, false);

        // Without digits or a profile there is nothing to count, so an error toast is shown and
        // the dialog is dismissed.
        if (this.digits == null || this.profileName == null) {
            Toast.makeText(getContext(), R.string.error_anything, Toast.LENGTH_LONG).show();
            dismiss();
            return view;
        } else {
            TableLayout tableLayout = view.findViewById(R.id.stats_table_id);
            Chronometer time = view.findViewById(R.id.time);
            DigitList digits = this.digits;
            ArrayList<Statistic> statistics = StatisticsFragment.createStatistics();

            // Set the count and check the statistics (nine digits per row)
            int currentRound = digits.size() / 9;
            // Integer division truncates, so 40 digits give round 4.
            statistics.get(1).setCount(currentRound);

            for (int i = 0; i < digits.size(); i++) {
                if (!digits.get(i).isCrossed()) {
                    // Entry 0 counts each uncrossed digit. An uncrossed digit that is not special
                    // also counts toward the entry at its number plus 2, so a 5 raises entry 7.
                    statistics.get(0).increaseCount();
                if (!digits.get(i).isSpecial()) {
                    statistics.get(digits.get(i).getNumber() + 2).increaseCount();
                }
                }
            }

            Context context = getContext();
            new GameStorage(context);
            long startTime = AdPrefs.getLong(context, profileName, "START_TIME_KEY", SystemClock.elapsedRealtime());
            long duration = AdPrefs.getLong(context, profileName, "DURATION_KEY", 0L);
            // The chronometer shows elapsed realtime minus its base, which is the time since
            // startTime plus the stored duration: start 100000, duration 30000 and now 160000 show
            // 1:30.
            time.setBase(startTime - duration);
            time.start();

            for (int i = 0; i < statistics.size(); i++) {
                // Construct and add entries
                TableRow tableRow = (TableRow) inflater.inflate(R.layout.table_row, tableLayout, false);

                View statType = new LineHeightTextView(getActivity(), getString(statistics.get(i).getStringId()));
                View currentStat = new LineHeightTextView(getActivity(), String.valueOf(statistics.get(i).getCount()));
                currentStat.setTag("INGAME_STATISTICS_COUNT_" + i);
                // The change is a truncated percentage: 15 now against 12 saved gives (15 / 12 -
                // 1) * 100 = 25%. A saved count of 0 shows 0% instead of dividing by zero. The int
                // division is done in whole numbers and truncates toward zero, so -0.5% shows as 0%.
                View change = new LineHeightTextView(getActivity(), (savedStatistics.get(i).getCount() == 0 ? 0 : (statistics.get(i).getCount() - savedStatistics.get(i).getCount()) * 100 / savedStatistics.get(i).getCount())+"%");
                change.setTag("INGAME_STATISTICS_CHANGE_" + i);

                // Add status symbol for change
                AppCompatImageView icon = new ThemedImageView(getActivity(), null);
                // This is the same truncated percentage as the label. A positive value picks the
                // up icon, a negative one the down icon, and zero leaves the icon empty.
                float diff = savedStatistics.get(i).getCount() == 0 ? 0 : (statistics.get(i).getCount() - savedStatistics.get(i).getCount()) * 100 / savedStatistics.get(i).getCount();
               if (diff > 0) {
                   icon.setImageResource(R.drawable.stats_positive_change);
               } else if (diff < 0) {
                   icon.setImageResource(R.drawable.stats_negative_change);
               }

                // Add elements to the row
                tableRow.addView(statType);
                tableRow.addView(currentStat);
                tableRow.addView(change);
                tableRow.addView(icon);

                tableLayout.addView(tableRow);
            }

            // onDetach writes these values, so the next visit compares against what was shown now.
            savedStatistics = statistics;
            return view;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        Context context = getContext();
        ArrayList<Statistic> statistics = this.savedStatistics;
        String filename = profileName + "_statistics";
        // MODE_PRIVATE replaces any existing file, so only the statistics shown last are kept.
        try (FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE)) {
            JsonIOUtil.writeListTo(new OutputStreamWriter(fos), statistics, RuntimeSchema.getSchema(Statistic.class), false);
        } catch (Exception e) {
            // A failed save is reported but not retried, so the next attach reads the older file
            // or the defaults.
            Toast.makeText(context, context.getString(R.string.statistics_save_error), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
