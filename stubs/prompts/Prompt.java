// Stand-in for FancyShowCaseView (one tour step, shown as a plain overlay with its title).
package prompts;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import dismiss.DismissListener;
import promptconfig.PromptOptions;
import promptconfig.PromptState;

/**
 * show() lays a dimmed overlay with the step's title over the activity's content; a tap on it or
 * dismiss() removes it and tells the options' dismiss listener, then whoever queued the step.
 */
public final class Prompt {
    public final Activity activity;
    public final PromptOptions options;
    public final PromptState state;
    // the shown overlay, null when not shown
    public View overlay;
    // set by the queue: runs after this step is dismissed
    public Runnable onDismissed;
    private boolean dismissed;

    public Prompt(Activity activity, PromptOptions options, PromptState state) {
        this.activity = activity;
        this.options = options;
        this.state = state;
    }

    public String getTitle() {
        return options.title;
    }

    public boolean isShowing() {
        return overlay != null;
    }

    /**
     * The overlay ignores options.target, enabled and singleShot, so it only dims the whole
     * content and centres the title. FancyShowCaseView instead cuts a focus shape around the
     * target view.
     */
    public void show() {
        if (overlay != null || dismissed) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        FrameLayout layer = new FrameLayout(activity);
        layer.setBackgroundColor(Color.argb(0xb0, 0, 0, 0));
        layer.setClickable(true);
        TextView text = new TextView(activity);
        text.setText(options.title);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        if (options.titleSize() > 0) {
            text.setTextSize(options.titleSizeUnit(), options.titleSize());
        } else {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        int pad = (int) (24 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        layer.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        overlay = layer;
    }

    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        View shown = overlay;
        overlay = null;
        if (shown != null && shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        if (options.dismissed() instanceof DismissListener) {
            ((DismissListener) options.dismissed()).onDismiss();
        }
        if (onDismissed != null) {
            onDismissed.run();
        }
    }
}
