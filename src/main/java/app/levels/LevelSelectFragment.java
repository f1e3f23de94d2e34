/*
 * Shows a scrollable grid of 12000 level buttons and starts PlayActivity for a chosen level.
 * onCreateView sizes the grid from the screen width and wires the adapter to the shared levels
 * list. onResume, which the fragment lifecycle runs after onCreateView, refills that list from the
 * stored current level and scrolls near it. startLevel maps a list position back to a level
 * number.
 */
package app.levels;

import com.dralenia.zahlenspiel2.lars.R;
import app.adapter.ClickActionHandler;

import ads.listeners.GameCallbacks;

import game.board.GameMode;

import androidx.core.view.ViewCompat;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

import ads.config.GameStorage;

import app.game.model.LevelItem;

import java.util.ArrayList;
import java.util.Objects;

import androidx.recyclerview.widget.SimpleItemAnimator;

public class LevelSelectFragment extends Fragment {

    public int columnCount = 4;
    public final ArrayList levels = new ArrayList();
    public LevelAdapter adapter;
    public GridLayoutManager layoutManager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_level_select, container, false);
        // Columns follow the display width in pixels: below 1000 gives 4, above 1500 gives 6, and
        // anything in between, such as 1080, keeps 5. Without an activity, 5 is used.
        int columnCount = 5;
        if (getActivity() != null) {
            Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            int screenWidth = point.x;
            if (screenWidth < 1000) {
                columnCount = 4;
            } else if (screenWidth > 1500) {
                columnCount = 6;
            }
        }
        this.columnCount = columnCount;
        View levels_wrapper = rootView.findViewById(R.id.levels_wrapper);
        // GameCallbacks kind 2 handles window insets for the wrapper around the grid.
        GameCallbacks insetsListener = new GameCallbacks(2);
        ViewCompat.setOnApplyWindowInsetsListener(levels_wrapper, insetsListener);
        getContext();
        layoutManager = new GridLayoutManager(getContext(), this.columnCount);
        RecyclerView recyclerView = rootView.findViewById(R.id.levels_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keep at most 50 recycled level buttons
        RecyclerView.RecycledViewPool scrapData = recyclerView.getRecycledViewPool();
        // Lowering the limit also drops scrap views beyond 50.
        scrapData.setMaxRecycledViews(0, 50);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LevelAdapter(levels,
                new ClickActionHandler(this, 2));
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        int currentLevel = new GameStorage(getContext()).getCurrentLevel();
        getContext();
        levels.clear();

        for (int i = 1; i <= 12000; i++) {
            LevelItem levelItem = new LevelItem(i);
            // Level i sits at position i - 1 and is unlocked when i is at most the stored current
            // level.
            levelItem.unlocked = i <= currentLevel;
            levels.add(levelItem);
        }

        // Only a window of 100 items around the current level is rebound. For current level 120
        // that is positions 70 to 169.
        adapter.notifyItemRangeChanged(currentLevel - 50, 100);
        // Scrolls to about two rows before the current level. With level 120 and 5 columns the
        // target is position 110, which is level 111.
        layoutManager.scrollToPosition(currentLevel - (columnCount * 2));
    }

    public final void startLevel(int levelNum) {
        Intent intent = new Intent(getContext(), PlayActivity.class);
        intent.putExtra("Mode", GameMode.LEVEL);
        intent.putExtra("LevelButton", ((LevelItem) levels.get(levelNum)).number);
        startActivity(intent);
    }
}
