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

    public GameBoard headerModel;

    public GameStorage viewModel;

    public PlayHeaderBase(Object bindingComponent, View root, ConstraintLayout contentLayoutParam, PlayBarBinding bottomHeaderParam,
            PlayBarBinding topHeaderParam, ConstraintLayout rootLayoutParam, View view1, View view2, View view3, View view4,
            View view5, View view6, View view7, View view8, View view9, View view10, View view11, View view12,
            View view13, View view14, View view15, View view16, View view17, View view18) {
        super(bindingComponent, root, 4);
        this.contentLayout = contentLayoutParam;
        this.bottomHeader = bottomHeaderParam;
        this.topHeader = topHeaderParam;
        this.rootLayout = rootLayoutParam;
        this.slotView1 = view1;
        this.slotView2 = view2;
        this.slotView3 = view3;
        this.slotView4 = view4;
        this.slotView5 = view5;
        this.slotView6 = view6;
        this.slotView7 = view7;
        this.slotView8 = view8;
        this.slotView9 = view9;
        this.slotView10 = view10;
        this.slotView11 = view11;
        this.slotView12 = view12;
        this.slotView13 = view13;
        this.slotView14 = view14;
        this.slotView15 = view15;
        this.slotView16 = view16;
        this.slotView17 = view17;
        this.slotView18 = view18;
    }

    public abstract void setHeaderModel(GameBoard headerModel);
}
