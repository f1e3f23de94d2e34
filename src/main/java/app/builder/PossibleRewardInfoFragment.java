/*
 * Dialog that shows the possible-reward explanation layout; action code 5 opens it through
 * showExplanation under a fixed tag, so only one copy shows at a time.
 */
package app.builder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.dralenia.zahlenspiel2.lars.R;

public class PossibleRewardInfoFragment extends DialogFragment {

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        return inflater.inflate(R.layout.explain_possible_reward, container, false);
    }
}
