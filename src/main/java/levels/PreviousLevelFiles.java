/*
 * Deletes the saved replay boards in the app's files directory, finding them by a file-name
 * pattern rather than from a list of levels.
 */
package levels;

import android.content.Context;

import java.io.File;
import java.util.regex.Pattern;

/**
 * The saved game of an earlier level: files PREVIOUS_LEVEL_<n> (and what belongs to them) in
 * internal storage.
 */
public final class PreviousLevelFiles {
    public final int kind;

    public PreviousLevelFiles(int kind) {
        this.kind = kind;
    }

    /**
     * Deletes every PREVIOUS_LEVEL_<n> file. False when none was found or a delete failed.
     */
    public static boolean resetPreviousLevel(Context context) {
        File[] files = context.getFilesDir().listFiles();
        // listFiles gives null when the directory cannot be read; this is reported as nothing
        // deleted.
        if (files == null) {
            return false;
        }
        // matches needs the whole name to fit: PREVIOUS_LEVEL_12 and
        // PREVIOUS_LEVEL_12_ACTION_HISTORY match, a file named LEVEL does not.
        Pattern pattern = Pattern.compile("PREVIOUS_LEVEL_\\d+.*");
        boolean found = false;
        boolean deleted = true;
        for (File file : files) {
            if (pattern.matcher(file.getName()).matches()) {
                found = true;
                // A failed delete does not stop the loop; the remaining files are still deleted.
                if (!file.delete()) {
                    deleted = false;
                }
            }
        }
        return found && deleted;
    }
}
