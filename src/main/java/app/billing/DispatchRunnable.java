/*
 * Runs one of seventeen actions without arguments, picked by the id given at construction, and
 * casts target to the type that branch needs. Most branches forward a single UI or library call,
 * such as ending a purchase flow, re-laying out views, showing the soft keyboard, popping the back
 * stack or refreshing a coin display. The longer branches recreate an activity through reflected
 * relaunch helpers on older platform levels, load downloaded emoji font metadata and report it to
 * a callback under a lock, and send process-level ON_PAUSE and ON_STOP events based on counters.
 * The caller must pair each id with a target of the right type, because a mismatch only fails once
 * run() executes.
 */
package app.billing;

import app.builder.BuilderFragment;
import app.ui2.WordGameFragment;

import sheet.StateSettlingTracker;

import fields.InputField;
import fields.DropdownMenuEndIconDelegate;

import ads.listeners.CallbackDispatcher;

import compat.ActivityRelauncher;
import compat.RecreationWatcher;
import callbacks.HelpListener;
import persistence.EventStore;
import fontfetch.FontFetcher;
import scheduling.StoreInitializer;
import tracing.Tracing;
import typeface.TypefaceFactory;
import typeface.TypefaceCompatUtil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.activity.FullyDrawnReporterInternals;
import androidx.activity.ReportFullyDrawnExecutorInternals;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.customview.widget.ViewDragHelper;
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.MetadataLoaderInternals;
import androidx.lifecycle.ProcessLifecycleOwnerInternals;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.gms.internal.ads.Az;
import com.google.android.gms.internal.play_billing.u0_2;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.RadialViewGroupInternals;
import com.dralenia.zahlenspiel2.lars.ui.menu.MainActivity;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

/**
 * Both fields are final and set only in the constructor; unlike the other runnables here, there is
 * no argument field.
 */
public final class DispatchRunnable implements Runnable {
    public final int id;
    public final Object target;

