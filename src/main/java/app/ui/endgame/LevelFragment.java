/*
 * Level-mode end dialog. When a reward is due, it advances the stored level and, for selected
 * levels, sends the finished level and coin count to a remote function on a background thread. It
 * then grants the level's coins, shows the time, and submits a games-played event, the level
 * achievement and the levels leaderboard score. Without a reward, for example after recreation, it
 * shows the level parsed from a PREVIOUS_LEVEL_ file name and the next level. LevelClickListener
 * reads the host field and gameState set here.
 */
package app.ui.endgame;

import com.dralenia.zahlenspiel2.lars.BR;
import com.dralenia.zahlenspiel2.lars.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.lambdainvoker.LambdaInvokerFactory;
import com.amazonaws.regions.Regions;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.internal.ads.ScoreSubmitter;
import com.dralenia.zahlenspiel2.lars.external.aws.dtos.LambdaInterface;
import com.dralenia.zahlenspiel2.lars.external.aws.dtos.LevelCoins;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.billing.ActionRunnable;
import app.databinding.HintBinding;
import ads.config.GameStorage;
import ads.listeners.GoogleAccountHelper;
import api.GoogleApi;
import games.UnlockAchievementCall;
import games.ClientFactory;
import feedback.PairedClickListener;
import game.board.GameMode;
import model.GameHost;
import prefs.AdPrefs;
import requests.TaskApiCall;
import rules.CoinRewards;

/**
 * End dialog for level mode. It keeps its own host reference, host, beside the inherited activity
 * field.
 */
public class LevelFragment extends BaseGameFragment
{
    /**
     * Set in onAttach and cleared in onDetach; LevelClickListener casts it to PlayActivity.
     */
    public GameHost host;

