/*
 * Flattens the buttons of a TableLayout into a list for lookup by index. The table's children are
 * scanned in order and each row's children from left to right, only one level deep.
 */
package layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;

import java.util.ArrayList;

/**
 * Collects the buttons of a table, row by row and left to right, so the list index follows the
 * order in the layout (the digit tables are laid out 0, 1, 2, ...).
 */
public final class TableFiller {

    /**
     * Appends without clearing, so a reused list must be emptied first. Example: rows [B0, B1, B2]
     * and [B3] give list indices 0 to 3.
     */
    public static void collectButtons(TableLayout table, ArrayList<Button> buttons) {
        for (int i = 0; i < table.getChildCount(); i++) {
            View row = table.getChildAt(i);
            // A button placed straight in the table, not inside a row, is taken as it is.
            if (row instanceof Button) {
                buttons.add((Button) row);
            } else if (row instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) row;
                // Buttons nested deeper than a row's direct children are not collected.
                for (int j = 0; j < group.getChildCount(); j++) {
                    if (group.getChildAt(j) instanceof Button) {
                        buttons.add((Button) group.getChildAt(j));
                    }
                }
            }
        }
    }
}
