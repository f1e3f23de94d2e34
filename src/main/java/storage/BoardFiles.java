/*
 * Stores and loads a board as two files under one key in the app's files directory, using
 * protostuff's JSON utilities and runtime schemas. saveGame writes whatever it is given.
 * loadDigits and loadActions each read one file and throw on failure, leaving recovery to the
 * caller, as LevelGame does.
 */
package storage;

import android.content.Context;

import com.dralenia.zahlenspiel2.lars.dto.actions.DigitAction;
import com.dralenia.zahlenspiel2.lars.dto.actions.DigitActionWrapper;
import com.dralenia.zahlenspiel2.lars.dto.digit.Digit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import digits.DigitList;
import game.board.ActionHistory;
import io.protostuff.JsonIOUtil;
import io.protostuff.runtime.RuntimeSchema;

/**
 * Board files in filesDir, protostuff JSON: the digits under key, the action history (each
 * action wrapped in a DigitActionWrapper) under key + "_ACTION_HISTORY".
 */
public final class BoardFiles {
    /**
     * Static methods only; no instances are made.
     */
    private BoardFiles() {
    }

    /**
     * Writes the digits and, when history is not null, the history. A failed write is only
     * logged; the previous files may then be incomplete.
     */
    public static void saveGame(Context context, DigitList digits, ActionHistory history, String key) {
        // One try covers both writes, so an IOException on the digits file also skips the history
        // file.
        try {
            if (digits != null) {
                // FileOutputStream creates or truncates the file, so a save replaces the previous
                // board rather than adding to it.
                try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), key))) {
                    JsonIOUtil.writeListTo(out, digits, RuntimeSchema.getSchema(Digit.class), false);
                }
            }
            if (history != null) {
                // Each action is wrapped so the whole list is written with the single
                // DigitActionWrapper schema; loadActions unwraps them in the same order.
                final ArrayList<DigitActionWrapper> wrappers = new ArrayList<>();
                for (DigitAction action : history) {
                    wrappers.add(new DigitActionWrapper(action));
                }
                try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), key + "_ACTION_HISTORY"))) {
                    JsonIOUtil.writeListTo(out, wrappers, RuntimeSchema.getSchema(DigitActionWrapper.class), false);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws when the history file is missing or cannot be read; the returned list keeps the saved
     * order, oldest first.
     */
    public static Collection<DigitAction> loadActions(Context context, String key) throws IOException {
        final ArrayList<DigitAction> actions = new ArrayList<>();
        try (InputStream in = new FileInputStream(new File(context.getFilesDir(), key + "_ACTION_HISTORY"))) {
            List<DigitActionWrapper> wrappers = JsonIOUtil.parseListFrom(in, RuntimeSchema.getSchema(DigitActionWrapper.class), false);
            for (DigitActionWrapper wrapper : wrappers) {
                actions.add(wrapper.getDigitAction());
            }
        }
        return actions;
    }

    /**
     * Throws FileNotFoundException when no board was saved under key.
     */
    public static DigitList loadDigits(Context context, String key) throws IOException {
        // The parsed list is handed to a new DigitList, and the stream is closed whether parsing
        // succeeds or not.
        try (InputStream in = new FileInputStream(new File(context.getFilesDir(), key))) {
            return new DigitList(JsonIOUtil.parseListFrom(in, RuntimeSchema.getSchema(Digit.class), false));
        }
    }
}
