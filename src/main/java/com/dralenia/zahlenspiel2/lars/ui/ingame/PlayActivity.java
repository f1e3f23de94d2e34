/*
 * Runs a single game board. onCreate binds the layout and picks a game from the intent's Mode
 * extra: a LevelGame built from a bundled JSON asset, a BuilderGame built from a saved file, or a
 * QuickGame. It then loads or generates the digits and hands them to onLevelLoaded. The digits
 * live in game.digits, and a DigitAdapter shows them in a nine-column grid; undo, check, shuffle
 * and finish change that list and then notify the adapter of the affected range. With sticky mode
 * on, slots 0–8 show, per column, the nearest uncrossed digit at or above the top visible row, and
 * slots 9–17 the nearest one at or below the bottom visible row. Coins gate paid undo and shuffle,
 * countdown timers pace the help and shuffle buttons, and onPause/onResume keep play time and
 * scroll position in prefs keyed by the mode name.
 */
package com.dralenia.zahlenspiel2.lars.ui.ingame;

import ads.listeners.CallbackDispatcher;
import ads.listeners.GameCallbacks;

import app.databinding.PlayHeaderBinding;
import androidx.databinding.DataBindingUtil;

import dialogs.DialogHelper;

import exceptions.LevelLimitException;
import exceptions.UndoFailedException;

import app.game.fragments.EndMenuFragment;

import helpers.PathBuilder;

import game.board.BuilderGame;
import game.board.GameBoard;
import game.board.GameMode;
import game.LevelGame;
import game.board.QuickGame;

import app.adapter.ClickActionHandler;

import app.game.fragments.BoardTouchListener;
import app.game.fragments.DigitAdapter;
import app.game.fragments.HintLongClickListener;
import app.game.fragments.LayoutListener;
import handler.DigitHandler;
import app.game.fragments.PlayActionListener;
import app.game.fragments.PlayActivityTask;
import app.game.fragments.PlayDialogClickListener;
import app.game.fragments.PlayTimer;
import app.game.fragments.ScrollHandler;
import app.game.fragments.SpecialNumberDialog;

import digits.DigitList;
import model.GameHost;
import model.RefreshListener;

import prefs.AdPrefs;

import app.ui.AppComponents;

import ads.config.GameStorage;

import solver.HelpFinder;

import androidx.core.view.ViewCompat;

import io.protostuff.JsonIOUtil;
import io.protostuff.Schema;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.protostuff.runtime.RuntimeSchema;

import com.google.android.material.snackbar.Snackbar;

import app.ui.endgame.BaseGameFragment;

import androidx.recyclerview.widget.SimpleItemAnimator;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.DigitBinder;
import com.dralenia.zahlenspiel2.lars.R;
import com.dralenia.zahlenspiel2.lars.dto.actions.CheckDigitAction;
import com.dralenia.zahlenspiel2.lars.dto.actions.DigitAction;
import com.dralenia.zahlenspiel2.lars.dto.digit.Digit;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.Columns;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DeletedLine;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitCollection;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitObject;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.DigitRange;
import com.dralenia.zahlenspiel2.lars.dto.digitcollection.Line;
import com.dralenia.zahlenspiel2.lars.dto.level.BuiltMode;
import com.dralenia.zahlenspiel2.lars.dto.level.Level;
import com.dralenia.zahlenspiel2.lars.ui.BaseActivity;
import com.dralenia.zahlenspiel2.lars.ui.views.CoinTextView;
import com.dralenia.zahlenspiel2.lars.ui.views.DrawableTextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the host that the game, listeners, timers and tasks receive as `this`; its public fields
 * are the state they share.
 */
