/*
 * Handles dialog buttons whose action needs an object, passed in as target. kind selects how
 * target is cast and what is done, so a target of the wrong type for its kind throws
 * ClassCastException. Kinds 0, 2, 3, 4 and 5 act and return without dismissing the dialog
 * themselves; every other kind, 1 included, only dismisses it.
 */
package app.dialogs;

import ads.config.ColorPreferences;

import app.adapter.ClickActionHandler;
import app.settings.GameBoardFragment;
import app.settings.NumberGridFragment;
import app.ui.AppComponents;
import app.ui2.MainFragment;
import app.ui2.NoopResultCallback;

import bindings.UserMessagingPlatform;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import prefs.AdPrefs;

/**
 * Dialog buttons that act on a target; kind picks the target type and the action.
 */
public final class TargetDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Cast per kind: AppComponents for 0, View for 2, ClickActionHandler whose target is a
     * MainFragment for 3, NumberGridFragment for 4, GameBoardFragment for 5.
     */
    public final Object target;
    public final int kind;

    public TargetDialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // Rating prompt "no thanks": never ask again.
                AdPrefs.putBoolean(((AppComponents) target).context, "APPRATER", "SHOW_DIALOG_KEY", false);
                return;
            case 2:
                // Consent warning cancelled: the watch-ad button can be used again.
                ((View) target).setEnabled(true);
                return;
            case 3:
                // Consent warning "settings": the privacy options form, as in the settings screen.
                MainFragment shop = (MainFragment) ((ClickActionHandler) target).target;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                UserMessagingPlatform.showPrivacyOptionsForm(shop.requireActivity(), new NoopResultCallback());
                return;
            case 4: {
                // Number labels reset: every button shows its own number again.
                NumberGridFragment fragment = (NumberGridFragment) target;
                Context context = fragment.requireContext();
                // Each button's number comes from its own text, not from its position in the list.
                for (Button button : fragment.buttons) {
                    String text = button.getText().toString();
                    // A renamed label reads "name\n(number)"; the number sits between the last
                    // "\n(" and the final character. Example: "Seven\n(7)" has length 9 and open
                    // 5, so substring(7, 8) gives "7"; a label without "\n(" is taken whole as the
                    // number.
                    int open = text.lastIndexOf("\n(");
                    String number = open < 0 ? text : text.substring(open + 2, text.length() - 1);
                    // Removes the stored custom label for that number from the GLOBAL preferences
                    // before the button text is reset.
                    AdPrefs.remove(context, "GLOBAL", "NUMBER_" + number);
                    NumberGridFragment.setButtonLabel(button, number, number);
                }
                return;
            }
            case 5: {
                // All colours back to their defaults (0 = unset), then redraw buttons and preview.
                GameBoardFragment fragment = (GameBoardFragment) target;
                ColorPreferences colors = fragment.colors;
                for (String key : new String[]{"BACKGROUND", "CROSSED_BACKGROUND_KEY", "CROSSED_NUMBER_KEY",
                        "HELP_KEY", "NEIGHBORS_KEY", "HIDDEN_KEY", "BLOCKED_KEY"}) {
                    colors.setColor(key, 0);
                }
                // Each grid button's text serves as its colour key, so those colours are reset as
                // well.
                for (Object o : fragment.gridButtons) {
                    colors.setColor(((Button) o).getText().toString(), 0);
                }
                // Buttons are redrawn only after every key has been reset, so they show all
                // defaults at once.
                fragment.refreshButtonColors();
                fragment.reloadAd();
                return;
            }
            default:
                dialog.dismiss();
        }
    }
}
