/*
 * Observable model behind the builder screen's binding; it keeps the mode under edit and the app
 * Resources used to format its text.
 */
package app.viewmodel;

import android.content.Context;
import android.content.res.Resources;

import androidx.databinding.BaseObservable;

import com.dralenia.zahlenspiel2.lars.dto.level.BuiltMode;

/**
 * View model of the builder screen. It holds the BuiltMode being edited; property 25 tells the
 * binding that the mode changed, so the possible reward in the title is formatted again.
 */
public class HelpViewModel extends BaseObservable {

    public BuiltMode builtMode;
    public final Resources resources;

    public HelpViewModel(Context context) {
        // Only the Resources are kept, not the Context; builtMode stays null until it is assigned.
        this.resources = context.getResources();
    }
}
