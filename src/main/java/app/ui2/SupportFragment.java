/*
 * Builds the support dialog, whose review button hands the tap to a DialogClickHandler with kind 1
 * that wraps a store launcher built from this fragment's context.
 */
package app.ui2;

import com.dralenia.zahlenspiel2.lars.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.levels.DialogClickHandler;
import androidx.fragment.app.DialogFragment;
import store.StoreLauncher;

public class SupportFragment extends DialogFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View root = inflater.inflate(R.layout.dialog_fragment_support, container, false);

        Button writeReviewButton = root.findViewById(R.id.support_review_button);
        // The launcher is created at inflate time with the current context and kept by the click
        // handler.
        StoreLauncher storeLauncher = new StoreLauncher(getContext());
        writeReviewButton.setOnClickListener(new DialogClickHandler(storeLauncher, 1));

        return root;
    }
}