    @Override
    public final void onAttach(Context context) {
        this.host = (GameHost) context;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        // Same binding setup as BaseGameFragment, with the level layout and its binding class.
        ViewDataBinding binding = (HintBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_level_finish, parent, false);
        this.gameState = new GameStorage(getContext());
        this.toaster = new PairedClickListener(requireActivity());
        GameStorage storage = this.gameState;
        HintBinding textBinding = (HintBinding) binding;
        textBinding.updateRegistration(0, storage);
        textBinding.viewModel = storage;
        synchronized(textBinding)
        {
            textBinding.dirtyFlags |= 1L;
        }
        textBinding.notifyPropertyChanged(BR.viewModel);
        textBinding.requestRebind();
        View dialogView = binding.getRoot();
        if (shouldShowReward(savedInstanceState)) {
            GameStorage levelStorage = this.gameState;
            // Advances the stored level, then reads it back minus one: finishing at current level
            // 10 stores 11, and nextLevel is 10, the level just finished.
            levelStorage.setCurrentLevel(1 + levelStorage.getCurrentLevel());
            int nextLevel = levelStorage.getCurrentLevel() - 1;
            int coins = levelStorage.getCoins();
            Context context = levelStorage.statsStore.context;
            // up to level 150 every 5th level is reported, later every 10th
            boolean shouldReport = (nextLevel <= 150 || nextLevel % 10 == 0) && (nextLevel > 150 || nextLevel % 5 == 0);
            if (shouldReport) {
                try {
                    Calendar cutoff = new GregorianCalendar(2022, 6, 1);
                    // first launches before the cutoff date are not reported
                    shouldReport = AdPrefs.getLong(context, "APPRATER", "FIRST_LAUNCH_DAY_KEY", -1L) >= cutoff.getTimeInMillis();
                } catch (Exception ignore) {}
                if (shouldReport) {
                    try {
                        ClientConfiguration clientConfig = new ClientConfiguration();
                        // Socket timeout 5 s, connect timeout 2 s and no retries, so a slow
                        // service fails quickly.
                        clientConfig.socketTimeout = 5000;
                        clientConfig.connectionTimeout = 2000;
                        clientConfig.maxErrorRetry = 0;

                        CognitoCachingCredentialsProvider cognitoProvider = new CognitoCachingCredentialsProvider(
                                context.getApplicationContext(),
                                Regions.EU_CENTRAL_1);

                        LambdaInvokerFactory.Builder builder = new LambdaInvokerFactory.Builder();
                        builder.context = context;
                        builder.region = Regions.EU_CENTRAL_1;
                        builder.clientConfiguration = clientConfig;
                        builder.credentialsProvider = cognitoProvider;

                        final LambdaInterface lambdaInterface = (LambdaInterface) builder.build().build(LambdaInterface.class);
                        final LevelCoins levelCoins = new LevelCoins(nextLevel, coins);
                        // The call runs on its own thread to keep network work off the UI thread;
                        // any setup failure is swallowed so the dialog still opens.
                        new Thread(new ActionRunnable(
                                    lambdaInterface,
                                    10,
                                    levelCoins)
                        ).start();
                    } catch (Exception ignore) {}
                }
            }
            // Coins for the level just finished, the stored level minus one.
            addCoins(CoinRewards.coinsForLevel(this.gameState.getCurrentLevel() - 1));
            showTimer(dialogView, GameMode.LEVEL.name());
            showAd();

            PairedClickListener toaster = this.toaster;
            GoogleAccountHelper accountHelper = (GoogleAccountHelper) toaster.accountHelper;

            // The achievement unlock is sent only when the signed-in account has the required
            // scopes.
            if (accountHelper.hasRequiredScopes()) {
                GoogleSignInAccount account = accountHelper.getAccount();
                Activity activity = (Activity) toaster.activity;
                GoogleApi task = ClientFactory.create(activity, account);

                String achievementId = activity.getString(R.string.achievement_level_finished);
                TaskApiCall.Builder builder = TaskApiCall.builder();
                builder.remoteCall = new UnlockAchievementCall(achievementId, 3);
                builder.methodKey = 6607;
                task.execute(1, builder.build());
            }

            int levelFinished = gameState.getCurrentLevel() - 1;
            try {
                // A leaderboard failure shows a toast rather than aborting the dialog.
                new ScoreSubmitter(requireActivity()).submitScore(R.string.leaderboard_levels, levelFinished);
            } catch (Exception e) {
                Toast.makeText(getContext(), R.string.games_error, Toast.LENGTH_LONG).show();
            }

            ((TextView) dialogView.findViewById(R.id.finish_level_text)).setText(getString(R.string.finish_level, gameState.getCurrentLevel() - 1));
        } else {
            try {
                TextView textView = dialogView.findViewById(R.id.finish_level_text);
                Context context = getContext();
                GameMode.PREVIOUS_LEVEL.name();
                // listFiles returns null when the directory cannot be read; any failure in this
                // block is caught and leaves the level text unset.
                File[] files = context.getFilesDir().listFiles();
                if (files == null) {
                    throw new FileNotFoundException();
                }
                Pattern pattern = Pattern.compile("PREVIOUS_LEVEL_(\\d+)");
                boolean found = false;
                // listFiles gives no fixed order, so with several PREVIOUS_LEVEL_ files, whichever
                // is listed first is shown. A digit run too long for int makes parseInt throw,
                // which is also caught.
                for (File file : files) {
                    Matcher matcher = pattern.matcher(file.getName());
                    String level;
                    if (matcher.find()) {
                        level = matcher.group(1);
                    } else {
                        level = null;
                    }
                    if (level != null) {
                        textView.setText(getString(R.string.finish_level, Integer.parseInt(level)));
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    throw new FileNotFoundException();
                }
            } catch (Exception ignore) {}

            ((TextView) dialogView.findViewById(R.id.finish_time_text)).setText(getString(R.string.finish_next_level, this.gameState.getCurrentLevel()));
            // Reuses the time text view to show the next level, the stored current level.
            dialogView.findViewById(R.id.finish_time_text).setVisibility(View.VISIBLE);
        }

        ((Button)dialogView.findViewById(R.id.finish_menu_button)).setOnClickListener(new LevelClickListener(this, 0));
        ((Button)dialogView.findViewById(R.id.finish_next_button)).setOnClickListener(new LevelClickListener(this, 1));

        return dialogView;
    }

    @Override
    public final void onDetach()
    {
        this.host = null;
        super.onDetach();
    }
}
