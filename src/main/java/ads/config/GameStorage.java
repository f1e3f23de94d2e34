/*
 * Stores the coin balance and current level as encoded strings in shared preferences, alongside a
 * layout flag, news check and cleanup helpers. Each setter encodes its value with the ValueEncoder
 * and stores it. It then builds a SavedGame through loadGame, which reads both values back through
 * the getters, and passes it to the ViewPairListener. On first read, each getter moves a legacy
 * plain-int entry into encoded form through its setter and removes the old key. The constructor
 * reads coins once, so that migration runs at construction.
 */
package ads.config;

import com.dralenia.zahlenspiel2.lars.BR;
import com.dralenia.zahlenspiel2.lars.R;
import app.adapter.JobInfoHelper;

import app.redeem.ContextHolder;

import codec.ValueEncoder;

import fieldcodec.NotEnoughCoinsException;

import model.NumberSize;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import androidx.databinding.BaseObservable;

import com.dralenia.zahlenspiel2.lars.dto.savedgame.SavedGame;

import java.io.File;

import storage.ViewPairListener;

public final class GameStorage extends BaseObservable {

    public static final Boolean FALSE_BOOLEAN = false;
    public static final Boolean TRUE_BOOLEAN = true;
    /**
     * NumberSize.MEDIUM converted to its int form by NumberSize.toInteger.
     */
    public static final int DEFAULT_DIFFICULTY = NumberSize.toInteger(NumberSize.MEDIUM);

    public final Context context;

    public final ViewPairListener gameSaver;
    public final ContextHolder statsStore;
    public final ValueEncoder cipher;

    public GameStorage(Context context) {
        this.context = context;
        // Every SavedGame produced by setCoins and setCurrentLevel is handed to this listener.
        this.gameSaver = new ViewPairListener(context, 2);
        this.statsStore = new ContextHolder();
        // The holder's constructor takes no context, so it is assigned right after.
        this.statsStore.context = context;
        this.cipher = new ValueEncoder(8);
        // Reading coins here migrates a legacy COINS_KEY integer the first time the storage is
        // built.
        getCoins();
    }

    public void clearPrefs(String category) {
        // From API 24 the work goes to JobInfoHelper. Earlier versions empty the file's keys with
        // apply, which writes asynchronously and leaves the file in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            JobInfoHelper.deleteSharedPrefs(context, category);
        } else {
            context.getSharedPreferences(category, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    public void deleteStatistics(String category) {
        prefs.AdPrefs.remove(context, category, "START_TIME_KEY");
        prefs.AdPrefs.remove(context, category, "DURATION_KEY");
        // For category X the removed file is X_statistics in internal storage; a missing file is
        // skipped.
        String statsPath = category + "_statistics";
        File internalStorageDir = context.getFilesDir();
        File file = new File(internalStorageDir, statsPath);
        if (file.exists()) {
            file.delete();
        }
    }

    public int getCoins() {
        if (context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).contains("KaCtInSqToU")) {
            String encCoins = context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getString("KaCtInSqToU", "S+aaWMzAwMA==");

            // The Base64 payload sits between five leading and four trailing characters.
            encCoins = encCoins.substring(5, encCoins.length() - 4);

            // A value that is not valid Base64, or whose decoded text is not a decimal integer,
            // makes decode or parseInt throw.
            byte[] data = Base64.decode(encCoins, Base64.NO_WRAP);

            byte[] decoded = data;

            int coins = Integer.parseInt(new String(decoded));
            return coins;
        } else {
            // Legacy path: the plain COINS_KEY int, or 300 when that is also missing, is written
            // in encoded form and the old key is removed.
            int coins = context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getInt("COINS_KEY", 300);
            setCoins(coins);
            prefs.AdPrefs.remove(context, "GLOBAL", "COINS_KEY");
            return coins;
        }
    }

    public int getCurrentLevel() {
        if (context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).contains("IoLpAwVnS")) {
            String encCurrentLevel = context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getString("IoLpAwVnS", "t2aQMQ==z6c=");

            // The Base64 payload sits between five leading and four trailing characters.
            encCurrentLevel = encCurrentLevel.substring(5, encCurrentLevel.length() - 4);

            byte[] data = Base64.decode(encCurrentLevel, Base64.NO_WRAP);

            byte[] decoded = data;

            int currentLevel = Integer.parseInt(new String(decoded));
            return currentLevel;
        } else {
            // Same migration as for coins, defaulting to level 1.
            int currentLevel = context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getInt("CURRENT_LEVEL_KEY", 1);
            setCurrentLevel(currentLevel);
            prefs.AdPrefs.remove(context, "GLOBAL", "CURRENT_LEVEL_KEY");
            return currentLevel;
        }
    }

    /**
     * Both fields come from the getters, so a missing entry is migrated before the snapshot is
     * built.
     */
    public SavedGame loadGame() {
        SavedGame savedGame = new SavedGame();

        savedGame.setCurrentLevel(getCurrentLevel());
        savedGame.setCurrentCoins(getCoins());

        return savedGame;
    }

    // R.string.news_text is the string resource holding the current news version.
    public boolean hasNewsUpdate() {
        // True only when the last seen news version differs from the current text, the launch
        // count is above one, and the text is non-empty. For example, a launch count of 1 gives
        // false.
        return !context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getString("LAST_NEWS_VERSION_KEY", "").equals(context.getString(R.string.news_text))
                && context.getSharedPreferences("APPRATER", Context.MODE_PRIVATE).getInt("TIMES_LAUNCHED_KEY", 0) > 1
                && !context.getString(R.string.news_text).isEmpty();
    }

    public boolean isButtonsAtBottom() {
        return prefs.AdPrefs.getBoolean(context, "GLOBAL", "BUTTONS_BOTTOM_KEY", false);
    }

    public void setCoins(int coins) {
        // The decimal string of the value is encoded and stored under the key getCoins looks for.
        String encrypted = cipher.encode(String.valueOf(coins));

        prefs.AdPrefs.putString(context, "KaCtInSqToU", encrypted);
        // Bindings on BR.coins are notified before the game is saved.
        notifyPropertyChanged(BR.coins);

        // Save game.
        SavedGame sg = loadGame();
        // loadGame rereads both stored values, so the snapshot holds the new balance with the
        // current level.
        gameSaver.save(sg);
    }

    public void spendCoins(int coins) {
        // For example, a balance of 300 and a cost of 120 store 180, while a cost of 400 throws
        // and leaves the balance unchanged.
        if (coins > getCoins()) {
            throw new NotEnoughCoinsException();
        }
        setCoins(getCoins() - coins);
    }

    /**
     * Stored and saved like coins, but no bindable property is notified.
     */
    public void setCurrentLevel(int level) {
        String encrypted = cipher.encode(String.valueOf(level));
        prefs.AdPrefs.putString(context, "IoLpAwVnS", encrypted);

        // Save game.
        SavedGame sg = loadGame();
        gameSaver.save(sg);
    }
}
