/*
 * Restores the backgrounds of two text views when something is dismissed. The drawable comes from
 * a state value fixed at construction.
 */
package app.help;

import android.widget.TextView;

import com.dralenia.zahlenspiel2.lars.R;

import dismiss.DismissListener;

public final class DismissBackgroundListener implements DismissListener {

    /**
     * Read only by onDismiss. States 0 and 1 give the normal background, and every other value
     * gives the error background.
     */
    public final int STATE;
    public final TextView first;
    public final TextView second;

    public DismissBackgroundListener(TextView first, TextView second, int state){
        this.STATE = state;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onDismiss() {
        // Cases 0 and 1 do the same thing, so only the default branch differs. For example, STATE
        // 2 or -1 turns both views to main_text_background_error.
        switch(this.STATE){
            case 0:
            {
                first.setBackgroundResource(R.drawable.main_text_background);
                second.setBackgroundResource(R.drawable.main_text_background);
            }
            break;

            case 1:
            {
                first.setBackgroundResource(R.drawable.main_text_background);
                second.setBackgroundResource(R.drawable.main_text_background);
            }
            break;

            default:
            {
                first.setBackgroundResource(R.drawable.main_text_background_error);
                second.setBackgroundResource(R.drawable.main_text_background_error);
            }
            break;
        }
    }
}
