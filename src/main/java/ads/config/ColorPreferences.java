package ads.config;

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
            // For example "HELP_KEY" notifies 14, 23, 15 and 3. An unlisted key is saved but
            // notifies nothing.
            case "BACKGROUND":
                notifyPropertyChanged(2);
            case "CROSSED_BACKGROUND_KEY":
                notifyPropertyChanged(7);
            case "CROSSED_NUMBER_KEY":
                notifyPropertyChanged(8);
            case "HELP_KEY":
                notifyPropertyChanged(14);
            case "NEIGHBORS_KEY":
                notifyPropertyChanged(23);
            case "HIDDEN_KEY":
                notifyPropertyChanged(15);
            case "BLOCKED_KEY":
                notifyPropertyChanged(3);
                break;
        }
    }
}
