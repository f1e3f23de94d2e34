/*
 * One stateless instance can serve every toggle. setChecked(true) undoes the flip the click itself
 * made, and the parent must be a RadioGroup or the cast throws.
 */
package app.builder;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

/**
 * lets a ToggleButton inside a RadioGroup act as a radio button: a click checks its id in the
 * group, which runs the group's ModeRadioListener; clicking the toggle that is already chosen
 * keeps it checked instead of switching it off
 */
public final class RadioToggleClickListener implements View.OnClickListener {

    @Override
    public final void onClick(final View view) {

        ((CompoundButton) view).setChecked(true);
        ((RadioGroup) view.getParent()).check(view.getId());
    }
}
