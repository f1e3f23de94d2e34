/*
 * Handles two kinds of click, chosen by the index given at construction. Indices 0 and 1 come from
 * the menu promo, where data is a StoreLauncher and host is the menu root view. Any other index
 * comes from the settings redeem dialog, where data is the code EditText and host is the
 * AlertDialog. The casts of fragment, data and host all depend on that choice, so a listener built
 * with a mismatched index fails with ClassCastException.
 */
package app.ui2;

import com.dralenia.zahlenspiel2.lars.R;
import ads.config.GameStorage;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.redeem.CodeRedeemer;
import app.settings.SettingsFragment;

import androidx.appcompat.app.AlertDialog;

import prefs.AdPrefs;

import store.StoreLauncher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class CodeRedeemClickListener implements View.OnClickListener {
  public final int index;
    public final Object data;
    /** The caller. */
    public final Fragment fragment;
    public final KeyEvent.Callback host;

    public CodeRedeemClickListener(Fragment fragment,Object data, KeyEvent.Callback source, int i) {
        this.index = i;
      this.fragment = fragment;
        this.data = data;
        this.host = source;
    }

  @Override
  public final void onClick(View view) {
    switch (this.index) {
      case 0: {
        WordGameFragment wordGameFragment = (WordGameFragment) this.fragment;
        ((StoreLauncher) this.data).launch("com.example.wordpuzzle");
        ((View) this.host).findViewById(R.id.promo_layout).setVisibility(View.GONE);
        // Clearing SHOW_WORD_GAME_KEY keeps WordGameFragment from showing the promo again, because
        // it shows the promo only while this flag is true.
        AdPrefs.putBoolean(wordGameFragment.model.context, "GLOBAL", "SHOW_WORD_GAME_KEY", false);
        break;
      }
      case 1: {
        WordGameFragment wordGameFragment = (WordGameFragment) this.fragment;
        ((StoreLauncher) this.data).launch("com.example.wordpuzzle");
        ((View) this.host).findViewById(R.id.promo_layout).setVisibility(View.GONE);
        AdPrefs.putBoolean(wordGameFragment.model.context, "GLOBAL", "SHOW_WORD_GAME_KEY", false);
        break;
      }
      default:
        SettingsFragment settingsFragment = (SettingsFragment) fragment;
        // A code can be redeemed only once: after CODE_REDEEMED_KEY is true, every later attempt
        // gets just the already-used toast.
        if (AdPrefs.getBoolean(settingsFragment.settingsHelper.context, "GLOBAL", "CODE_REDEEMED_KEY", GameStorage.FALSE_BOOLEAN)) {
          Toast.makeText(settingsFragment.requireContext(), settingsFragment.getString(R.string.redeem_already_used), Toast.LENGTH_LONG).show();
          break;
        }
        EditText editText = (EditText) data;
        String enteredCode = editText.getText().toString();
        // Any length other than 9 skips every check and falls through to the invalid toast below.
        if (enteredCode.length() == 9) {
          // split("") yields one-character strings, and comparing them as a set ignores their
          // order; a repeated digit shrinks the set so the check fails, e.g. "1134" gives {1,3,4}.
          List<String> firstSection = Arrays.asList(enteredCode.substring(0, 4).split(""));
          Set<String> firstChars = new HashSet<>(firstSection);
          // Drops an empty string if the split produced one, so only real characters are compared.
          firstChars.remove("");
          boolean firstIsValid;
          // Which of the two allowed digit sets applies depends on whether the first four
          // characters contain a 1.
          if (enteredCode.substring(0, 4).contains("1")) {
            firstIsValid = firstChars.equals(new HashSet<>(Arrays.asList("1", "3", "4", "9")));
          } else {
            firstIsValid = firstChars.equals(new HashSet<>(Arrays.asList("6", "8", "2", "0")));
          }
          // Characters 5 to 7 are checked the same way, with the choice of set made by whether
          // they contain a 0.
          List<String> middleSection = Arrays.asList(enteredCode.substring(5, 8).split(""));
          Set<String> middleChars = new HashSet<>(middleSection);
          middleChars.remove("");
          boolean middleIsValid;
          if (enteredCode.substring(5, 8).contains("0")) {
            middleIsValid = middleChars.equals(new HashSet<>(Arrays.asList("0", "3", "7")));
          } else {
            middleIsValid = middleChars.equals(new HashSet<>(Arrays.asList("2", "9", "8")));
          }
          // Characters 4 and 8 follow the two digit groups and must each be one of these letters.
          Set<Character> allowedEnds = new HashSet<>(Arrays.asList('A', 'H', 'L', 'E', 'V', 'M', 'Q', 'W', 'T'));
          boolean endsValid = (allowedEnds.contains(enteredCode.charAt(4))) && (allowedEnds.contains(enteredCode.charAt(8)));
          boolean allChecksPassed = firstIsValid && middleIsValid && endsValid;
          Date currentDate = new Date();
          SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
          boolean notExpired;
          // The code is accepted only before a fixed cutoff date; a parse failure counts as
          // expired.
          try {
            notExpired = (currentDate.before(dateFormatter.parse("2023/10/01")));
          } catch (ParseException ignored) {
            notExpired = false;
          }
          // Success adds 200 coins, sets the redeemed flag and shows a toast before CodeRedeemer
          // runs, so a failure in that call undoes none of them.
          if (allChecksPassed && notExpired) {
            GameStorage gameStorage3 = settingsFragment.settingsHelper;
            gameStorage3.setCoins(gameStorage3.getCoins() + 200);
            AdPrefs.putBoolean(settingsFragment.settingsHelper.context, "GLOBAL", "CODE_REDEEMED_KEY", true);
            Toast.makeText(settingsFragment.requireContext(), settingsFragment.getString(R.string.redeem_success), Toast.LENGTH_LONG).show();
            try {
              Context context = settingsFragment.requireContext();
              CodeRedeemer codeRedeemer = new CodeRedeemer();
              codeRedeemer.context = context;
              codeRedeemer.redeemCode(editText.getText().toString());
            } catch (Throwable ignored) {
            }
            ((AlertDialog)host).dismiss();
            // This break skips the invalid toast; every other path reaches it, including a
            // well-formed code that has expired.
            break;
          }
        }
        Toast.makeText(settingsFragment.requireContext(), settingsFragment.getString(R.string.redeem_invalid), Toast.LENGTH_LONG).show();
        break;
    }
  }
}
