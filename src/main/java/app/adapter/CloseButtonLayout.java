/*
 * Frame layout holding a single image-button close control, styled from flag values read in the
 * constructor. The constructor picks an icon from a style flag and sizes and pads the button. When
 * a fade-duration flag is positive, it fades the button in and can keep it disabled until the fade
 * ends through AnimationCallbacks type 0. Clicks on either the layout or the button reach onClick,
 * which finishes the overlay through the CloseListener.
 */
package app.adapter;

import com.dralenia.zahlenspiel2.lars.R;
import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.AdFlagKey;
import com.google.android.gms.internal.ads.AdFlagKeys;

import client.ClientRegistry;
import client.FlagStore;
import runtime.AdRuntime;
import logging.AdsLog;
import util.PixelUtil;

public final class CloseButtonLayout extends FrameLayout implements View.OnClickListener {
    public final CloseListener closeListener;
    public final ImageButton closeButton;

    public CloseButtonLayout(Context context, CloseButtonParams closeButtonParams, CloseListener closeListener) {
        super(context);

        this.closeListener = closeListener;

        setOnClickListener(this);

        closeButton = new ImageButton(context);
        AdFlagKey btnTypeKey = AdFlagKeys.closeButtonStyle;
        FlagStore ads = FlagStore.instance;
        String btnType = (String) ads.flags.get(btnTypeKey);

        // An empty or "default" style uses the platform dialog button. "white" and "black" load
        // app drawables, and any other value leaves icon null and also falls back to the platform
        // button.
        if (TextUtils.isEmpty(btnType) || "default".equals(btnType)) {
            closeButton.setImageResource(android.R.drawable.btn_dialog);
        } else {
            Resources res = AdRuntime.instance.appState.getResources();
            if (res != null) {
                Drawable icon = null;
                try {
                    if ("white".equals(btnType)) {
                        icon = res.getDrawable(R.drawable.ic_close_white);
                    } else if ("black".equals(btnType)) {
                        icon = res.getDrawable(R.drawable.ic_close_black);
                    }
                } catch (Resources.NotFoundException e) {
                    AdsLog.debug("Close button resource not found, falling back to default.");
                }
                if (icon == null) {
                    closeButton.setImageResource(android.R.drawable.btn_dialog);
                } else {
                    closeButton.setImageDrawable(icon);
                    // CENTER keeps the custom icon at its own size instead of scaling it to the
                    // button.
                    closeButton.setScaleType(ImageView.ScaleType.CENTER);
                }
            } else {
                closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
        }

        // A background color of 0 is fully transparent, so only the icon shows.
        closeButton.setBackgroundColor(0);
        closeButton.setOnClickListener(this);
        PixelUtil pixelUtil = ClientRegistry.instance.pixelUtil;
        closeButton.setPadding(
                PixelUtil.pixelsFromContext(context, closeButtonParams.paddingLeft),
                PixelUtil.pixelsFromMetrics(context.getResources().getDisplayMetrics(), 0),
                PixelUtil.pixelsFromMetrics(context.getResources().getDisplayMetrics(), closeButtonParams.paddingRight),
                PixelUtil.pixelsFromMetrics(context.getResources().getDisplayMetrics(), closeButtonParams.paddingBottom));
        closeButton.setContentDescription("Interstitial close button");
        // Width is size plus left and right padding, and height is size plus bottom padding, each
        // converted to pixels. For example, size 32 with paddings of 8, 8 and 8 gives 48 by 40
        // before conversion; top padding is always 0.
        addView(closeButton, new LayoutParams(
                PixelUtil.pixelsFromMetrics(context.getResources().getDisplayMetrics(), closeButtonParams.size + closeButtonParams.paddingLeft + closeButtonParams.paddingRight),
                PixelUtil.pixelsFromMetrics(context.getResources().getDisplayMetrics(), closeButtonParams.size + closeButtonParams.paddingBottom),
                Gravity.CENTER));

        AdFlagKey durationKey = AdFlagKeys.closeButtonFadeMillis;
        // The flag must hold a Long. Zero or a negative value skips the fade, leaving the button
        // visible at once.
        long duration = (Long) ads.flags.get(durationKey);
        if (duration <= 0) {
            return;
        }

        Animator.AnimatorListener listener = null;
        AdFlagKey animEnabledKey = AdFlagKeys.disableCloseButtonWhileFading;
        // When this flag is true, the listener disables the layout and button as the fade starts
        // and re-enables them on end or cancel.
        if (((Boolean) ads.flags.get(animEnabledKey)).booleanValue()) {
            listener = new AnimationCallbacks(this, 0);
        }
        closeButton.setAlpha(0.0f);
        closeButton.animate().alpha(1.0f).setDuration(duration).setListener(listener);
    }

    @Override
    public final void onClick(View v) {
        // With no listener the click does nothing; otherwise it sets result code 2 before
        // finishing the activity, as ClickActionHandler mode 0 does.
        CloseListener listener = closeListener;
        if (listener != null) {
            // The listener must be an AdOverlayController; any other CloseListener makes this cast
            // throw.
            AdOverlayController overlayController = (AdOverlayController) listener;
            overlayController.resultCode = 2;
            overlayController.activity.finish();
        }
    }
}
