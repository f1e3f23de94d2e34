// Stand-in for FancyShowCaseQueue (shows tour steps one after another).
package sequence;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;

import prompts.Prompt;

/**
 * start() shows the first queued step; when a step is dismissed the next one is shown from the
 * main looper, so a queue emptied right after a dismiss shows nothing more.
 */
public final class StepSequencer {
    public final Object steps = new LinkedList<Prompt>();
    public Object current;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public StepSequencer(int kind) {
    }

    public void start() {
        showNext();
    }

    private void showNext() {
        Prompt next = (Prompt) ((LinkedList) steps).poll();
        current = next;
        if (next == null) {
            return;
        }
        next.onDismissed = new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showNext();
                    }
                });
            }
        };
        next.show();
    }
}
