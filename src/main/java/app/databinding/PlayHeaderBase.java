/*
 * Holds the views of the play screen and its two model variables; a concrete subclass implements
 * setHeaderModel and the flag handling. The constructor passes 4 so the framework can keep four
 * registered observables, and it stores every view it is given without checking it. topHeader and
 * bottomHeader are PlayBarBinding objects for the included bars, so the views inside a bar are
 * reached through them, not through this class.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.config.GameStorage;
import game.board.GameBoard;

/**
 * Base of the play screen: the two included header bars, the content and root layouts and the 18
 * sticky slots, bound to the board in headerModel and the GameStorage in viewModel. Four
 * observable slots: 0 board, 1 and 3 the bars, 2 storage.
 */
public abstract class PlayHeaderBase extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout contentLayout;

    /** Header bar at the bottom of the screen (second include). */
    public final PlayBarBinding bottomHeader;

    /** Header bar at the top of the screen (first include). */
    public final PlayBarBinding topHeader;

    public final ConstraintLayout rootLayout;

    /**
     * The eighteen sticky slot views are plain fields with no array over them, so code that walks
     * the slots has to name each one.
     */
    public final View slotView1;
    public final View slotView2;
    public final View slotView3;
    public final View slotView4;
    public final View slotView5;
    public final View slotView6;
    public final View slotView7;
    public final View slotView8;
    public final View slotView9;
    public final View slotView10;
    public final View slotView11;
    public final View slotView12;
    public final View slotView13;
    public final View slotView14;
    public final View slotView15;
    public final View slotView16;
    public final View slotView17;
    public final View slotView18;

    /**
     * A plain field; assigning it directly skips setHeaderModel, so the framework hears of no
     * change and no rebind is requested.
     */
    public GameBoard headerModel;

    /**
     * Same as headerModel: a direct write registers nothing with the framework.
     */
    public GameStorage viewModel;

    public PlayHeaderBase(Object bindingComponent, View root, ConstraintLayout contentLayoutParam, PlayBarBinding bottomHeaderParam,
            PlayBarBinding topHeaderParam, ConstraintLayout rootLayoutParam, View slotView1, View slotView2, View slotView3, View slotView4,
            View slotView5, View slotView6, View slotView7, View slotView8, View slotView9, View slotView10, View slotView11, View slotView12,
            View slotView13, View slotView14, View slotView15, View slotView16, View slotView17, View slotView18) {
        super(bindingComponent, root, 4);
        this.contentLayout = contentLayoutParam;
        this.bottomHeader = bottomHeaderParam;
        this.topHeader = topHeaderParam;
        this.rootLayout = rootLayoutParam;
        this.slotView1 = slotView1;
        this.slotView2 = slotView2;
        this.slotView3 = slotView3;
        this.slotView4 = slotView4;
        this.slotView5 = slotView5;
        this.slotView6 = slotView6;
        this.slotView7 = slotView7;
        this.slotView8 = slotView8;
        this.slotView9 = slotView9;
        this.slotView10 = slotView10;
        this.slotView11 = slotView11;
        this.slotView12 = slotView12;
        this.slotView13 = slotView13;
        this.slotView14 = slotView14;
        this.slotView15 = slotView15;
        this.slotView16 = slotView16;
        this.slotView17 = slotView17;
        this.slotView18 = slotView18;
    }

    public abstract void setHeaderModel(GameBoard headerModel);
}
