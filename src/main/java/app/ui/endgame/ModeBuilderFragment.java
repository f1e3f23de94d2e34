/*
 * End dialog for custom built modes. When a reward is due, it reads the saved mode from a JSON
 * file in app storage and grants the coins CoinRewards gives for that mode. It submits a
 * games-played event when any coins were given, shows a message at five or more, and then shows
 * the elapsed time. Its buttons go to ModeClickListener, which uses the host field set here.
 */
package app.ui.endgame;

import com.dralenia.zahlenspiel2.lars.BR;
import com.dralenia.zahlenspiel2.lars.R;
import io.protostuff.JsonIOUtil;
import io.protostuff.Schema;

import io.protostuff.runtime.RuntimeSchema;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralenia.zahlenspiel2.lars.dto.level.BuiltMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.databinding.DialogFragmentModeBuilderFinishBinding;
import ads.config.GameStorage;
import feedback.PairedClickListener;
import game.board.GameMode;
import model.GameHost;
import rules.CoinRewards;

public class ModeBuilderFragment extends BaseGameFragment {
    public GameHost host;

    @Override
    public final void onAttach(Context context) {
        this.host = (GameHost) context;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        ViewDataBinding binding = (DialogFragmentModeBuilderFinishBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_mode_builder_finish, parent, false);

        // Observable slot passed to updateRegistration, as in the other end dialogs.
        final int index = 0;
        this.gameState = new GameStorage(getContext());
        this.toaster = new PairedClickListener(requireActivity());
        GameStorage storage = this.gameState;
        DialogFragmentModeBuilderFinishBinding scoreBinding = (DialogFragmentModeBuilderFinishBinding) binding;
        scoreBinding.updateRegistration(index, storage);
        scoreBinding.viewModel = storage;

        synchronized (scoreBinding) {
            scoreBinding.dirtyFlags |= 1L;
        }

        scoreBinding.notifyPropertyChanged(BR.viewModel);
        scoreBinding.requestRebind();
        View dialogView = binding.getRoot();

        if (shouldShowReward(savedInstanceState)) {
            try {
                Context context = getContext();
                File file = new File(context.getFilesDir(), "SAVED_BUILT_MODE");
                // A missing file becomes an IOException caught below, so no coins are given but
                // the time is still shown.
                if (!file.exists()) {
                    throw new FileNotFoundException("No saved mode yet");
                }
                FileInputStream fis = new FileInputStream(file);

                Schema<BuiltMode> schema = RuntimeSchema.getSchema(BuiltMode.class);
                BuiltMode mode = schema.newMessage();

                try {
                    // Fills the message from JSON through its runtime schema; the finally block
                    // closes the stream even when parsing fails.
                    JsonIOUtil.mergeFrom(fis, mode, schema, false);
                } finally {
                    fis.close();
                }
                int coins = CoinRewards.coinsForMode(mode);
                addCoins(coins);
                // A zero reward skips the games-played submission; five or more also shows the
                // custom reward message.
                if (coins > 0) {
                    showAd();
                }
                if (coins >= 5) {
                    toaster.showMessage(R.string.achievement_custom_reward);
                }
            } catch (IOException e) {
                // Only IOException is caught; other exceptions from reading or from CoinRewards
                // leave onCreateView.
                e.printStackTrace();
            }
            showTimer(dialogView, GameMode.MODE_BUILDER.name());
        }

        ((Button)dialogView.findViewById(R.id.finish_again_button)).setOnClickListener(new ModeClickListener(this, 0));
        ((Button)dialogView.findViewById(R.id.finish_menu_button)).setOnClickListener(new ModeClickListener(this, 1));
        return dialogView;
    }

    @Override
    public final void onDetach()
    {
        this.host = null;
        super.onDetach();
    }
}
