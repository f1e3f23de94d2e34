/*
 * Builds the settings screen. It inflates the data-bound layout with a GameStorage as its view
 * model, wires the Play Games sign-in button to an activity-result launcher, and gives each other
 * control a SettingsClickListener carrying its option code. At startup the number size is read
 * from preferences and shown by highlighting one of six labels. updateNumberSize stores a size and
 * moves that highlight, and the click listener calls it too. addFragment and showDialogFragment
 * are the navigation helpers the listeners use for full pages and dialog fragments.
 */
package app.settings;

import com.dralenia.zahlenspiel2.lars.BR;

import ads.config.GameStorage;

import ads.listeners.ClickHandler;
import ads.listeners.GameCallbacks;
import ads.listeners.GoogleAccountHelper;

import app.databinding.SettingsBinding;
import app.databinding.SettingsBindingBase;

import androidx.fragment.app.DialogFragment;


import model.NumberSize;

import prefs.AdPrefs;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.ui.views.PlayGamesLoginButton;

import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class SettingsFragment extends Fragment {
    /**
     * Kept as a field so SignInResultHandler can switch its icon and text to sign-out after a
     * successful sign-in.
     */
    public PlayGamesLoginButton signInButton;
    /**
     * The six size labels are set only in onCreateView. All of them must be set before
     * updateNumberSize runs, because it recolors every one.
     */
    public TextView xsmallLabel;
    public TextView smallLabel;
    public TextView mediumLabel;
    public TextView largeLabel;
    public TextView xlargeLabel;
    public TextView xxlargeLabel;
    /**
     * Created in onCreateView. Its context is used to read and write the number-size preference,
     * and the same object is bound as the layout's view model.
     */
    public GameStorage settingsHelper;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned root view itself.
        SettingsBindingBase binding = (SettingsBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        this.settingsHelper = new GameStorage(getContext());
        Context context = getContext();

        GameStorage storage = this.settingsHelper;
        // The base type is cast to the concrete binding so that viewModel and dirtyFlags can be
        // written directly.
        SettingsBinding safeBind = (SettingsBinding) binding;
        // The model is set, and dirtyFlags is raised under the binding's own lock, before notifyPropertyChanged
        // and requestRebind run on the binding.
        safeBind.updateRegistration(0, storage);
        safeBind.viewModel = storage;
        synchronized (safeBind) {
            safeBind.dirtyFlags |= 1L;
        }
        safeBind.notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules the binding pass that pushes the new view model into the views.
        safeBind.requestRebind();

        View root = binding.getRoot();
        View backButton = root.findViewById(R.id.fragment_back_button);
        GameCallbacks insetsListener = new GameCallbacks(9);
        ViewCompat.setOnApplyWindowInsetsListener(backButton, insetsListener);
        // One GoogleAccountHelper instance is handed to both the sign-in button and its
        // ClickHandler.
        GoogleAccountHelper accountHelper = new GoogleAccountHelper(getActivity());

        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Receives the sign-in activity result. The launcher registered with it below is the one
        // ClickHandler uses to start sign-in.
        SignInResultHandler resultHandler = new SignInResultHandler(this);
        // Registers the launcher for the Play Games sign-in result
        {
            // registerForActivityResult throws once the fragment is past CREATED.
            ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(contract, resultHandler);
            signInButton = (PlayGamesLoginButton) root.findViewById(R.id.button_sign_in);
            signInButton.setPlayGamesServicesClient(accountHelper);
            signInButton.setOnClickListener(new ClickHandler(resultLauncher, requireActivity(), accountHelper, signInButton.clickHandler));
            // Option codes here are 4 for load saved game, 5 for the number grid dialog and 6 for
            // the color dialog.
            root.findViewById(R.id.button_show_changenumbers).setOnClickListener(new SettingsClickListener(this, 4));
            root.findViewById(R.id.button_show_numbers).setOnClickListener(new SettingsClickListener(this, 5));
            root.findViewById(R.id.button_show_changecolor).setOnClickListener(new SettingsClickListener(this, 6));
            xsmallLabel = root.findViewById(R.id.textview_xsmall_fontsize);
            xsmallLabel.setOnClickListener(new SettingsClickListener(this, 7));
            smallLabel = root.findViewById(R.id.textview_small_fontsize);
            smallLabel.setOnClickListener(new SettingsClickListener(this, 8));
            mediumLabel = root.findViewById(R.id.textview_normal_fontsize);
            mediumLabel.setOnClickListener(new SettingsClickListener(this, 10));
            largeLabel = root.findViewById(R.id.textview_large_fontsize);
            largeLabel.setOnClickListener(new SettingsClickListener(this, 11));
            xlargeLabel = root.findViewById(R.id.textview_xlarge_fontsize);
            xlargeLabel.setOnClickListener(new SettingsClickListener(this, 12));
            xxlargeLabel = root.findViewById(R.id.textview_xxlarge_fontsize);
            xxlargeLabel.setOnClickListener(new SettingsClickListener(this, 9));
            int fontSizeDefault = GameStorage.DEFAULT_DIFFICULTY;
            // GameStorage.DEFAULT_DIFFICULTY is the fallback when no size is stored, so a first
            // launch shows whatever NumberSize.fromInteger makes of that constant.
            int fontSize = AdPrefs.getInt(settingsHelper.context, "GLOBAL", "NUMBER_SIZE_KEY", fontSizeDefault);
            NumberSize enumvalue = NumberSize.fromInteger(fontSize);
            // Called only after all six labels are assigned. It also writes the value just read
            // back to preferences.
            updateNumberSize(enumvalue);
            // Code 13 opens the reset-levels dialog, 14 the reset-quick dialog and 15 the
            // reset-builder dialog, as SettingsClickListener maps them.
            root.findViewById(R.id.button_reset_changees).setOnClickListener(new SettingsClickListener(this, 13));
            root.findViewById(R.id.button_reset_levels).setOnClickListener(new SettingsClickListener(this, 14));
            root.findViewById(R.id.button_reset_launchers).setOnClickListener(new SettingsClickListener(this, 15));
            Button showEnableEEAButton = root.findViewById(R.id.button_show_eea);
            // The pref defaults to true, so the button stays visible until false is stored. The
            // button keeps its click listener even when hidden.
            boolean isEeaEnabled = AdPrefs.getBoolean(context, "ADS", "EEA_KEY", true);
            if (!isEeaEnabled) {
                showEnableEEAButton.setVisibility(View.GONE);
            }
            showEnableEEAButton.setOnClickListener(new SettingsClickListener(this, 16));
            // Codes 17 to 20 open store pages: 17 and 18 lead to one package, and 19 and 20 to
            // another.
            root.findViewById(R.id.facebookclick).setOnClickListener(new SettingsClickListener(this, 17));
            root.findViewById(R.id.button_wg_facebook_follow).setOnClickListener(new SettingsClickListener(this, 18));
            root.findViewById(R.id.instagramclick).setOnClickListener(new SettingsClickListener(this, 19));
            root.findViewById(R.id.buttonig_cr_follow).setOnClickListener(new SettingsClickListener(this, 20));
            // Codes 0 to 3 open the redeem-code dialog, the info message, licenses and feedback.
            root.findViewById(R.id.button_more_info).setOnClickListener(new SettingsClickListener(this, 0));
            root.findViewById(R.id.help_button).setOnClickListener(new SettingsClickListener(this, 1));
            root.findViewById(R.id.button_licenses).setOnClickListener(new SettingsClickListener(this, 2));
            root.findViewById(R.id.button_feedback).setOnClickListener(new SettingsClickListener(this, 3));
            return root;
        }
    }

    /**
     * Adds the fragment through a new BackStackRecord. Nothing happens when the fragment is already
     * added.
     */
    public final void addFragment(Fragment fragment) {
        FragmentActivity activity = getActivity();
        // A fragment that is already added is left alone, so repeated calls with the same instance
        // do nothing.
        if (!fragment.isAdded()) {
            FragmentManager manager = activity.getSupportFragmentManager();
            Objects.requireNonNull(manager);
            FragmentTransaction transaction = manager.beginTransaction();

            // replace removes whatever is currently in the main menu content frame, and
            // addToBackStack(null) lets Back restore it.
            transaction.replace(R.id.frame_main_menu_content, fragment);
            transaction.setReorderingAllowed(true);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Stores a size and highlights its label. Example: MEDIUM writes NumberSize.toInteger(MEDIUM)
     * under NUMBER_SIZE_KEY in the GLOBAL group, sets all six labels to -1, then sets only
     * mediumLabel to -256.
     */
    public final void updateNumberSize(NumberSize size) {
        int sizeValue = NumberSize.toInteger(size);
        AdPrefs.putInt(settingsHelper.context, "GLOBAL", "NUMBER_SIZE_KEY", sizeValue);
        // Every label is reset first, so the previously selected one loses its highlight before
        // the new one gets it.
        this.xsmallLabel.setTextColor(-1);
        this.smallLabel.setTextColor(-1);
        this.mediumLabel.setTextColor(-1);
        this.largeLabel.setTextColor(-1);
        this.xlargeLabel.setTextColor(-1);
        this.xxlargeLabel.setTextColor(-1);
        // The label is chosen by enum constant, so the highlight follows the size itself, not the
        // option code of the click that set it.
        switch (size) {
            case XSMALL:
                this.xsmallLabel.setTextColor(-256);
                break;
            case SMALL:
                this.smallLabel.setTextColor(-256);
                break;
            case MEDIUM:
                this.mediumLabel.setTextColor(-256);
                break;
            case LARGE:
                this.largeLabel.setTextColor(-256);
                break;
            case XLARGE:
                this.xlargeLabel.setTextColor(-256);
                break;
            case XXLARGE:
                this.xxlargeLabel.setTextColor(-256);
        }

    }

    public final void showDialogFragment(DialogFragment dialogFragment, String tag) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        FragmentActivity activity = requireActivity();
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            FragmentManager manager = activity.getSupportFragmentManager();
            // The transaction is begun before the tag check. When the tag is already in use, it is
            // dropped without commit.
            FragmentTransaction transaction = manager.beginTransaction();
            // Only one instance per tag is shown at a time
            if (activity.getSupportFragmentManager().findFragmentByTag(tag) == null) {
                transaction.setReorderingAllowed(true);
                transaction.addToBackStack(null);
                // DialogFragment.show with a transaction adds the fragment under the tag and
                // commits the transaction itself.
                dialogFragment.show(transaction, tag);
            }
        }
    }
}
