/*
 * End-of-game dialog that grants 4 coins on first display when the FINISH_WITH_REWARD argument is
 * set. It also shows the elapsed quick-mode time, submits a games-played event, shows a message,
 * then wires two buttons to restart or leave. onAttach stores the host, which addCoins and
 * ResultClickListener cast to PlayActivity. onSaveInstanceState writes the flag that
 * shouldShowReward checks, so a recreated dialog does not grant the reward twice. LevelFragment
 * and ModeBuilderFragment reuse the helper methods with their own layouts.
 */
package app.ui.endgame;

import com.dralenia.zahlenspiel2.lars.BR;
import com.dralenia.zahlenspiel2.lars.R;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.internal.ads.ScoreSubmitter;
import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.databinding.CounterBinding;
import app.databinding.ScoreBinding;
import ads.config.GameStorage;
import feedback.PairedClickListener;
import game.board.GameMode;
import model.GameHost;
import prefs.AdPrefs;

public class BaseGameFragment extends DialogFragment {
    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window; addCoins and the
     * click listeners need the fragment attached.
     */
    public GameHost activity;
    public GameStorage gameState;
    public PairedClickListener toaster;

    @Override
    public void onAttach(Context context) {
        // Throws ClassCastException if the hosting context does not implement GameHost.
        activity = (GameHost) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        ViewDataBinding binding = (ScoreBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_finish, parent, false);

        gameState = new GameStorage(getContext());
        toaster = new PairedClickListener(requireActivity());

        GameStorage model = gameState;
        ScoreBinding counterBinding = (ScoreBinding) binding;
        // Observes the storage at slot 0, makes it the viewModel and sets dirty bit 1 under the
        // binding's own monitor, so the following rebind pushes storage values into the views.
        counterBinding.updateRegistration(0, model);
        counterBinding.viewModel = model;
        synchronized (counterBinding) {
            counterBinding.dirtyFlags |= 1L;
        }
        counterBinding.notifyPropertyChanged(BR.viewModel);
        counterBinding.requestRebind();

        View view = binding.getRoot();

        // False on a recreated dialog, because onSaveInstanceState stored ALREADY_SHOWN.
        if (shouldShowReward(savedInstanceState)) {
            addCoins(4);
            showTimer(view, GameMode.QUICK.name());
            showAd();
            toaster.showMessage(R.string.achievement_quick_finished);
        }

        ((Button) view.findViewById(R.id.finish_again_button)).setOnClickListener(new ResultClickListener(this, 0));
        ((Button) view.findViewById(R.id.finish_menu_button)).setOnClickListener(new ResultClickListener(this, 1));
        return view;
    }

    @Override
    public void onDetach() {
        // Drops the host reference so the fragment keeps none once detached.
        activity = null;
        super.onDetach();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marker read back by shouldShowReward; once state has been saved, the restored dialog
        // skips the reward block.
        outState.putBoolean("ALREADY_SHOWN", true);
    }

    public final void addCoins(int coins) {
        // Writes through a fresh GameStorage, then refreshes the host's coin view from the host's
        // own settings; the cast requires the host to be PlayActivity.
        GameStorage storage = new GameStorage(getContext());
        storage.setCoins(storage.getCoins() + coins);
        PlayActivity playActivity = (PlayActivity) this.activity;
        playActivity.coinView.setCoins(playActivity.settings.getCoins());
    }

    public final void showTimer(View view, String mode) {
        view.findViewById(R.id.finish_reward_layout).setVisibility(View.VISIBLE);
        long elapsed = SystemClock.elapsedRealtime();
        GameStorage storage = this.gameState;

        // Elapsed time is now minus the mode's stored start time plus its stored extra duration; a
        // missing start key defaults to now and a missing duration to 0. Example: start 100000,
        // now 400000, duration 60000 gives 360000 ms, shown as 00:06:00.
        long now = SystemClock.elapsedRealtime();
        elapsed -= AdPrefs.getLong(storage.context, mode, "START_TIME_KEY", now);
        storage = this.gameState;
        elapsed += AdPrefs.getLong(storage.context, mode, "DURATION_KEY", 0L);

        TextView textView = view.findViewById(R.id.finish_time_text);
        textView.setVisibility(View.VISIBLE);
        // Hours are not wrapped at a day, so 90000000 ms shows as 25:00:00.
        textView.setText(getString(R.string.finish_time, String.format(Locale.getDefault(), "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(elapsed),
                TimeUnit.MILLISECONDS.toMinutes(elapsed) % TimeUnit.HOURS.toMinutes(1L),
                TimeUnit.MILLISECONDS.toSeconds(elapsed) % TimeUnit.MINUTES.toSeconds(1L))));

        if (mode.equals(GameMode.QUICK.name())) {
            // 300000 ms is five minutes; the fast-finish message appears only for quick mode below
            // it.
            if (elapsed < 5 * 60 * 1000) {
                toaster.showMessage(R.string.achievement_quick_fast);
            }
        }
    }

    public final void showAd() {
        try {
            // A failed games-played submission is reported with a toast instead of ending
            // onCreateView.
            new ScoreSubmitter(requireActivity()).submitGamePlayed();
        } catch (Exception e) {
            Toast.makeText(
                    getContext(),
                    R.string.games_error,
                    Toast.LENGTH_LONG).show();
        }

    }

    public final boolean shouldShowReward(Bundle savedInstanceState) {
        // Requires arguments to be set. Without saved state the FINISH_WITH_REWARD argument alone
        // decides; with saved state the ALREADY_SHOWN marker must also be absent. Missing keys
        // read as false.
        return savedInstanceState == null ? getArguments().getBoolean("FINISH_WITH_REWARD") :
                getArguments().getBoolean("FINISH_WITH_REWARD") && !savedInstanceState.getBoolean("ALREADY_SHOWN", false);
    }
}
