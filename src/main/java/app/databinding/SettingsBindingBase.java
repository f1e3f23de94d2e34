/*
 * Holds the settings scroll root, the nine feature switches and the GameStorage variable that a
 * subclass binds to them. The constructor takes the switches in alphabetical order of their
 * fields, from bottomButtons to showSticky. All nine share one type, so passing two of them in
 * swapped order still compiles and stores each switch in the wrong field.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;

import ads.config.GameStorage;

/**
 * Base of the settings screen: the scroll root and the nine switches, bound to the GameStorage in
 * viewModel. One observable slot.
 */
public abstract class SettingsBindingBase extends androidx.databinding.ViewDataBinding {

    public final ScrollView scrollView;

    public final SwitchCompat bottomButtonsSwitch;

    public final SwitchCompat confirmCheckSwitch;

    public final SwitchCompat disableHelpSwitch;

    public final SwitchCompat fullscreenSwitch;

    public final SwitchCompat helpAfterClickSwitch;

    public final SwitchCompat highlightNeighborsSwitch;

    public final SwitchCompat jumpToHelpSwitch;

    public final SwitchCompat levelQuickModeSwitch;

    public final SwitchCompat showStickySwitch;

    /**
     * A plain field; assigning it directly registers nothing with the framework and requests no
     * rebind.
     */
    public GameStorage viewModel;

    public SettingsBindingBase(Object bindingComponent, View root, ScrollView scrollViewParam, SwitchCompat bottomButtonsParam, SwitchCompat confirmCheckParam, SwitchCompat disableHelpParam, SwitchCompat fullscreenParam, SwitchCompat helpAfterClickParam, SwitchCompat highlightNeighborsParam, SwitchCompat jumpToHelpParam, SwitchCompat levelQuickModeParam, SwitchCompat showStickyParam) {
        super(bindingComponent, root, 1);
        this.scrollView = scrollViewParam;
        this.bottomButtonsSwitch = bottomButtonsParam;
        this.confirmCheckSwitch = confirmCheckParam;
        this.disableHelpSwitch = disableHelpParam;
        this.fullscreenSwitch = fullscreenParam;
        this.helpAfterClickSwitch = helpAfterClickParam;
        this.highlightNeighborsSwitch = highlightNeighborsParam;
        this.jumpToHelpSwitch = jumpToHelpParam;
        this.levelQuickModeSwitch = levelQuickModeParam;
        this.showStickySwitch = showStickyParam;
    }
}