public class PlayActivity extends BaseActivity implements
		GameHost,
		RefreshListener {

	//********************************************************************************************
	//
	//   FIELDS
	//
	//********************************************************************************************
	public RecyclerView recyclerView;
	/**
	 * Nine columns, so position / 9 is the row and position % 9 the column; all slot arithmetic
	 * below relies on this width.
	 */
	public GridLayoutManager layoutManager;
	public CoinTextView coinView;
	public AppCompatImageButton shuffleButton;
	public AppCompatImageButton backButton;
	public AppCompatImageButton helpButton;
	public AppCompatImageButton restartButton;
	public AppCompatImageButton finishButton;
	public ProgressBar helpProgress;
	public ProgressBar loadingProgress;
	public DrawableTextView helpText;
	/**
	 * Both timers are only replaced through createCountdownTimer, which cancels the timer passed
	 * in before starting a new one.
	 */
	public CountDownTimer helpTimer;
	public CountDownTimer checkTimer;
	/**
	 * Used by fillSlotFromBelow and fillSlotFromAbove to draw a digit into a slot's digits and
	 * zeroes views.
	 */
	public DigitBinder digitBinder;
	/**
	 * One listener instance is shared by the adapter and by every slot that gets filled, and the
	 * slot's tag tells it which digit index was tapped.
	 */
	public PlayActionListener slotClickListener;
	// I need to keep reference to all slots, since their visibility, click listener tag... is constantly changed.
	public final ArrayList<FrameLayout> slots = new ArrayList<>();
	public DigitAdapter adapter;
	/**
	 * Assigned in onCreate according to the mode; its digits list is the same data the adapter
	 * displays, so changes to it must be followed by adapter notifications.
	 */
	public GameBoard game;
	public GameStorage settings;
	public ConstraintLayout slotContainer;
	/**
	 * Read from the GLOBAL prefs in onCreate. When it is false, onLevelLoaded removes the slot
	 * container and both refreshSlots methods return at once.
	 */
	public boolean stickyEnabled = true;
	public boolean highlightNeighbors = false;
	/**
	 * Counts consecutive checks whose board HelpFinder did not judge correct. Shuffle, restart and
	 * a correct check reset it to 0, and each undone CheckDigitAction lowers it by one, never
	 * below 0.
	 */
	public int wrongCheckCount = 0;
	public boolean levelSolved = false;
    /**
     * Stays -1 unless onLevelLoaded runs with sticky mode on, which seeds both positions.
     */
    public int firstVisiblePosition = -1;
    public int lastVisiblePosition = -1;
	//********************************************************************************************
	//
	//   LIFECYCLE
	//
	//********************************************************************************************
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set first, because the binding below is built from the children that
		// setContentView placed under android.R.id.content.
		setContentView(R.layout.activity_play);
		// Bind the views that setContentView added to the content view
		ViewGroup content = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
		int addedCount = content.getChildCount();
		MergedDataBinderMapper mapper = DataBindingUtil.sMapper;
		ViewDataBinding viewBinding;
		// A single child is bound directly; several children are passed to the mapper as an array.
		if (addedCount == 1)
		{
			viewBinding = mapper.getDataBinder(content.getChildAt(addedCount - 1), R.layout.activity_play);
		}
		else
		{
			View[] addedViews = new View[addedCount];
			for (int i = 0; i < addedCount; i++)
			{
				addedViews[i] = content.getChildAt(i);
			}
			viewBinding = mapper.getDataBinder(addedViews, R.layout.activity_play);
		}
		// Needed variable for binding
		PlayHeaderBinding binding = (PlayHeaderBinding) viewBinding;

		settings = new GameStorage(this);

		digitBinder = new DigitBinder(this);
		binding.setViewModel(settings);

		// Sticky slots default to on and neighbour highlighting to off when the preference has
		// never been written.
		stickyEnabled = AdPrefs.getBoolean(settings.context, "GLOBAL", "SHOW_STICKY_KEY", true);
		highlightNeighbors = AdPrefs.getBoolean(settings.context, "GLOBAL", "HIGHLIGHT_NEIGHBORS_KEY", false);

		// Apply window insets to the root view
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root),
				new GameCallbacks(1));

		// Only one of the two button bars keeps its children, so the findViewById lookups that
		// follow find the buttons in whichever bar remains.
		if (settings.isButtonsAtBottom())
		{
			((ViewGroup) findViewById(R.id.layout_buttons_top)).removeAllViews();
		}
		else
		{
			((ViewGroup) findViewById(R.id.layout_buttons_bottom)).removeAllViews();
		}

		shuffleButton = findViewById(R.id.play_shuffle);
		backButton = findViewById(R.id.play_back);
		helpButton = findViewById(R.id.play_help);

		helpProgress = findViewById(R.id.help_progress);
		restartButton = findViewById(R.id.play_refresh);
		finishButton = findViewById(R.id.play_finish);
		coinView = findViewById(R.id.header_coins);

		helpText = findViewById(R.id.header_help_text);
		TextView levelText = findViewById(R.id.header_level_text);
		TextView coinText = findViewById(R.id.header_coins_text);
		recyclerView = findViewById(R.id.play_recycler);
		loadingProgress = findViewById(R.id.play_progress);

		slotContainer = findViewById(R.id.play_slots);

		// Slots are collected in child order, so the order in the layout decides each slot's index
		// (0–8 for the top set, 9–17 for the bottom set as used below).
		for (int i = 0; i < slotContainer.getChildCount(); i++)
		{
			slots.add((FrameLayout) slotContainer.getChildAt(i));
		}

		Intent intent = getIntent();

		GameMode mode = (GameMode) intent.getSerializableExtra("Mode");

		// Without a mode no game can be built, so the screen closes with a toast before any
		// game-dependent setup runs.
		if (mode == null)
		{
			Toast.makeText(this, R.string.game_mode_retrieval_error, Toast.LENGTH_LONG).show();
			finish();
			return ;
		}
		switch (mode) {
			case LEVEL: {
				// The level number defaults to 0 when the extra is absent. Anything above 12000 is
				// rejected before the assets are touched and ends in the level-limit toast.
				int level = intent.getIntExtra("LevelButton", 0);

				try {
					if (level > 12000)
					{
						throw new LevelLimitException();
					}
					AssetManager manager = this.getAssets();
					// Levels are read from assets as levels/level_<n>.json into a fresh Level
					// message. The finally block closes the stream even when parsing throws.
					InputStream stream = manager.open("levels/level_" + level + ".json");
					Schema<Level> schema = RuntimeSchema.getSchema(Level.class);
					Level resource = schema.newMessage();
					try
					{
						JsonIOUtil.mergeFrom(stream, resource, schema, false);
					}
					finally
					{
						stream.close();
					}

					this.game = new LevelGame(this, resource, settings.getCurrentLevel(), AdPrefs.getBoolean(this.settings.context, "GLOBAL", "LEVEL_QUICK_MODE_KEY", false));
					// May open one or more special-number dialogs; its result is used to keep the
					// rate prompt from stacking on top of them.
					boolean hiddenNumberShown = showSpecialNumberInfo(level);

					// The rate prompt is only a candidate when no special-number dialog was just
					// shown and the NextLevel extra is true.
					boolean askForChance = !hiddenNumberShown && intent.getBooleanExtra("NextLevel", false);
					long levelsSolved = AdPrefs.getInt(this, "APPRATER", "LEVELS_SOLVED_KEY", 0);
					// The count is read before this load is added to it, so the prompt can fire at
					// 14, 21, 28 and so on: (n − 14) % 7 must be 0. For example, 21 gives 7 % 7 =
					// 0, while 22 gives 1.
					long minLevelsSolved = 14;

					// Remind user to rate at every specified interval
					if (levelsSolved >= minLevelsSolved && (levelsSolved - minLevelsSolved) % 7L == 0L && AdPrefs.getBoolean(this, "APPRATER", "SHOW_DIALOG_KEY", true) && askForChance)
					{
						AppComponents appraterDialog = new AppComponents(this);
						appraterDialog.showInfoDialog();
					}
					// The solved counter is incremented on every LEVEL load that gets this far,
					// whether or not the prompt appeared.
					AdPrefs.putInt(this, "APPRATER", "LEVELS_SOLVED_KEY", AdPrefs.getInt(this, "APPRATER", "LEVELS_SOLVED_KEY", 0) + 1);
				}
				catch (LevelLimitException ex)
				{
					Toast.makeText(this, R.string.level_limit_reached_info, Toast.LENGTH_LONG).show();
					finish();
					return ;
				}
				catch (Exception ex)
				{
					Toast.makeText(this, R.string.level_retrieval_error, Toast.LENGTH_LONG).show();
					finish();
					return ;
				}
				break;
			}
			case MODE_BUILDER: {
				try {
					// A missing SAVED_BUILT_MODE file is raised as FileNotFoundException so that
					// it takes the same IOException path as a read failure.
					File modeFile = new File(getFilesDir(), "SAVED_BUILT_MODE");
					if (! modeFile.exists())
					{
						throw new FileNotFoundException("No saved mode yet");
					}
					FileInputStream inputStream = new FileInputStream(modeFile);
					Schema<BuiltMode> modeSchema = RuntimeSchema.getSchema(BuiltMode.class);
					BuiltMode modeResource = modeSchema.newMessage();
					try
					{
						JsonIOUtil.mergeFrom(inputStream, modeResource, modeSchema, false);
					}
					finally
					{
						inputStream.close();
					}
					this.game = new BuilderGame(this, modeResource);
				}
				catch (IOException exc)
				{
					exc.printStackTrace();
					Toast.makeText(this, R.string.mode_retrieval_error, Toast.LENGTH_LONG).show();
					finish();
					return ;
				}
				break;
			}
			case QUICK: {
				this.game = new QuickGame(this);
				break;
			}
		}

		// The handler and the header binding are attached after the switch, once the mode-specific
		// game exists.
		game.digitHandler = new DigitHandler(this);
		binding.setHeaderModel(game);

		// Each PlayActionListener carries an action code. The shuffle button's code 1 is also used
		// for the snackbar action in showHintDialog.
		shuffleButton.setOnClickListener(new PlayActionListener(this, 1));
		backButton.setOnClickListener(new PlayActionListener(this, 7));

		helpButton.setOnClickListener(new PlayActionListener(this, 4));
		helpButton.setOnLongClickListener(new HintLongClickListener(this));

		restartButton.setOnClickListener(new PlayActionListener(this, 2));
		finishButton.setOnClickListener(new PlayActionListener(this, 5));

        BoardTouchListener listener = new BoardTouchListener(this);
        recyclerView.addOnItemTouchListener(listener);

		// startHelpCountdown sets the progress bar to full and the help badge to 2 or 4 before
		// starting the timer.
		helpTimer = startHelpCountdown(game.getHelpCountdown(), helpButton, helpProgress, helpTimer);

		coinView.setOnClickListener(new ClickActionHandler(this, 1));
		levelText.setOnClickListener(new PlayActionListener(this, 0));
		coinText.setOnClickListener(new PlayActionListener(this, 6));

		recyclerView.setHasFixedSize(true);
		recyclerView.setNestedScrollingEnabled(false);

		// Caps the pool for view type 0 at 50, trimming the scrap list to the same size.
		recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 50);

		slotClickListener = new PlayActionListener(this, 3);
		// The adapter starts with no digits. onLevelLoaded assigns them later, and
		// onPause/onResume skip all their work until then.
		adapter = new DigitAdapter(null, this, slotClickListener);
		recyclerView.setAdapter(adapter);
		layoutManager = new GridLayoutManager(this, 9);
		RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
		// Change animations are turned off so that notifyItemRangeChanged on a single digit
		// redraws it in place.
		Objects.requireNonNull(animator);
		((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
		recyclerView.setLayoutManager(layoutManager);

		String modeName = game.getMode().name();
		// The saved game is a file in the app files dir named after the mode, such as LEVEL or
		// QUICK.
		File serializedFile = new File(getFilesDir(), modeName);

		// The length is turned into whole MiB by integer division, and the String/parseInt round
		// trip keeps that number. Only 2 MiB or more counts: 1,900,000 bytes gives 1 and loads
		// inline, while 2,200,000 gives 2 and goes to the background task.
		boolean gameExists = (serializedFile.exists() && Integer.parseInt(String.valueOf(serializedFile.length() / 1024 / 1024)) > 1);

		if (gameExists)
		{
			// The loading indicator is shown on a transparent background while PlayActivityTask
			// mode 0 runs on a new thread.
			loadingProgress.setVisibility(View.VISIBLE);
			loadingProgress.setBackgroundResource(R.color.transparentBackground);
			new Thread(new PlayActivityTask(this, 0)).start();
		}
		else
		{
			// Smaller or absent saves load on this thread. History is restored only after
			// onLevelLoaded has handed the digits to the adapter.
			try {
				DigitList loadedDigits = game.loadDigits(this);
				onLevelLoaded(loadedDigits);
				game.restoreHistory(this);
			}
			catch (FileNotFoundException ex)
			{
				// A FileNotFoundException from loadDigits leads to freshly generated digits
				// instead; no history is restored on this path.
				onLevelLoaded(game.generateDigits(this));
			}
			catch (Exception exc)
			{
				// Any other load failure opens the non-cancelable retry, exit or cancel dialog.
				showErrorDialog(exc);
			}
		}
	}

	/*
	 Refreshing has to run on the UI thread.
	 */
	@Override
	public final void onRefresh() {
		try {
			// Any exception raised while posting the task is caught, and onRefresh returns without
			// rethrowing it.
			runOnUiThread(new PlayActivityTask(this, 2));
		}
		catch (Exception exc)
		{
			return ;
		}
	}

	@Override
	public final void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Uses createCountdownTimer rather than startHelpCountdown, so the bar's max keeps the
		// full countdown set in onCreate while the timer resumes from the saved remainder. It
		// falls back to the full countdown when nothing was saved.
		helpTimer = createCountdownTimer(savedInstanceState.getLong("HELP_COUNTDOWN_KEY", game.getHelpCountdown()), helpButton, helpProgress, helpTimer);
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Nothing is saved before digits are loaded, since the adapter's list is still null.
		if (adapter.digits != null)
		{
			// Save all changes
			game.saveHistory(this);
			// Save statistics
			GameStorage storage = settings;
			String modeName = game.getMode().name();
			long elapsedTime = SystemClock.elapsedRealtime();
			// Play time accumulates across visits as the time since START_TIME_KEY plus the stored
			// DURATION_KEY. For example, a start at 10,000 ms, a pause at 70,000 ms and 5,000
			// already stored give 65,000. A missing start key defaults to a second clock reading,
			// which adds about zero.
			long duration = elapsedTime - AdPrefs.getLong(storage.context, modeName, "START_TIME_KEY", SystemClock.elapsedRealtime()) + AdPrefs.getLong(storage.context, modeName, "DURATION_KEY", 0L);
			AdPrefs.putLong(storage.context, modeName, "DURATION_KEY", duration);

			/*
		Save scroll position
		 */
			GridLayoutManager gridManager = this.layoutManager;
			// Stores the first fully visible adapter position, or -1 when no view is found.
			// onResume and onLevelLoaded scroll back to it.
			View mySlot = gridManager.findViewByPosition(
					gridManager.findFirstCompletelyVisibleItemPosition());
			int position = mySlot == null ? -1 : gridManager.getPosition(mySlot);
			AdPrefs.putInt(storage.context, modeName, "SCROLL_POSITION_KEY", position);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (adapter.digits != null)
		{
			// Init start point for statistics
			GameStorage storage = settings;
			String modeName = game.getMode().name();
			long elapsedTime = SystemClock.elapsedRealtime();
			// Resets the start point so the next onPause adds only the time spent since this
			// resume.
			AdPrefs.putLong(storage.context, modeName, "START_TIME_KEY", elapsedTime);
			/*
	Restore scroll position
	 */
			recyclerView.scrollToPosition(AdPrefs.getInt(settings.context,
					game.getMode().name(), "SCROLL_POSITION_KEY", 0));
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// The help bar's progress is saved here and fed back into the timer by
		// onRestoreInstanceState.
		outState.putLong("HELP_COUNTDOWN_KEY", this.helpProgress.getProgress());
		super.onSaveInstanceState(outState);
	}

	@Override
	public final void onStop() {
		super.onStop();
		try {
			DialogHelper.dismissDialogs(getSupportFragmentManager());
		}
		// Just a minor thing, so no worries
		catch (Exception ignored) {
		}
	}

	//********************************************************************************************
	//
	//   PRIVATE FUNCTIONS
	//
	//********************************************************************************************
    public final void onLevelLoaded(DigitList loadedDigits)
    {
        // Assigning the digits is what unlocks onPause and onResume. This must run after the
        // adapter and layoutManager exist.
        adapter.digits = loadedDigits;
        // A board that is already finished when loaded goes straight to the finish fragment, with
        // no reward.
        if (game.isFinished()) {
            showFinishFragment(false);
        }
        // Init start point for statistics
        AdPrefs.putLong(settings.context, game.getMode().name(), "START_TIME_KEY", SystemClock.elapsedRealtime());
		/*
		Restore scroll position
		 */
        recyclerView.scrollToPosition(AdPrefs.getInt(settings.context,
                game.getMode().name(), "SCROLL_POSITION_KEY", 0));

        // Seeds the visible positions, then attaches a scroll listener and a global-layout
        // listener. With sticky mode off, the slot container is removed from its parent entirely.
        if (stickyEnabled)
        {
            // Init
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            recyclerView.addOnScrollListener(new ScrollHandler(this, 0));
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 0));

        }
        else
        {
            ViewGroup parent = (ViewGroup) slotContainer.getParent();
            if (parent != null) {
                parent.removeView(slotContainer);
            }
        }
    }

	/**
	 * Non-cancelable, so one of retry, exit level or cancel must be chosen. The message shows the
	 * exception's canonical class name and localized message.
	 */
	public final void showErrorDialog(Exception exception)
	{
		MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(this);
		alert.setTitle(R.string.cant_save_game);
		String message = this.getString(R.string.cant_save_game_message, exception.getClass().getCanonicalName() + " " + exception.getLocalizedMessage());
		alert.setMessage(message);
		alert.setPositiveButton(R.string.retry, new PlayDialogClickListener(this, 0));
		PlayDialogClickListener exitListener = new PlayDialogClickListener(this, 1);
		alert.setNeutralButton(R.string.exit_level, exitListener);
		PlayDialogClickListener cancelListener = new PlayDialogClickListener(this, 2);
		alert.setNegativeButton(R.string.cancel, cancelListener);

		alert.setCancelable(false);
		alert.show();
	}

	/**
	 * getLinesOf returns the collections tied to these digits. Each one is reported removed to the
	 * adapter, and all eighteen slots are refreshed only when at least one collection came back.
	 */
	public static void applyDigitObjects(PlayActivity activity, DigitObject[] actions) {
		ArrayList<DigitCollection> resultingDigits = activity.game.getLinesOf(actions);

		for (DigitCollection collection : resultingDigits)
		{
			activity.notifyCollectionChanged(collection);
		}
		if (resultingDigits.size() > 0)
		{
			activity.refreshAllBelowSlots();
			activity.refreshAllAboveSlots(true);
		}
	}

	public final void removeDigits(DigitObject ...actions)
	{
		for (DigitObject action : actions)
		{
			// Each digit is redrawn in place, and only its own column's two slots are refreshed.
			// For example, index 40 gives column 4, which updates slot 4 and slot 13.
			adapter.notifyItemRangeChanged(action.getIndex(), 1);

			// Refresh the affected slot to show correct number
			refreshSlotsBelow(Collections.singletonList(action.getIndex() % 9), true);
			refreshSlotsAbove(Collections.singletonList(action.getIndex() % 9), true);
		}
	}

	public final void removeSelectedDigits()
	{
		// Nothing is redrawn when the game has no candidates.
		DigitObject[] actions = game.getCandidates();
		if (actions.length > 0)
		{
			removeDigits(actions);
		}
	}


	public final void notifyCollectionChanged(DigitCollection actionTaken)
	{
		// A Line removes getSize items starting at its row times 9, so row 3 of size 9 removes
		// positions 27–35. Columns are reported one digit at a time.
		if (actionTaken instanceof Line)
		{
			Line line = (Line) actionTaken;
			adapter.notifyItemRangeRemoved(line.getIndex() * 9, line.getSize());
		}
		if (actionTaken instanceof Columns)
		{
			Columns columns = (Columns) actionTaken;

			for (DigitObject digit : columns.getDigits())
			{
				adapter.notifyItemRangeRemoved(digit.getIndex(), 1);
			}
		}
	}

	public final void hideAllSlots()
	{
		for (int i = 0; i < slots.size(); i++)
		{
			hideSlot(i);
		}
	}

	/**
	 * The slot is made invisible rather than gone, so it keeps its place in the ConstraintLayout;
	 * disabling it and clearing clickable also stops taps.
	 */
	public final void hideSlot(int slotNumber)
	{
		ArrayList<FrameLayout> slotList = slots;
		slotList.get(slotNumber).setVisibility(View.INVISIBLE);
		slotList.get(slotNumber).setEnabled(false);
		slotList.get(slotNumber).setClickable(false);
	}


	/**
	 * Walks up the column from startPosition in steps of 9 to the first uncrossed digit. For
	 * example, if 47 and 38 are crossed and 29 is not, the slot shows digit 29 with tag 29. If it
	 * passes index 0 without a hit, the slot is hidden.
	 */
	public final void fillSlotFromBelow(int startPosition, int slotNumber)
	{
		FrameLayout slot = slots.get(slotNumber);

		DigitList digits = game.digits;
		DigitObject newSlot = null;

		int myLine = startPosition;

		while (myLine >= 0) {
			if (! digits.get(myLine).isCrossed())
			{
				newSlot = new DigitObject(myLine, digits.get(myLine));
				break;
			}
			else
			{
				myLine -= 9;
				continue;
			}
		}
		if (newSlot != null)
		{
			slot.setVisibility(View.VISIBLE);
			slot.setOnClickListener(slotClickListener);
			// The tag carries the digit's list index, which the shared click listener reads.
			slot.setTag(newSlot.getIndex());
			digitBinder.bind(slot.findViewById(R.id.digits), slot.findViewById(R.id.zeroes), newSlot.getDigit());
		}
		else
		{
			hideSlot(slotNumber);
		}
	}

	/**
	 * Works on slots 9–17 and walks down the column in steps of 9 until it finds an uncrossed
	 * digit or reaches the end of the list, in which case slot number + 9 is hidden.
	 */
	public final void fillSlotFromAbove(int startPosition, int slotNumber)
	{
		FrameLayout slot = slots.get(slotNumber + 9);

		DigitList digits = game.digits;
		DigitObject newSlot = null;

		int myLine = startPosition;

		while (myLine < digits.size()) {
			if (! digits.get(myLine).isCrossed())
			{
				newSlot = new DigitObject(myLine, digits.get(myLine));
				break;
			}
			else
			{
				myLine += 9;
				continue;
			}
		}
		if (newSlot != null)
		{
			slot.setVisibility(View.VISIBLE);
			slot.setOnClickListener(slotClickListener);
			slot.setTag(newSlot.getIndex());
			digitBinder.bind(slot.findViewById(R.id.digits), slot.findViewById(R.id.zeroes), newSlot.getDigit());
		}
		else
		{
			hideSlot(slotNumber + 9);
		}
	}

	public final void refreshAllBelowSlots()
	{
		// The top slots are always refreshed without force here, while refreshAllAboveSlots lets
		// the caller choose.
		refreshSlotsBelow(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8), false);
	}

	public final void refreshAllAboveSlots(boolean force)
	{
		refreshSlotsAbove(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8), force);
	}

	/**
	 * For each listed column, the cell in the first visible row and the cell one row below it must
	 * both be crossed, or the slot hides. For example, with first visible 18 and column 2, cells
	 * 20 and 29 must be crossed before the search starts upward from 20.
	 */
	public final void refreshSlotsBelow(List<Integer> whichSlots, boolean force)
	{
		if (! stickyEnabled)
		{
			return ;
		}
		for (int slotNumber = 0; slotNumber < 9; slotNumber++)
		{
			if (whichSlots.contains(slotNumber))
			{
				int startPosition = layoutManager.findFirstVisibleItemPosition() + slotNumber;
				if (startPosition >= game.digits.size() || startPosition < 0) {
					hideSlot(slotNumber);
					continue;
				}
				if (startPosition + 9 >= game.digits.size()) {
					hideSlot(slotNumber);
					continue;
				}
				if (! game.digits.get(startPosition).isCrossed()) {
					hideSlot(slotNumber);
					continue;
				}
				if (! game.digits.get(startPosition + 9).isCrossed()) {
					hideSlot(slotNumber);
					continue;
				}
				// At this point the start cell is already known to be crossed, so a visible slot
				// is skipped exactly when force is false.
				if (slots.get(slotNumber).getVisibility() == View.VISIBLE) {
					if (! force && game.digits.get(startPosition).isCrossed()) {
						continue;
					}
				}
				fillSlotFromBelow(startPosition, slotNumber);
			}
		}
	}

	public final void refreshSlotsAbove(List<Integer> whichSlots, boolean force)
	{
		if (! stickyEnabled)
		{
			return ;
		}

		for (int slotNumber = 0; slotNumber < 9; slotNumber++)
		{
			if (whichSlots.contains(slotNumber))
			{
				// Rounds down to the start of that row and adds the column, e.g. last visible = 47 with
				// slot 2 gives 45 + 2 = 47. Past the end it falls back to the last row, then one
				// row up: size 40 with slot 6 gives 36 + 6 = 42, then 33.
				int startPosition = (layoutManager.findLastVisibleItemPosition() / 9 * 9 + slotNumber);
				if (startPosition >= game.digits.size()) {
					startPosition = game.digits.size() / 9 * 9 + slotNumber;
				}

				if (startPosition >= game.digits.size()) {
					startPosition -= 9;
				}
				if (startPosition >= game.digits.size() || startPosition < 0) {
					hideSlot(slotNumber + 9);
					continue;
				}
				// There must be a row above startPosition, and its cell must be crossed as well,
				// or the bottom slot hides.
				if (startPosition - 9 < 0) {
					hideSlot(slotNumber + 9);
					continue;
				}
				if (! game.digits.get(startPosition).isCrossed()) {
					hideSlot(slotNumber + 9);
					continue;
				}
				if (! game.digits.get(startPosition - 9).isCrossed()) {
					hideSlot(slotNumber + 9);
					continue;
				}
				// As in refreshSlotsBelow, the crossed test always holds here, so a visible bottom
				// slot is kept unless force is set.
				if (slots.get(slotNumber + 9).getVisibility() == View.VISIBLE) {
					if (! force && game.digits.get(startPosition).isCrossed()) {
						continue;
					}
				}
				fillSlotFromAbove(startPosition, slotNumber);
			}
		}
	}

	/**
	 * @return Help count
	 */
	public static int getHelpCount(PlayActivity activity)
	{
		if (activity.helpText.getVisibility() == View.GONE)
		{
			// No countdown anymore
			return 0;
		}
		if (activity.helpProgress.getProgress() < activity.helpProgress.getMax() / 2 || activity.helpProgress.getMax() <= 9000)
		{
			return 2;
		}
		else
		{
			return 4;
		}
	}

	/**
	 * Cancels the given timer, then picks a tick interval from the length: at least 90000 ms ticks
	 * every 1000, at least 50000 every 500, at least 30000 every 250, at least 18000 every 200,
	 * exactly 1250 every 250, and anything else every 100. For example, 60000 ticks every 500 ms.
	 */
	public final CountDownTimer createCountdownTimer(long timeLeftInMillis, ImageButton button, ProgressBar myProgressBar, CountDownTimer timeout)
	{
		long millisOffset;

		if (timeout != null)
		{
			timeout.cancel();
		}
		if (timeLeftInMillis >= 90000)
		{
			millisOffset = 1000;
		}
		else if (timeLeftInMillis >= 50000)
		{
			millisOffset = 500;
		}
		else if (timeLeftInMillis >= 30000)
		{
			millisOffset = 250;
		}
		else if (timeLeftInMillis >= 18000)
		{
			millisOffset = 200;
		}
		else if (timeLeftInMillis == 1250)
		{
			millisOffset = 250;
		}
		else
		{
			millisOffset = 100;
		}
		PlayTimer helpCountdown = new PlayTimer(this, timeLeftInMillis, millisOffset, myProgressBar, timeLeftInMillis, button);

		return helpCountdown.start();
	}

	/**
	 * Any button other than helpButton, or helpButton when help is disabled in prefs, is disabled.
	 * Otherwise the badge shows 2 for countdowns of 9000 ms or less and 4 above that. A given
	 * progress bar is set full, with max and progress both equal to the time left.
	 */
	public final CountDownTimer startHelpCountdown(long timeLeftInMillis, ImageButton button, ProgressBar myProgressBar, CountDownTimer timeout)
	{
		if (button != helpButton || AdPrefs.getBoolean(settings.context, "GLOBAL", "DISABLE_HELP_KEY", false))
		{
			button.setEnabled(false);
		}
		else if (timeLeftInMillis <= 9000)
		{
			helpText.setText(String.valueOf(2));

			helpText.setVisibility(View.VISIBLE);
		}
		else
		{
			helpText.setText(String.valueOf(4));
			helpText.setVisibility(View.VISIBLE);
		}

		if (myProgressBar != null)
		{
			myProgressBar.setMax((int) timeLeftInMillis);
			myProgressBar.setProgress((int) timeLeftInMillis);
			myProgressBar.setVisibility(View.VISIBLE);
		}
		return createCountdownTimer(timeLeftInMillis, button, myProgressBar, timeout);
	}



	/**
	 * Returns true when the player cannot afford spend, after showing a snackbar with a bonus
	 * action. Callers treat true as "stop" and deduct the coins themselves when it is false.
	 */
	public final boolean checkCoins(int spend)
	{
		if (settings.getCoins() < spend)
		{
			View snackView = findViewById(settings.isButtonsAtBottom() ? R.id.toolbar_bottom : R.id.root);
			Snackbar builder = Snackbar.make(snackView, R.string.not_enough_coins, Snackbar.LENGTH_LONG);
			builder.setAction(R.string.bonus, new ClickActionHandler(this, 1));

			builder.show();
			return true;
		}
		return false;
	}

	/**
	 * Undo: a call that is not direct costs 3 coins and stops if the player cannot afford it. When
	 * UndoFailedException is thrown, a toast appears and the actions carried by the exception are
	 * still applied.
	 */
	public final void applyPendingActions(boolean directCall)
	{
		if (! directCall)
		{
			if (checkCoins(3))
			{
				return ;
			}
			else
			{
				settings.spendCoins(3);
			}
		}
		List<DigitAction> expectedActions;

		try
		{
			expectedActions = game.undoMoves();
		}
		catch (UndoFailedException exc)
		{
			Toast.makeText(this, R.string.cannot_undo_help, Toast.LENGTH_LONG).show();
			expectedActions = exc.actions;
		}
		for (DigitAction action : expectedActions)
		{
			if (action instanceof CheckDigitAction)
			{
				wrongCheckCount = Math.max(0, wrongCheckCount -1);
			}
			applyAction(action);
		}
	}

    /**
     * Redraws according to the type of the affected data. A DigitObject[] redraws those digits; a
     * DeletedLine or Columns reinserts items and refreshes every slot; a DigitList removes that
     * many items, starting at the adapter's current item count.
     */
    public final void applyAction(DigitAction expectedAction)
	{
		Object undoable = expectedAction.getAffectedDigits();
		if (undoable instanceof DigitObject[])
		{
			removeDigits((DigitObject[])undoable);
		}

		else if (undoable instanceof DeletedLine)
		{
			DeletedLine deletedLine = (DeletedLine) undoable;

			adapter.notifyItemRangeInserted(deletedLine.getPositionStart(), deletedLine.getDigits().size());

			refreshAllBelowSlots();
			refreshAllAboveSlots(true);
		}

		else if (undoable instanceof Columns)
		{
			Columns columns = (Columns) undoable;

			List<DigitObject> myDigits = columns.getDigits();

			// Insert from the highest index down
			for (int i = myDigits.size() - 1; i >= 0; i--)
			{
				adapter.notifyItemRangeInserted(myDigits.get(i).getIndex(), 1);
			}
			refreshAllBelowSlots();
			refreshAllAboveSlots(true);
		}

		else if (undoable instanceof DigitList)
		{
			DigitList addedDigits = (DigitList) undoable;

			adapter.notifyItemRangeRemoved(adapter.getItemCount(), addedDigits.size());
			refreshAllAboveSlots(true);
		}
	}


	/**
	 * A paid shuffle costs 15 coins and then recurses with directCall true. A direct call undoes
	 * help, empties game.history, shuffles the digits in place, recalculates the lines and hides
	 * every slot.
	 */
	public final void shuffleDigits(boolean directCall)
	{
		if (directCall)
		{
			game.undoHelp();
			game.history.clear();
			Collections.shuffle(game.digits);
			// Recalculate lines
			game.getRowLines();
			// Every position may have changed after the shuffle, so the whole grid is redrawn.
			adapter.notifyDataSetChanged();
			// Unselected old numbers
			removeSelectedDigits();
			wrongCheckCount = 0;
			hideAllSlots();
		}
		else if (checkCoins(15) == false)
		{
			settings.spendCoins(15);
			shuffleDigits(true);
		}
	}

	/**
	 * Appends a copy of each uncrossed digit to the end, in order, and pushes a CheckDigitAction
	 * onto the history for undo. For example, 30 digits with 12 uncrossed insert positions 30–41.
	 */
	public final void checkDigits()
	{
		// A 1250 ms timer on the shuffle button, with no progress bar; startHelpCountdown disables
		// that button.
		checkTimer = startHelpCountdown(1250, shuffleButton, null, checkTimer);

		game.undoHelp();

		DigitList checkedDigits = new DigitList();

		for (Digit digit : game.digits)
		{
			if (! digit.isCrossed())
			{
				Digit copy = digit.copy();
				checkedDigits.add(copy);
			}
		}
		// Records the old size as the insert start before addAll changes it.
		DigitRange checkedIndices = new DigitRange(game.digits.size(), checkedDigits.size());

		game.digits.addAll(checkedDigits);

		CheckDigitAction action = new CheckDigitAction(checkedDigits);

		game.history.push(action);

		// In quick mode the hint dialog is shown when the board is judged not correct after the
		// append.
		if (game.isQuickMode())
		{
			HelpFinder finder = new HelpFinder( 5, false);
			/* Just for sure */
			if (! finder.isCorrect(game.digits, game.isDiagonal())) {
				((PlayActivity) game.listener).showHintDialog();
			}
		}
		//noinspection Duplicates
		adapter.notifyItemRangeInserted(checkedIndices.getPositionStart(), checkedIndices.getItemCount());

		// Create new Helpfinder, since game.digits just changed...
		HelpFinder finder = new HelpFinder( 5, false);

		// A fresh HelpFinder judges the extended board, and its result alone decides between
		// resetting and incrementing the count.
		if (finder.isCorrect(game.digits, game.isDiagonal())) {
			wrongCheckCount = 0;
		}
		else
		{
			wrongCheckCount++;
		}
		// The third unsolvable check in a row shows EndMenuFragment (free shuffle). A solvable check resets
		// the count to 0.
		if (wrongCheckCount > 2)
		{
			// Show notification, that check is not correct anymore
			EndMenuFragment notSolvableFragment = new EndMenuFragment();
			// isAtLeast(INITIALIZED) is false only once the activity is DESTROYED, so the fragment
			// is added in every other state.
			if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED))
			{
				// Use the tag to check whether the fragment already exists
				FragmentManager cfm = this.getSupportFragmentManager();
				FragmentTransaction transaction = PathBuilder.newTransaction(cfm, cfm);
				if (this.getSupportFragmentManager().findFragmentByTag("GAME_NOT_SOLVABLE_TAG") == null)
				{
					transaction.setReorderingAllowed(true);
					transaction.add(notSolvableFragment, "GAME_NOT_SOLVABLE_TAG");
					transaction.commit();
				}
			}
		}
		// Only the bottom slots are refreshed, and without force, so visible ones keep their
		// digit.
		refreshAllAboveSlots(false);
	}

	/**
	 * Does nothing once the game is finished. The snackbar text depends on whether a selected,
	 * uncrossed digit exists, and its action uses the same listener code as the shuffle button.
	 */
	public final void showHintDialog()
	{
		if (! game.isFinished())
		{
			int buttonId = settings.isButtonsAtBottom() ? R.id.toolbar_bottom : R.id.root;
			Snackbar builder;

			if (game.selected != null && (! game.selected.getDigit().isCrossed()))
			{
				builder = Snackbar.make(findViewById(buttonId), R.string.cannot_remove_selected_slot, Snackbar.LENGTH_LONG);
			}
			else
			{
				builder = Snackbar.make(findViewById(buttonId), R.string.use_redo_button, Snackbar.LENGTH_LONG);
			}
			PlayActionListener restartListener = new PlayActionListener(this, 1);
			builder.setAction(R.string.use_button, restartListener);

			builder.show();
		}
	}

	/**
	 * A reward is given only when celebrating and not in PREVIOUS_LEVEL. In that case the
	 * remaining digits are cleared and removed from the adapter as one range. The fragment comes
	 * from game.getHintStrategy, receives FINISH_WITH_REWARD and cannot be cancelled.
	 */
	public final void showFinishFragment(boolean callbackCelebrating)
	{
		boolean giveReward;

		// No reward in PREVIOUS_LEVEL mode
		giveReward = (callbackCelebrating && ! game.getMode().equals(GameMode.PREVIOUS_LEVEL));

		if (giveReward)
		{
			// Remove remaining digits
			int count;
			// Null digits count as zero items, so the removal range below is empty.
			if (game.digits != null)
			{
				count = game.digits.size();
				game.digits.clear();
			}
			else
			{
				count = 0;
			}
			adapter.notifyItemRangeRemoved(0, count);
		}

		BaseGameFragment finishFragment = game.getHintStrategy();
		Bundle args = new Bundle();
		args.putBoolean("FINISH_WITH_REWARD", giveReward);
		finishFragment.setArguments(args);
		finishFragment.setCancelable(false);

		if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED))
		{
			// Use the tag to check whether the fragment already exists
			FragmentManager cfm = this.getSupportFragmentManager();
			FragmentTransaction transaction = PathBuilder.newTransaction(cfm, cfm);
			if (this.getSupportFragmentManager().findFragmentByTag("FINISH_TAG") == null)
			{
				transaction.setReorderingAllowed(true);
				transaction.add(finishFragment, "FINISH_TAG");
				transaction.commit();
			}
		}
	}
	/**
	 * Ends the board from the too-many-numbers dialog when no move is left.
	 */
	public final void stopGame(boolean callbackCelebrating)
	{
		showFinishFragment(callbackCelebrating);
	}

	/**
	 * The game is restored first, then the grid is redrawn and the fresh state saved. Statistics
	 * for this mode are deleted and the start time reset before the help countdown restarts. An
	 * IOException and any other failure each get their own toast.
	 */
	public final void restartLevel(boolean noCheck)
	{
		try {
			game.restoreGame(this, noCheck);
			adapter.notifyDataSetChanged();
			game.saveHistory(this);
			wrongCheckCount = 0;
			hideAllSlots();

			settings.deleteStatistics(game.getMode().name());
			// Init start point for statistics
			AdPrefs.putLong(settings.context, game.getMode().name(), "START_TIME_KEY", SystemClock.elapsedRealtime());
			helpTimer = startHelpCountdown(game.getHelpCountdown(), helpButton, helpProgress, helpTimer);
		}
		catch (IOException ex) {
			Toast.makeText(this, R.string.cannot_delete_level, Toast.LENGTH_LONG).show();
			ex.printStackTrace();
		}
		catch (Exception exception) {
			Toast.makeText(this, R.string.level_generation_error, Toast.LENGTH_LONG).show();
			exception.printStackTrace();
		}
	}

	/**
	 * Each of three intro dialogs appears once ever: at level 150, 300 or 800 and above, while its
	 * GLOBAL flag is unset. They can fire together, so a first visit at level 900 shows all three.
	 * The return value tells onCreate whether any fired.
	 */
	public final boolean showSpecialNumberInfo(int level)
	{
		boolean specialNumberFound = false;

		if (level >= 150 && ! AdPrefs.getBoolean(settings.context, "GLOBAL", "HIDDEN_INFO_SHOWN_KEY", false))
		{
			SpecialNumberDialog hiddenFragment = new SpecialNumberDialog();
			Bundle params = new Bundle();
			params.putInt("SPECIAL_NUMBER_TITLE_ID_KEY", R.string.found_special_number_title);
			params.putInt("SPECIAL_NUMBER_TEXT_ID_KEY", R.string.found_special_number_hidden_message);
			hiddenFragment.setArguments(params);
			if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED))
			{
				FragmentManager cfm = this.getSupportFragmentManager();
				FragmentTransaction transaction = PathBuilder.newTransaction(cfm, cfm);
				if (this.getSupportFragmentManager().findFragmentByTag("SPECIAL_NUMBER_HIDDEN_TAG") == null)
				{
					transaction.setReorderingAllowed(true);
					transaction.add(hiddenFragment, "SPECIAL_NUMBER_HIDDEN_TAG");
					transaction.commit();
				}
			}
			// The flag is written even when the lifecycle check skipped adding the fragment, so
			// that dialog will not be offered again.
			AdPrefs.putBoolean(settings.context, "GLOBAL", "HIDDEN_INFO_SHOWN_KEY", true);
			 specialNumberFound = true;
		}

		if (level >= 300 && ! AdPrefs.getBoolean(settings.context, "GLOBAL", "BLOCKED_INFO_SHOWN_KEY", false))
		{
			SpecialNumberDialog blockFragment = new SpecialNumberDialog();
			Bundle params = new Bundle();
			params.putInt("SPECIAL_NUMBER_TITLE_ID_KEY", R.string.found_special_number_blocked_title);
			params.putInt("SPECIAL_NUMBER_TEXT_ID_KEY", R.string.found_special_number_blocked_message);
			// Only the blocked and counter dialogs get an image argument.
			params.putInt("SPECIAL_NUMBER_IMAGE_ID_KEY", R.drawable.blocked_number_info_image);
			blockFragment.setArguments(params);
			if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED))
			{
				FragmentManager cfm = this.getSupportFragmentManager();
				FragmentTransaction transaction = PathBuilder.newTransaction(cfm, cfm);
				if (this.getSupportFragmentManager().findFragmentByTag("SPECIAL_NUMBER_BLOCKED_TAG") == null)
				{
					transaction.setReorderingAllowed(true);
					transaction.add(blockFragment, "SPECIAL_NUMBER_BLOCKED_TAG");
					transaction.commit();
				}
			}
			AdPrefs.putBoolean(settings.context, "GLOBAL", "BLOCKED_INFO_SHOWN_KEY", true);
			specialNumberFound = true;
		}

		if (level >= 800 && ! AdPrefs.getBoolean(settings.context, "GLOBAL", "COUNTER_INFO_SHOWN_KEY", false))
		{
			SpecialNumberDialog blockFragment = new SpecialNumberDialog();
			Bundle params = new Bundle();
			params.putInt("SPECIAL_NUMBER_TITLE_ID_KEY", R.string.found_special_number_counter_title);
			params.putInt("SPECIAL_NUMBER_TEXT_ID_KEY", R.string.found_special_number_counter_message);
			params.putInt("SPECIAL_NUMBER_IMAGE_ID_KEY", R.drawable.counter_number_info_image);
			blockFragment.setArguments(params);
			if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED))
			{
				FragmentManager cfm = this.getSupportFragmentManager();
				FragmentTransaction transaction = PathBuilder.newTransaction(cfm, cfm);
				if (this.getSupportFragmentManager().findFragmentByTag("SPECIAL_NUMBER_COUNTER_TAG") == null)
				{
					transaction.setReorderingAllowed(true);
					transaction.add(blockFragment, "SPECIAL_NUMBER_COUNTER_TAG");
					transaction.commit();
				}
			}
			AdPrefs.putBoolean(settings.context, "GLOBAL", "COUNTER_INFO_SHOWN_KEY", true);
			specialNumberFound = true;
		}
		return specialNumberFound;
	}
}
