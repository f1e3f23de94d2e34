/*
 * Lays out the play screen with two included header bars and shows only one of them, chosen by
 * GameStorage.isButtonsAtBottom(). Change notices from the board, the storage and the two bars
 * become bits in dirtyFlags. executeBindings reads and clears those bits, sets the bars'
 * visibility, forwards the board and storage to both bars, then runs the bars' own pending
 * bindings. invalidateAll and hasPendingBindings reach into both bars as well, so the three
 * bindings refresh together.
 */
package app.databinding;

import com.dralenia.zahlenspiel2.lars.BR;
import com.dralenia.zahlenspiel2.lars.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.io.ToggleGroupAction;
import ads.config.GameStorage;
import game.board.GameBoard;

public final class PlayHeaderBinding extends PlayHeaderBase {

    public static final ToggleGroupAction includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 is the board, 2 the bar in slot 1, 4 the storage, 8 the bar in slot 3, 16
     * buttonsAtBottom and 32 a full invalidation. Masks 52, 33 and 36 select visibility, board
     * forwarding and storage forwarding, and bits 2 and 8 appear in none of them.
     */
    public long dirtyFlags;

    public final boolean onChangeHeaderModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeHeaderBar(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        // A buttonsAtBottom change sets 16, which only the visibility mask 52 contains, so the
        // bars are reshown without being given the storage again.
        if (fieldId == BR.buttonsAtBottom) {
            synchronized (this) {
                dirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    static {
        // Entry 0 of includedLayouts gets the same layout name and id twice, at view indexes 20
        // and 21.
        includedLayouts = new ToggleGroupAction(12);
        ToggleGroupAction layouts = includedLayouts;
        String[] layoutNames = {"activity_play_header", "activity_play_header"};
        int[] layoutIndexes = {20, 21};
        int[] layoutIds = {R.layout.activity_play_header, R.layout.activity_play_header};
        String[][] allLayoutNames = ((String[][]) layouts.includes);
        allLayoutNames[0] = layoutNames;
        int[][] allLayoutIndexes = ((int[][]) layouts.indexes);
        allLayoutIndexes[0] = layoutIndexes;
        int[][] allLayoutIds = ((int[][]) layouts.layouts);
        allLayoutIds[0] = layoutIds;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.slot_top_0, 2);
        viewsWithIds.put(R.id.slot_top_1, 3);
        viewsWithIds.put(R.id.slot_top_2, 4);
        viewsWithIds.put(R.id.slot_top_3, 5);
        viewsWithIds.put(R.id.slot_top_4, 6);
        viewsWithIds.put(R.id.slot_top_5, 7);
        viewsWithIds.put(R.id.slot_top_6, 8);
        viewsWithIds.put(R.id.slot_top_7, 9);
        viewsWithIds.put(R.id.slot_top_8, 10);
        viewsWithIds.put(R.id.slot_bottom_0, 11);
        viewsWithIds.put(R.id.slot_bottom_1, 12);
        viewsWithIds.put(R.id.slot_bottom_2, 13);
        viewsWithIds.put(R.id.slot_bottom_3, 14);
        viewsWithIds.put(R.id.slot_bottom_4, 15);
        viewsWithIds.put(R.id.slot_bottom_5, 16);
        viewsWithIds.put(R.id.slot_bottom_6, 17);
        viewsWithIds.put(R.id.slot_bottom_7, 18);
        viewsWithIds.put(R.id.slot_bottom_8, 19);
        viewsWithIds.put(R.id.play_recycler, 22);
        viewsWithIds.put(R.id.toolbar_bottom, 23);
        viewsWithIds.put(R.id.play_progress, 24);
    }

    @Override
    public final void executeBindings() {
        long flags;
        int topVisibility;
        int bottomVisibility;
        boolean buttonsAtBottom;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        GameBoard board = headerModel;
        GameStorage storage = viewModel;
        if ((52 & flags) != 0) {
            // With no storage bound, buttonsAtBottom is false, so the top bar is visible and the
            // bottom bar is gone.
            buttonsAtBottom = storage != null ? storage.isButtonsAtBottom() : false;
            if ((52 & flags) != 0L) {
                flags |= buttonsAtBottom ? 640L : 320L;
            }
            // The two bars always get opposite values.
            topVisibility = buttonsAtBottom ? View.GONE : View.VISIBLE;
            bottomVisibility = buttonsAtBottom ? View.VISIBLE : View.GONE;
        } else {
            topVisibility = 0;
            bottomVisibility = 0;
        }
        // Only one of the two included header bars is shown at a time
        if ((52 & flags) != 0) {
            bottomHeader.getRoot().setVisibility(bottomVisibility);
            topHeader.getRoot().setVisibility(topVisibility);
        }
        // Mask 33 is bit 1 plus bit 32, so both bars get the board after setHeaderModel, a board
        // BR._all notice or invalidateAll.
        if ((33 & flags) != 0) {
            bottomHeader.setHeaderModel(board);
            topHeader.setHeaderModel(board);
        }
        // Mask 36 is bit 4 plus bit 32, so both bars get the storage after setViewModel, a storage
        // BR._all notice or invalidateAll.
        if ((36 & flags) != 0) {
            bottomHeader.setViewModel(storage);
            topHeader.setViewModel(storage);
        }
        // These calls run on every pass, whatever bits were set, so the values just forwarded
        // reach the bars' views in the same pass.
        topHeader.executePendingBindings();
        bottomHeader.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock and the bars are asked afterwards, outside it,
            // so a pending bar alone also makes this return true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topHeader.hasPendingBindings()) {
            return true;
        }
        if (bottomHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        // The bars are invalidated before this binding requests its rebind, so the following pass
        // finds work in all three bindings.
        topHeader.invalidateAll();
        bottomHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
        // Slot 0 is the board, slots 1 and 3 are header bars and slot 2 is the storage; any other
        // slot returns false.
        switch (localFieldId) {
            case 0 : {
                GameBoard board = (GameBoard) observable;
                return onChangeHeaderModel(fieldId);
            }
            case 1 : {
                PlayBarBinding binding = (PlayBarBinding) observable;
                return onChangeHeaderBar(fieldId);
            }
            case 2 : {
                GameStorage storage = (GameStorage) observable;
                return onChangeViewModel(fieldId);
            }
            case 3 : {
                PlayBarBinding binding = (PlayBarBinding) observable;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setHeaderModel(GameBoard headerModel) {
        // Moving the registration to slot 0 first means later notices from the new board, not the
        // old one, reach onFieldChange.
        updateRegistration(0, headerModel);
        this.headerModel = headerModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.headerModel);
        requestRebind();
    }

    /**
     * Moves the slot 2 listener to the new storage, then marks bit 4 so the bar visibility is
     * re-evaluated and both bars receive the storage on the next pass.
     */
    public final void setViewModel(GameStorage viewModel) {
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public PlayHeaderBinding(Object bindingComponent, View root, ConstraintLayout layout, PlayBarBinding firstHeader,
            PlayBarBinding secondHeader, ConstraintLayout innerLayout, View slotView1, View slotView2, View slotView3, View slotView4,
            View slotView5, View slotView6, View slotView7, View slotView8, View slotView9, View slotView10, View slotView11, View slotView12,
            View slotView13, View slotView14, View slotView15, View slotView16, View slotView17, View slotView18) {
        super(bindingComponent, root, layout, firstHeader, secondHeader, innerLayout, slotView1, slotView2, slotView3, slotView4,
                slotView5, slotView6, slotView7, slotView8, slotView9, slotView10, slotView11, slotView12, slotView13, slotView14, slotView15, slotView16, slotView17,
                slotView18);
    }
}