    public DispatchRunnable(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        // Ids 0 to 15 have their own branches; any other id, including a negative one, falls to
        // the default branch and starts the store initializer.
        switch (this.id) {
            case 0:
                ((PurchaseListener) this.target).onPurchaseFlowDone();
                return;
            case 1:
                {
                    // Recreates the activity; on API 26/27 the relaunch goes through the activity thread.
                    Activity activity = (Activity) this.target;
                    // A finishing activity is left alone, and nothing is recreated.
                    if (!activity.isFinishing()) {
                        int sdk = Build.VERSION.SDK_INT;
                        // Reading a field runs the relauncher's static lookups first.
                        Class threadClass = ActivityRelauncher.threadClass;
                        // From API 28 on, the platform's recreate() is used directly and none of
                        // the reflected members are needed.
                        if (sdk >= 28) {
                            activity.recreate();
                            return;
                        }
                        // On API 26 and 27 the reflected relaunch method must have been found;
                        // below 26 it is not used, and recreate() is called inside the watcher
                        // setup instead. In both cases at least one stop method must have been
                        // found.
                        boolean relaunchDirectly = sdk == 26 || sdk == 27;
                        Method relaunchMethod = ActivityRelauncher.relaunchMethod;
                        if ((!relaunchDirectly || relaunchMethod != null)
                                && (ActivityRelauncher.stopMethodCompat != null || ActivityRelauncher.stopMethod != null)) {
                            try {
                                // Both the activity's token and its main thread object must be
                                // non-null; if either is missing, control falls through to the
                                // plain recreate() at the end.
                                Object token = ActivityRelauncher.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = ActivityRelauncher.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        // The watcher is registered for lifecycle callbacks before
                                        // the relaunch, and a task holding it and the token is
                                        // posted to the main handler, so that task only runs after
                                        // this message returns.
                                        RecreationWatcher watcher = new RecreationWatcher(activity);
                                        application.registerActivityLifecycleCallbacks(watcher);
                                        Handler handler = ActivityRelauncher.mainHandler;
                                        handler.post(new u0_2(watcher, 4, token));
                                        try {
                                            if (relaunchDirectly) {
                                                relaunchMethod.invoke(activityThread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // The finally block posts the second task with the
                                            // application and watcher even when the relaunch
                                            // throws; the exception is then caught by the outer
                                            // catch, and a plain recreate() follows.
                                            handler.post(new Az(application, 5, watcher));
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable th) {
                                // falls back to a plain recreate below
                            }
                        }
                        // Reached when a reflected member is missing, when the token or thread is
                        // null, or when reflection threw.
                        activity.recreate();
                    }
                    return;
                }
            case 2:
                ((CarouselLayoutManager) this.target).requestLayout();
                return;
            case 3:
                WordGameFragment wordGameFragment = (WordGameFragment) this.target;
                wordGameFragment.coinView.setCoins(wordGameFragment.model.getCoins());
                return;
            case 4:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 5:
                BuilderFragment builderFragment = (BuilderFragment) this.target;
                // Nothing happens when there is no host; a host is cast to MainActivity, so a host
                // of any other type fails with ClassCastException.
                HelpListener helpListener = builderFragment.host;
                if (helpListener != null) {
                    ((MainActivity) helpListener).popBackStack();
                    return;
                }
                return;
            case 6:
                StateSettlingTracker settlingTracker = (StateSettlingTracker) this.target;
                // The scheduled flag is cleared first, on every path through this branch.
                settlingTracker.scheduled = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settlingTracker.behavior;
                // The drag helper is not public in material 1.9.0.
                ViewDragHelper dragHelper = null;
                // With no drag helper to ask, settling counts as stopped: the target state is
                // applied only when the sheet's state is 2.
                if (dragHelper == null || !dragHelper.continueSettling(true)) {
                    if (sideSheetBehavior.getState() == 2) {
                        sideSheetBehavior.setState(settlingTracker.state);
                        return;
                    }
                    return;
                }
                settlingTracker.settleTo(settlingTracker.state);
                return;
            case 7:
                ((InputField) this.target).refreshIcon(true);
                return;
            case 8:
                DropdownMenuEndIconDelegate controller = (DropdownMenuEndIconDelegate) this.target;
                boolean isPopupShowing = controller.autoCompleteTextView.isPopupShowing();
                // The end icon's checked state and the dirty flag both follow whether the dropdown
                // popup is showing at this moment.
                controller.setEndIconChecked(isPopupShowing);
                controller.dropdownPopupDirty = isPopupShowing;
                return;
            case 9:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 10:
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                return;
            case 11:
                ReportFullyDrawnExecutorInternals executor = (ReportFullyDrawnExecutorInternals) this.target;
                // The pending runnable runs once and is then cleared, so repeating this branch
                // does nothing until a new runnable is set; if the runnable throws, the field
                // stays set.
                Runnable runnable = executor.currentRunnable;
                if (runnable != null) {
                    runnable.run();
                    executor.currentRunnable = null;
                    return;
                }
                return;
            case 12:
                FullyDrawnReporterInternals.runReport((FullyDrawnReporterInternals) this.target);
                return;
            case 13:
                {
                    // Loads the downloaded emoji font and hands its metadata to the waiting callback.
                    MetadataLoaderInternals loader = (MetadataLoaderInternals) this.target;
                    // The lock is held only while checking for a callback; if no callback is
                    // waiting, the font is never fetched.
                    synchronized (loader.lock) {
                        if (loader.callback == null) {
                            return;
                        }
                    }
                    try {
                        FontInfo font = loader.retrieveFontInfo();
                        int status = font.getResultCode();
                        if (status == 2) {
                            synchronized (loader.lock) {
                            }
                        }
                        // Only result code 0 continues; any other code, for example 1, throws and
                        // is reported to the callback through onFailed below.
                        if (status != 0) {
                            throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
                        }
                        MetadataRepo metadata;
                        try {
                            int traceLevel = Tracing.level;
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            FontFetcher fetcher = loader.fontProviderHelper;
                            Context context = loader.context;
                            fetcher.getClass();
                            Typeface typeface = TypefaceFactory.impl.create(context, new FontInfo[]{font}, 0);
                            MappedByteBuffer buffer = TypefaceCompatUtil.mmap(loader.context, font.getUri());
                            // The typeface and the memory-mapped font file are both built from the
                            // same FontInfo, and the load fails if either one comes back null.
                            if (buffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                metadata = MetadataRepo.create(typeface, buffer);
                            } catch (Throwable th) {
                                // The inner section is closed before rethrowing, and the outer
                                // catch then closes the outer section, so the two trace sections
                                // stay balanced on failure as well.
                                int innerTraceLevel = Tracing.level;
                                Trace.endSection();
                                throw th;
                            }
                            Trace.endSection();
                        } catch (Throwable th) {
                            int outerTraceLevel = Tracing.level;
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                        synchronized (loader.lock) {
                            // The callback is read again under the lock, so a callback cleared
                            // during the load receives nothing.
                            MetadataRepoLoaderCallback callback = loader.callback;
                            if (callback != null) {
                                callback.onLoaded(metadata);
                            }
                        }
                        // cleanUp() runs after success as well as after failure.
                        loader.cleanUp();
                    } catch (Throwable th) {
                        // Every failure inside the try ends up here, including an exception from
                        // onLoaded or from the first cleanUp call; it is reported through
                        // onFailed, and cleanUp then runs again.
                        synchronized (loader.lock) {
                            MetadataRepoLoaderCallback callback = loader.callback;
                            if (callback != null) {
                                callback.onFailed(th);
                            }
                        }
                        loader.cleanUp();
                    }
                    return;
                }
            case 14:
                ProcessLifecycleOwnerInternals owner = (ProcessLifecycleOwnerInternals) this.target;
                int resumed = owner.resumedCounter;
                LifecycleRegistry registry = owner.registry;
                // ON_PAUSE is sent only when resumedCounter is 0. ON_STOP is sent only when
                // startedCounter is 0 and pauseSent is set, whether pauseSent was set now or
                // earlier. stopSent records that ON_STOP was sent.
                if (resumed == 0) {
                    owner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // For example, with resumedCounter 0 and startedCounter 1, only ON_PAUSE is sent;
                // a later run with startedCounter 0 then sends ON_STOP, because pauseSent is still
                // true.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                    return;
                }
                return;
            case 15:
                ((RadialViewGroupInternals) this.target).updateLayoutParams();
                return;
            default:
                StoreInitializer initializer = (StoreInitializer) this.target;
                // getClass() throws NullPointerException for a null target before anything reaches
                // the store.
                initializer.getClass();
                CallbackDispatcher dispatcher = new CallbackDispatcher(initializer, 14);
                ((EventStore) initializer.store).runGuarded(dispatcher);
                return;
        }
    }
}
