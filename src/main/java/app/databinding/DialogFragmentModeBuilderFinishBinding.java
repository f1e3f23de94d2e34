/*
 * Shows the coin reward for the saved custom mode on the score label of the mode-builder finish
 * dialog. setViewModel registers the GameStorage in observable slot 0 and sets dirty bit 1,
 * invalidateAll sets bit 4, and a whole-object change of the storage sets bit 1 again.
 * executeBindings takes and clears the inherited dirtyFlags under the binding's lock, then reads
 * the saved mode file and writes the label.
 */
package app.databinding;

import com.dralenia.zahlenspiel2.lars.BR;
import com.dralenia.zahlenspiel2.lars.R;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dralenia.zahlenspiel2.lars.dto.level.BuiltMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import ads.config.GameStorage;
import io.protostuff.JsonIOUtil;
import io.protostuff.Schema;
import io.protostuff.runtime.RuntimeSchema;
import prefs.AdPrefs;
import rules.CoinRewards;

/**
 * Sets the label to "+ ", the reward of the saved custom mode formatted by CoinRewards, a space,
 * then a string resource.
 */
public final class DialogFragmentModeBuilderFinishBinding extends ScoreTextBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.finish_level_text, 2);
        viewsWithIds.put(R.id.finish_time_text, 3);
        viewsWithIds.put(R.id.dialog_icon, 4);
        viewsWithIds.put(R.id.finish_again_button, 5);
        viewsWithIds.put(R.id.finish_menu_button, 6);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        GameStorage storage = viewModel;
        String text = null;
        // Mask 7 covers bits 1, 2 and 4, so a new storage, a storage change or invalidateAll all
        // rebuild the text, and the file is read again on every such pass.
        if ((flags & 7) != 0) {
            if (storage != null) {
                Context context = storage.context;
                // The reward is read from the same saved mode that ModeBuilderFragment credits. A
                // missing or unreadable file shows 0.
                text = "+ " + CoinRewards.format(readSavedMode(context)) + " ";
                // If CoinRewards.format returns "120", the label becomes "+ 120 " followed by the
                // coins string resource.
                text += context.getString(R.string.coins);
            }
            text = String.valueOf(text);
        }
        if ((flags & 7) != 0) {
            AdPrefs.setText(scoreLabel, text);
        }
    }

    /**
     * Returns null when SAVED_BUILT_MODE does not exist in the app's files directory, or when
     * opening or parsing throws an IOException or RuntimeException, so a damaged file never leaves
     * executeBindings as an exception.
     */
    private static BuiltMode readSavedMode(Context context) {
        File file = new File(context.getFilesDir(), "SAVED_BUILT_MODE");
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream stream = new FileInputStream(file)) {
            Schema<BuiltMode> schema = RuntimeSchema.getSchema(BuiltMode.class);
            // newMessage gives an empty BuiltMode; JSON fields it does not name keep their
            // defaults.
            BuiltMode mode = schema.newMessage();
            // false reads JSON keyed by field names rather than numeric field tags.
            JsonIOUtil.mergeFrom(stream, mode, schema, false);
            return mode;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // The assignment replaces any pending bits with 4, which mask 7 in executeBindings still
        // includes.
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
        if (localFieldId != 0) {
            return false;
        }
        // Only BR._all is handled; a change reported for a single property returns false and
        // leaves the label as it is.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final void setViewModel(GameStorage aViewModel) {
        updateRegistration(0, aViewModel);
        this.viewModel = aViewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public DialogFragmentModeBuilderFinishBinding(Object bindingComponent, View root, TextView scoreLabel) {
        super(bindingComponent, root, scoreLabel);
    }
}
