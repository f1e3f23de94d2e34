/*
 * Builds the main menu screen: it inflates a data-bound layout backed by a GameStorage model,
 * wires every button to a listener that calls back into this fragment, and uses the stored launch
 * count and the device language to decide which optional views appear. Navigation listeners call
 * replaceFragment to swap the content frame, or showDialogFragment to open a dialog under a tag.
 * The model field is set in onCreateView and later read by click listeners through this fragment,
 * so they depend on the view having been created first. applyRoundedBackground gives label text
 * views a stroked, rounded background.
 */
package app.ui2;

import ads.config.GameStorage;
import ads.listeners.CallbackDispatcher;
import ads.listeners.GameCallbacks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import app.adapter.ClickActionHandler;
import app.databinding.ViewModelBinding;
import androidx.fragment.app.DialogFragment;
import app.game.fragments.ActionClickListener;

import com.dralenia.zahlenspiel2.lars.BR;
import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.ui.views.CoinTextView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import prefs.AdPrefs;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import store.StoreLauncher;

import helpers.PathBuilder;

public class WordGameFragment extends Fragment {
    /**
     * Created anew in each onCreateView and bound to the layout; the promo listeners use its
     * context to clear the promo flag.
     */
    public GameStorage model;
    public CoinTextView coinView;
    public ViewModelBinding binding;
    // Runs when the help/news dialog (CHOOSE_HELP_TAG) reports back.
    public final WordGameFragment helpHandler = this;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ViewModelBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_main_menu, container, false);
        this.model = new GameStorage(getContext());
        binding.setViewModel(model);
        Context context = getContext();

        View rootView = binding.getRoot();

        // On the first two launches (count 0 or 1) the current news text is saved as the last news
        // version, and bindings on newsUpdate are told to re-read it.
        if (AdPrefs.getInt(context, "APPRATER", "TIMES_LAUNCHED_KEY", 0) < 2) {
            AdPrefs.putString(this.model.context, "LAST_NEWS_VERSION_KEY", requireContext().getString(R.string.news_text));
            this.model.notifyPropertyChanged(BR.newsUpdate);
        }

        ViewCompat.setOnApplyWindowInsetsListener(rootView.findViewById(R.id.main_menu_content), new GameCallbacks(5));

        // Any error while setting up the promo is swallowed, so the rest of the menu is still
        // built.
        try {
            final List<String> ALLOWED_COUNTRIES = Arrays.asList("de", "en");
            final String COUNTRY_KEY_GENERAL = "GLOBAL";

            // The promo appears only when three things hold: the device language is de or en,
            // SHOW_WORD_GAME_KEY is still true (it defaults to true), and there have been more
            // than four launches; e.g. 5 launches in English shows it, 4 does not.
            if (ALLOWED_COUNTRIES.contains(Locale.getDefault().getLanguage()) && AdPrefs.getBoolean(this.model.context, COUNTRY_KEY_GENERAL, "SHOW_WORD_GAME_KEY", GameStorage.TRUE_BOOLEAN)) {
                if (context.getSharedPreferences("APPRATER", Context.MODE_PRIVATE).getInt("TIMES_LAUNCHED_KEY", 0) > 4) {
                    rootView.findViewById(R.id.promo_layout).setVisibility(View.VISIBLE);

                    final StoreLauncher storeLauncher = new StoreLauncher(getContext());
                    final AppCompatImageView storeButton = rootView.findViewById(R.id.promo_store_button);
                    final TextView downloadFreeCodeTextView = rootView.findViewById(R.id.promo_free_code_text);
                    final ImageView storeIcon = rootView.findViewById(R.id.promo_store_icon);

                    // The button and the text get indices 0 and 1, which CodeRedeemClickListener
                    // handles the same way: it opens the store page, hides this promo layout and
                    // clears the flag, so the promo does not return.
                    storeButton.setOnClickListener(new CodeRedeemClickListener(this, storeLauncher, rootView, 0));
                    downloadFreeCodeTextView.setOnClickListener(new CodeRedeemClickListener(this, storeLauncher, rootView, 1));
                    storeIcon.setOnClickListener(new ActionClickListener(this, 3, rootView));
                }
            }
        } catch (Throwable exception) {
            // ignore
        }

        coinView = rootView.findViewById(R.id.main_menu_coins);
        // The coin counter and the shop button open the same action, since both use
        // ClickActionHandler with code 1.
        coinView.setOnClickListener(new ClickActionHandler(getActivity(), 1));
        ((TextView) rootView.findViewById(R.id.main_menu_settings_text)).setOnClickListener(new NavClickListener(this, 0));
        ((TextView) rootView.findViewById(R.id.main_menu_about_text)).setOnClickListener(new NavClickListener(this, 1));

        TextView numCoinsLabelTextView = rootView.findViewById(R.id.main_menu_coins_label_text);
        TextView freePlayTextView = rootView.findViewById(R.id.main_menu_free_play_text);
        AppCompatImageView numCoinsLabelIcon = rootView.findViewById(R.id.main_menu_coins_label_icon);
        AppCompatImageView coinsIcon = rootView.findViewById(R.id.main_menu_coins_icon);

        // Each call builds its own drawable, so the two labels never share one background
        // instance.
        applyRoundedBackground(numCoinsLabelTextView);
        applyRoundedBackground(freePlayTextView);

        // The coin hint labels and icons are switched on only for launch counts 0 and 1; otherwise
        // they keep the visibility set by the layout.
        if (AdPrefs.getInt(getContext(), "APPRATER", "TIMES_LAUNCHED_KEY", 0) <= 1) {
            numCoinsLabelTextView.setVisibility(View.VISIBLE);
            freePlayTextView.setVisibility(View.VISIBLE);
            numCoinsLabelIcon.setVisibility(View.VISIBLE);
            coinsIcon.setVisibility(View.VISIBLE);
        }

        ((Button) rootView.findViewById(R.id.main_menu_play_button)).setOnClickListener(new NavClickListener(this, 2));
        ((AppCompatImageButton) rootView.findViewById(R.id.main_menu_help_button)).setOnClickListener(new NavClickListener(this, 3));
        ((AppCompatImageButton) rootView.findViewById(R.id.main_menu_shop_button)).setOnClickListener(new ClickActionHandler(getActivity(), 1));
        ((AppCompatImageButton) rootView.findViewById(R.id.main_menu_statistics_button)).setOnClickListener(new NavClickListener(this, 4));
        ((AppCompatImageButton) rootView.findViewById(R.id.main_menu_support_button)).setOnClickListener(new NavClickListener(this, 5));

        return rootView;
    }

    /**
     * Shows the dialog under the given tag unless the activity's fragment manager already holds a
     * fragment with that tag, so repeated taps open it only once. On every call, whatever the tag,
     * it first registers a CHOOSE_HELP_TAG result listener tied to this fragment's view lifecycle;
     * a new registration replaces the earlier one. It must run while the view exists, because
     * getViewLifecycleOwner throws otherwise.
     */
    public final void showDialogFragment(DialogFragment fragment, String tag) {
        getParentFragmentManager().setFragmentResultListener("CHOOSE_HELP_TAG", getViewLifecycleOwner(), new CallbackDispatcher(this, 4));
        FragmentActivity activity = requireActivity();
        // INITIALIZED is the lowest state above DESTROYED, so this check skips the show only once
        // the activity has been destroyed.
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = PathBuilder.newTransaction(fragmentManager, fragmentManager);
            if (activity.getSupportFragmentManager().findFragmentByTag(tag) == null) {
                fragmentTransaction.setReorderingAllowed(true);
                fragmentTransaction.addToBackStack(null);
                // These flags are set before the commit, so the dialog records that this call
                // showed it and that it is not dismissed.
                // The commit result is stored on the fragment as backStackId.
                fragment.show(fragmentTransaction, tag);
            }
        }
    }

    /**
     * Does nothing when fragment.isAdded() returns true. Otherwise the fragment is committed in a new
     * transaction on the activity's manager.
     */
    public final void replaceFragment(Fragment fragment) {
        final FragmentActivity activity = getActivity();
        if (!fragment.isAdded()) {
            final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Objects.requireNonNull(supportFragmentManager);

            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            // The new screen takes over the menu's content frame, and the back stack entry lets
            // Back restore what was there before.
            fragmentTransaction.replace(R.id.frame_main_menu_content, fragment);
            // Lets the manager optimize the operations in this transaction together.
            fragmentTransaction.setReorderingAllowed(true);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * The help/news dialog reported back: the news badge is evaluated again.
     */
    public final void handle() {
        model.notifyPropertyChanged(BR.newsUpdate);
    }

    /**
     * Gives the label a pill-like background: four rounded corners of 32 px each, straight default
     * edges, a fill from labelBackground and a 6 px stroke in labelStroke.
     */
    public final void applyRoundedBackground(TextView numCoinsLabelTextView) {
        EdgeTreatment topEdge = new EdgeTreatment();
        EdgeTreatment rightEdge = new EdgeTreatment();
        EdgeTreatment bottomEdge =  new EdgeTreatment();
        EdgeTreatment leftEdge = new EdgeTreatment();
        // One RoundedCornerTreatment instance serves all four corners; the radius comes from the
        // separate corner size objects.
        CornerTreatment roundedCorner = new RoundedCornerTreatment();
        AbsoluteCornerSize topLeftSize = new AbsoluteCornerSize(32.0f);
        AbsoluteCornerSize topRightSize = new AbsoluteCornerSize(32.0f);
        AbsoluteCornerSize bottomRightSize = new AbsoluteCornerSize(32.0f);
        AbsoluteCornerSize bottomLeftSize = new AbsoluteCornerSize(32.0f);
        ShapeAppearanceModel.Builder shapeBuilder = ShapeAppearanceModel.builder();
        shapeBuilder.setTopLeftCorner(roundedCorner);
        shapeBuilder.setTopRightCorner(roundedCorner);
        shapeBuilder.setBottomRightCorner(roundedCorner);
        shapeBuilder.setBottomLeftCorner(roundedCorner);
        shapeBuilder.setTopLeftCornerSize(topLeftSize);
        shapeBuilder.setTopRightCornerSize(topRightSize);
        shapeBuilder.setBottomRightCornerSize(bottomRightSize);
        shapeBuilder.setBottomLeftCornerSize(bottomLeftSize);
        shapeBuilder.setTopEdge(topEdge);
        shapeBuilder.setRightEdge(rightEdge);
        shapeBuilder.setBottomEdge(bottomEdge);
        shapeBuilder.setLeftEdge(leftEdge);
        final MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeBuilder.build());
        materialShapeDrawable.setFillColor(ContextCompat.getColorStateList(requireContext(), R.color.labelBackground));
        // getColor resolves the resource to one int, so the stroke uses that single color in every
        // view state, while the fill keeps the full color state list.
        final int strokeColor = ContextCompat.getColor(requireContext(), R.color.labelStroke);
        materialShapeDrawable.setStrokeWidth(6.0f);
        ColorStateList strokeColors = ColorStateList.valueOf(strokeColor);
        // The drawable refreshes only when the stroke color actually changes.
        materialShapeDrawable.setStrokeColor(strokeColors);
        numCoinsLabelTextView.setBackground(materialShapeDrawable);
    }

}
