/*
 * Click listener whose integer mode, fixed at construction, selects both the action and the type
 * that the untyped target is cast to. The actions are finishing an ad overlay, showing the
 * MainFragment dialog, a rate-limited ad flow gated by a consent update, toggling a calendar
 * between year and day, finishing an action mode, opening a level, forwarding dialog button
 * messages, or collapsing a toolbar's action view. Both dialog branches follow the same pattern:
 * check the host lifecycle, skip if a fragment with that tag already exists, then show the dialog
 * on a reorderable back-stack transaction.
 */
package app.adapter;

import com.dralenia.zahlenspiel2.lars.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.CalendarSelector;
import com.google.android.material.datepicker.MaterialCalendarInternals;

import app.levels.LevelSelectFragment;
import app.levels.LevelViewHolder;
import app.levels.PreviousLevelFragment;
import ads.config.ContextBindable;
import ads.config.GameStorage;
import ads.listeners.CallbackDispatcher;
import ads.listeners.EventStoreTask;
import ads.AdViewHolder;
import consent.ConsentInformationProvider;
import consent.ConsentManager;
import consentrequest.ConsentRequest;
import dialog.ButtonBarController;
import game.board.GameMode;
import helpers.PathBuilder;
import prefs.AdPrefs;
import app.ui2.PhoneSubmitAction;
import app.ui2.MainFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ClickActionHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickActionHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Message message = null;
        switch (this.mode) {
            case 0:
                AdOverlayController overlayController = (AdOverlayController) this.target;
                // resultCode is set before finish so that code reading it while the activity
                // finishes sees 2; CloseButtonLayout.onClick does the same pair of steps.
                overlayController.resultCode = 2;
                overlayController.activity.finish();
                return;
            case 1:
                DialogFragment shopDialog = new MainFragment();
                FragmentActivity hostActivity = (FragmentActivity) this.target;
                // isAtLeast(INITIALIZED) holds in every lifecycle state except DESTROYED, so only
                // a destroyed activity skips the dialog.
                if (hostActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                    FragmentManager shopFragmentManager = hostActivity.getSupportFragmentManager();
                    FragmentTransaction shopTransaction = PathBuilder.newTransaction(shopFragmentManager, shopFragmentManager);
                    // The tag lookup keeps repeated taps from stacking a second copy of the
                    // dialog.
                    if (hostActivity.getSupportFragmentManager().findFragmentByTag("SHOP_TAG") == null) {
                        shopTransaction.setReorderingAllowed(true);
                        shopTransaction.addToBackStack(null);
                        shopDialog.show(shopTransaction, "SHOP_TAG");
                    }
                }
                return;

            case 3:
                // Disabling the button first blocks double taps while the time check and the
                // asynchronous consent request run; the cooldown branch re-enables it before
                // returning.
                view.setEnabled(false);
                MainFragment shopFragment = (MainFragment) this.target;
                Context shopContext = shopFragment.getContext();
                ContextBindable bindable = new ContextBindable(shopContext);
                long currentTimeMillis = System.currentTimeMillis();
                // A missing timestamp reads as 0, which makes the elapsed time huge, so the first
                // click ever made passes the check.
                long elapsedTimeSinceLastClick = currentTimeMillis - AdPrefs.getLong(shopContext, "ADS", "LAST_CLICK_KEY", 0L);
                // Ad clicks are limited to one every 15 minutes
                if (elapsedTimeSinceLastClick < 900000) {
                    // The remaining wait is shown in whole seconds, truncated. For example, a last
                    // click 10 minutes ago gives 600000 ms elapsed, and (900000 - 600000) / 1000 =
                    // 300.
                    Toast.makeText(
                            shopFragment.requireContext(),
                            shopFragment.getString(R.string.ad_wait,
                                    Long.valueOf((900000 - elapsedTimeSinceLastClick) / 1000)),
                            Toast.LENGTH_LONG
                    ).show();
                    view.setEnabled(true);
                    return;
                }

                // The holder carries the activity, the fragment's adapter as storage, the context
                // binding and the clicked button into PhoneSubmitAction below.
                AdViewHolder adViewHolder = new AdViewHolder();
                adViewHolder.activity = shopFragment.requireActivity();
                adViewHolder.storage = shopFragment.adapter;
                adViewHolder.contextBindable = bindable;
                adViewHolder.button = view;

                ConsentManager consentManager = (ConsentManager) ((ConsentInformationProvider) ConsentManager.getInstance(shopFragment.requireContext())
                        .provider).get();

                Context prefContext = shopFragment.requireContext();
                // Opens the preference file named after the package plus "_preferences" and reads
                // the stored IABTCF_PurposeConsents string, which is handed to the success
                // callback.
                SharedPreferences pref = prefContext
                        .getSharedPreferences(prefContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
                String iabConsent = pref.getString("IABTCF_PurposeConsents", "");

                ConsentRequest settingsBuilder = new ConsentRequest(0);
                settingsBuilder.tagUnderAge = false;
                // debugSettings is built from settingsBuilder after tagUnderAge is set to false,
                // and only debugSettings is passed on.
                ConsentRequest debugSettings = new ConsentRequest(settingsBuilder);

                // With no attached activity, no request is made and the button stays disabled.
                if (shopFragment.getActivity() != null) {
                    Toast loadingToast = Toast.makeText(shopFragment.requireContext(), R.string.loading, Toast.LENGTH_LONG);
                    loadingToast.show();
                    // Both the success handler (PhoneSubmitAction) and the failure handler
                    // (EventStoreTask, type 1) receive the loading toast and the button, so either
                    // outcome can act on them.
                    consentManager.requestConsentInfoUpdate(
                            shopFragment.requireActivity(),
                            debugSettings,
                            new PhoneSubmitAction(this, iabConsent, loadingToast, consentManager, adViewHolder, view),
                            new EventStoreTask(this, loadingToast, view, 1)
                    );
                }
                return;

            case 4:
                MaterialCalendarInternals calendar = (MaterialCalendarInternals) this.target;
                CalendarSelector selector = calendar.calendarSelector;
                CalendarSelector yearSelector = CalendarSelector.YEAR;
                // Toggles between YEAR and DAY; any other selector value leaves the calendar
                // unchanged.
                if (selector == yearSelector) {
                    calendar.setSelector(CalendarSelector.DAY);
                    return;
                } else if (selector == CalendarSelector.DAY) {
                    calendar.setSelector(yearSelector);
                    return;
                } else {
                    return;
                }
            case 6:
                ((ActionMode) this.target).finish();
                return;
            case 2:
                PreviousLevelFragment previousLevelFragment;
                // The level's holder is stored as the clicked view's tag. Its adapter position is
                // zero-based, so the code compares pos + 1 against saved levels and file numbers.
                LevelViewHolder viewHolder = (LevelViewHolder) view.getTag();
                int pos;
                pos = viewHolder.getAbsoluteAdapterPosition();

                LevelSelectFragment levelSelectFragment = (LevelSelectFragment) this.target;
                GameStorage gameStorage = new GameStorage(levelSelectFragment.getContext());
                int savedLevel = gameStorage.getCurrentLevel();

                // Only levels below the saved current level take the previous-level path. With
                // savedLevel 5, pos 2 (level 3) enters it, while pos 4 (level 5) starts directly.
                if (pos + 1 < savedLevel) {
                    // The level opens directly only when the first saved previous-level file belongs to it
                    boolean oldPrevious = false;
                    try {
                        Context context = levelSelectFragment.requireContext();
                        GameMode.PREVIOUS_LEVEL.name();
                        File dir = context.getFilesDir();
                        File[] files = dir.listFiles();
                        if (files == null) throw new FileNotFoundException();
                        Pattern pattern = Pattern.compile("PREVIOUS_LEVEL_(\\d+)");
                        // Only the first file whose name contains PREVIOUS_LEVEL_ followed by
                        // digits is checked, because the loop breaks on it whether or not its
                        // number matches. With files PREVIOUS_LEVEL_3 and PREVIOUS_LEVEL_2 and pos
                        // 2, oldPrevious becomes true only if the level-3 file comes first in the
                        // listing.
                        for (File file : files) {
                            Matcher matcher = pattern.matcher(file.getName());
                            String levelStr = matcher.find() ? matcher.group(1) : null;
                            if (levelStr != null) {
                                if (pos + 1 == Integer.parseInt(levelStr)) {
                                    oldPrevious = true;
                                }
                                break;
                            }
                        }
                    } catch (Exception ignored) {}

                    // Any failure while scanning, such as a null listing or a number too large for
                    // an int, leaves oldPrevious false and shows PreviousLevelFragment.
                    if (!oldPrevious) {
                        previousLevelFragment = new PreviousLevelFragment();
                        Bundle args = new Bundle();
                        // The dialog receives the zero-based position, not pos + 1.
                        args.putInt("CLICKED_PREVIOUS_LEVEL", pos);
                        previousLevelFragment.setArguments(args);
                        // The result listener is registered before the dialog is shown and is tied
                        // to the fragment's view lifecycle, so it is dropped when that view is
                        // destroyed. CallbackDispatcher type 3 handles the result.
                        levelSelectFragment.requireActivity().getSupportFragmentManager().setFragmentResultListener("START_PREVIOUS_LEVEL_TAG", levelSelectFragment.getViewLifecycleOwner(),
                                new CallbackDispatcher(this, 3));
                        FragmentActivity activity = levelSelectFragment.requireActivity();
                        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                            FragmentManager fm = activity.getSupportFragmentManager();
                            FragmentTransaction transaction = PathBuilder.newTransaction(fm, fm);
                            if (activity.getSupportFragmentManager().findFragmentByTag("START_PREVIOUS_LEVEL_TAG") == null) {
                                transaction.setReorderingAllowed(true);
                                transaction.addToBackStack(null);
                                previousLevelFragment.show(transaction, "START_PREVIOUS_LEVEL_TAG");
                            }
                        }
                        return;
                    }
                }
                // Making the view unclickable before starting keeps a second tap from starting the
                // level again.
                view.setClickable(false);
                levelSelectFragment.startLevel(pos);
                return;

            case 5:
                ButtonBarController controller = (ButtonBarController) this.target;
                Message buttonMessage;
                // Message.obtain copies the stored message, so the controller's template survives
                // being sent. A button whose message is null sends nothing of its own.
                if (view == controller.firstButton && (buttonMessage = controller.firstButtonMessage) != null) {
                    message = Message.obtain(buttonMessage);
                } else if (view == controller.secondButton && (buttonMessage = controller.secondButtonMessage) != null) {
                    message = Message.obtain(buttonMessage);
                } else if (view == controller.thirdButton) {
                    Message thirdMessage = controller.thirdButtonMessage;
                    if (thirdMessage != null) {
                        message = Message.obtain(thirdMessage);
                    }
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // This is sent on every click, after any button message and even when the view
                // matches no button, with the controller's dialog as the object.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;

            default:
                ((Toolbar) this.target).collapseActionView();
                return;
        }
    }
}
