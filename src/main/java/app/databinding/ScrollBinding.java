/*
 * Abstract base that HelpBinding extends, holding the scroll view, the title text view and the
 * HelpViewModel. The 1 passed to ViewDataBinding reserves one observable slot, which HelpBinding
 * uses as slot 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.HelpViewModel;

public abstract class ScrollBinding extends ViewDataBinding {
    public final ScrollView scrollView;

    public final TextView titleText;


    public HelpViewModel viewModel;

    public ScrollBinding(Object bindingComponent, View view, ScrollView scrollView, TextView titleText) {
        super(bindingComponent, view, 1);
        this.scrollView = scrollView;
        this.titleText = titleText;
    }
}
