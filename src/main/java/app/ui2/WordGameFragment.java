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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.adapter.ClickActionHandler;
import app.databinding.ViewModelBinding;
import app.dialogs.BaseFragment;
import app.game.fragments.ActionClickListener;

import com.dralenia.zahlenspiel2.lars.ui.views.CoinTextView;

import compat.ViewCompat;
import compat.ViewCompatStore;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;

import prefs.AdPrefs;

import shape.FixedCornerSize;
import shape.PreferenceHelper;
import shape.ShapeBackgroundDrawable;
import shape.ShapeBackgroundState;
import shape.ShapeDefaults;
import shape.ShapeSpec;

import store.StoreLauncher;

import theme.ThemeUtils;

import transactions.TransactionHelper;

import util.CheckedBindingAdapters;

/**
 * Home screen. It binds a GameStorage, wires navigation and coin buttons, and shows the promo view
 * only under the conditions below.
 */
public class WordGameFragment extends Fragment {
    public GameStorage model;
    public CoinTextView coinView;
    public ViewModelBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ViewModelBinding) androidx.databinding.c.a(2131492954, inflater, container);
        this.model = new GameStorage(n());
        binding.setModel(model);
        Context context = n();

        View rootView = binding.root;

        // During the first two launches (counter 0 or 1), the current news version string is
        // stored and binding property 31 is notified so bound views refresh.
        if (AdPrefs.getInt(context, "APPRATER", "TIMES_LAUNCHED_KEY", 0) < 2) {
            AdPrefs.putString(this.model.context, "LAST_NEWS_VERSION_KEY", T().getString(2131820771));
            this.model.notifyPropertyChanged(31);
        }

        WeakHashMap viewMap = ViewCompatStore.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(rootView.findViewById(2131296652), new GameCallbacks(5));

        // Any failure while setting up the promo view is swallowed, so the rest of the screen
        // still builds.
        try {
            final List<String> ALLOWED_COUNTRIES = Arrays.asList("de", "en");
            final String COUNTRY_KEY_GENERAL = "GLOBAL";

            // The promo view needs a de or en default language, SHOW_WORD_GAME_KEY not cleared,
            // and a launch count above 4.
            if (ALLOWED_COUNTRIES.contains(Locale.getDefault().getLanguage()) && AdPrefs.getBoolean(this.model.context, COUNTRY_KEY_GENERAL, "SHOW_WORD_GAME_KEY", GameStorage.SHOW_WORD_GAME_DEFAULT)) {
                if (context.getSharedPreferences("APPRATER", 0).getInt("TIMES_LAUNCHED_KEY", 0) > 4) {
                    rootView.findViewById(2131296431).setVisibility(View.VISIBLE);

                    final StoreLauncher storeLauncher = new StoreLauncher(n(), (byte) 0);
                    final AppCompatImageView storeButton = rootView.findViewById(2131297064);
                    final TextView downloadFreeCodeTextView = rootView.findViewById(2131297066);
                    final ImageView storeIcon = rootView.findViewById(2131297065);

                    // Listener indices 0 and 1 open the store and clear SHOW_WORD_GAME_KEY. Both
                    // views share one StoreLauncher.
                    storeButton.setOnClickListener(new CodeRedeemClickListener(this, storeLauncher, rootView, 0));
                    downloadFreeCodeTextView.setOnClickListener(new CodeRedeemClickListener(this, storeLauncher, rootView, 1));
                    storeIcon.setOnClickListener(new ActionClickListener(this, 3, rootView));
                }
            }
        } catch (Throwable exception) {
            // ignore
        }

        coinView = rootView.findViewById(2131296655);
        coinView.setOnClickListener(new ClickActionHandler(l(), 1));
        ((TextView) rootView.findViewById(2131296656)).setOnClickListener(new NavClickListener(this, 0));
        ((TextView) rootView.findViewById(2131296654)).setOnClickListener(new NavClickListener(this, 1));

        TextView numCoinsLabelTextView = rootView.findViewById(2131296658);
        TextView freePlayTextView = rootView.findViewById(2131296657);
        AppCompatImageView numCoinsLabelIcon = rootView.findViewById(2131296651);
        AppCompatImageView coinsIcon = rootView.findViewById(2131296650);

        applyRoundedBackground(numCoinsLabelTextView);
        applyRoundedBackground(freePlayTextView);

        // The coin hints are made visible only for launch counts 0 and 1. Otherwise they keep the
        // layout's visibility.
        if (AdPrefs.getInt(n(), "APPRATER", "TIMES_LAUNCHED_KEY", 0) <= 1) {
            numCoinsLabelTextView.setVisibility(View.VISIBLE);
            freePlayTextView.setVisibility(View.VISIBLE);
            numCoinsLabelIcon.setVisibility(View.VISIBLE);
            coinsIcon.setVisibility(View.VISIBLE);
        }

        ((Button) rootView.findViewById(2131296645)).setOnClickListener(new NavClickListener(this, 2));
        ((AppCompatImageButton) rootView.findViewById(2131296641)).setOnClickListener(new NavClickListener(this, 3));
        ((AppCompatImageButton) rootView.findViewById(2131296647)).setOnClickListener(new ClickActionHandler(l(), 1));
        ((AppCompatImageButton) rootView.findViewById(2131296648)).setOnClickListener(new NavClickListener(this, 4));
        ((AppCompatImageButton) rootView.findViewById(2131296649)).setOnClickListener(new NavClickListener(this, 5));

        return rootView;
    }

    /**
     * Commits only when the activity lifecycle is at least INITIALIZED and no fragment with the
     * given tag exists. The result listener is registered under CHOOSE_HELP_TAG whatever tag is
     * passed.
     */
    public final void showDialogFragment(BaseFragment fragment, String tag) {
        p().setFragmentResultListener("CHOOSE_HELP_TAG", t(), new CallbackDispatcher(this, 4));
        FragmentActivity activity = R();
        if (activity.r.c.isAtLeast(Lifecycle.State.INITIALIZED)) {
            FragmentManager fragmentManager = activity.t();
            androidx.fragment.app.a_2 fragmentTransaction = TransactionHelper.begin(fragmentManager, fragmentManager);
            if (activity.t().B(tag) == null) {
                fragmentTransaction.p = true;
                fragmentTransaction.c();
                // These flags are set before the commit, so the dialog records that this call
                // showed it and that it is not dismissed.
                fragment.dismissed = false;
                fragment.shownByMe = true;
                fragmentTransaction.f(0, fragment, tag, 1);
                fragment.viewDestroyed = false;
                // The commit result is stored on the fragment as backStackId.
                fragment.backStackId = fragmentTransaction.e(false);
            }
        }
    }

    /**
     * Does nothing when fragment.w() returns true. Otherwise the fragment is committed in a new
     * transaction on the activity's manager.
     */
    public final void replaceFragment(Fragment fragment) {
        final FragmentActivity activity = l();
        if (!fragment.w()) {
            final FragmentManager supportFragmentManager = activity.t();
            Objects.requireNonNull(supportFragmentManager);

            androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(supportFragmentManager);
            // j() is called on the transaction only above API 27.
            if (Build.VERSION.SDK_INT > 27) {
                fragmentTransaction.j();
            }
            fragmentTransaction.i(fragment);
            fragmentTransaction.p = true;
            fragmentTransaction.c();
            fragmentTransaction.e(false);
        }
    }

    /**
     * Gives the view a rounded background: every corner uses the same treatment with a fixed size
     * of 32, a resource fill color and a stroke of width 6.
     */
    public final void applyRoundedBackground(TextView numCoinsLabelTextView) {
        PreferenceHelper topLeft = new PreferenceHelper(0);
        PreferenceHelper topRight = new PreferenceHelper(0);
        PreferenceHelper bottomRight =  new PreferenceHelper(0);
        PreferenceHelper bottomLeft = new PreferenceHelper(0);
        ThemeUtils themeUtils = CheckedBindingAdapters.createCornerTreatment(0);
        ShapeDefaults.cornerSize(themeUtils);
        ShapeDefaults.cornerSize(themeUtils);
        ShapeDefaults.cornerSize(themeUtils);
        ShapeDefaults.cornerSize(themeUtils);
        FixedCornerSize aVar = new FixedCornerSize(32.0f);
        FixedCornerSize aVar2 = new FixedCornerSize(32.0f);
        FixedCornerSize aVar3 = new FixedCornerSize(32.0f);
        FixedCornerSize aVar4 = new FixedCornerSize(32.0f);
        ShapeSpec shapeAppearanceModel = new ShapeSpec(0);
        shapeAppearanceModel.topLeftCorner = themeUtils;
        shapeAppearanceModel.topRightCorner = themeUtils;
        shapeAppearanceModel.bottomRightCorner = themeUtils;
        shapeAppearanceModel.bottomLeftCorner = themeUtils;
        shapeAppearanceModel.topLeftCornerSize = aVar;
        shapeAppearanceModel.topRightCornerSize = aVar2;
        shapeAppearanceModel.bottomRightCornerSize = aVar3;
        shapeAppearanceModel.bottomLeftCornerSize = aVar4;
        shapeAppearanceModel.topEdge = topLeft;
        shapeAppearanceModel.rightEdge = topRight;
        shapeAppearanceModel.bottomEdge = bottomRight;
        shapeAppearanceModel.leftEdge = bottomLeft;
        final ShapeBackgroundDrawable materialShapeDrawable = new ShapeBackgroundDrawable(shapeAppearanceModel);
        materialShapeDrawable.setFillColor(CheckedBindingAdapters.getColorStateList(T(), 2131099706));
        final int strokeColor = CheckedBindingAdapters.getColor(T(), 2131099707);
        ShapeBackgroundState fVar = materialShapeDrawable.drawableState;
        fVar.strokeWidth = 6.0f;
        // Redraws so the new stroke width takes effect.
        materialShapeDrawable.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(strokeColor);
        ShapeBackgroundState fVar2 = materialShapeDrawable.drawableState;
        // onStateChange runs only when the stroke color actually changes, which avoids a redundant
        // refresh.
        if (fVar2.strokeColor != valueOf) {
            fVar2.strokeColor = valueOf;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }
        WeakHashMap viewMap = ViewCompatStore.viewMap;
        numCoinsLabelTextView.setBackground(materialShapeDrawable);
    }

}
