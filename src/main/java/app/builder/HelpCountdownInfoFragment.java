package app.builder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialogs.BaseFragment;

import com.dralenia.zahlenspiel2.lars.R;

/**
 * explanation dialog for the help countdown option; it only inflates a static layout
 */
public class HelpCountdownInfoFragment extends BaseFragment {

    @Override
    public final View D(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        return inflater.inflate(R.layout.explain_help_countdown, container, false);
    }
}
