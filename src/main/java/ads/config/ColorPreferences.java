package ads.config;

import com.dralenia.zahlenspiel2.lars.BR;
import android.content.Context;

import androidx.databinding.BaseObservable;

import prefs.AdPrefs;

public final class ColorPreferences extends BaseObservable {

    public final Context context;

    public ColorPreferences(Context context) {
        this.context = context;
    }

    public int getColor(String key) {
        // Read from GLOBAL under "COLOR_" plus the key, giving 0 when never set.
        return AdPrefs.getInt(context, "GLOBAL", "COLOR_" + key, 0);
    }

    public void setColor(String key, int value) {
        AdPrefs.putInt(context, "GLOBAL", "COLOR_" + key, value);

        // Cases fall through, so a key also notifies every property listed below it.
        switch (key) {
            // For example "HELP_KEY" notifies help, neighbors, hidden and blocked. An unlisted key is
            // saved but notifies nothing.
            case "BACKGROUND":
                notifyPropertyChanged(BR.background);
            case "CROSSED_BACKGROUND_KEY":
                notifyPropertyChanged(BR.crossedBackground);
            case "CROSSED_NUMBER_KEY":
                notifyPropertyChanged(BR.crossedNumber);
            case "HELP_KEY":
                notifyPropertyChanged(BR.help);
            case "NEIGHBORS_KEY":
                notifyPropertyChanged(BR.neighbors);
            case "HIDDEN_KEY":
                notifyPropertyChanged(BR.hidden);
            case "BLOCKED_KEY":
                notifyPropertyChanged(BR.blocked);
                break;
        }
    }
}
