/*
 * Reacts to taps in three different dialogs, choosing the behaviour by the kind given at
 * construction. Kind 0 buys a coin package from the shop dialog. Kind 1 opens the change-number
 * dialog. Any other kind opens a colour picker for one digit. Each branch casts owner to the
 * fragment type it needs, so the owner and kind passed to the constructor must match.
 */
package app.ui2;

import com.dralenia.zahlenspiel2.lars.R;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import ads.listeners.CallbackDispatcher;
import app.billing.ActionRunnable;
import app.billing.BillingManager;
import app.io.ColorChooserListener;
import app.settings.ChangeNumberFragment;
import app.settings.GameBoardFragment;
import app.settings.NumberGridFragment;
import billingclient.PlayBillingClient;
import colorpicker.ColorPickerBuilder;
import helpers.PathBuilder;
import purchase.ProductInfo;
import renderer.ColorWheelRenderer;
import renderer.RendererFactory;
import tasks.ConnectionTask;
import wheel.WheelType;

import java.util.HashMap;

/**
 * One instance is created per button, and number carries whatever value that button acts on.
 */
public final class ClickAction implements View.OnClickListener {
    /**
     * Cast in onClick to MainFragment, NumberGridFragment or GameBoardFragment depending on kind;
     * a mismatched pair throws ClassCastException on the first tap.
     */
    public final DialogFragment owner;
    /**
     * Product id for kind 0, and for the other kinds the digit text passed to the dialog or shown
     * in the picker title.
     */
    public final String number;
    public final int kind;

    public ClickAction(DialogFragment owner, String number, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.number = number;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 are matched exactly; 2 and every other value fall through to the colour picker.
        switch (this.kind) {
            case 0:
                MainFragment mainFragment = (MainFragment) this.owner;
                HashMap priceMap = mainFragment.priceMap;
                String productId = this.number;
                // MainFragment seeds every product id with null, so a package counts as ready only
                // once a non-null ProductInfo has replaced that entry; until then the tap shows a
                // toast and does nothing else.
                if (!priceMap.containsKey(productId) || mainFragment.priceMap.get(productId) == null) {
                    Toast.makeText(mainFragment.getActivity(), R.string.product_not_ready, Toast.LENGTH_LONG).show();
                    return;
                }
                BillingManager billingManager = mainFragment.billingClient;
                ProductInfo productDetail = (ProductInfo) mainFragment.priceMap.get(productId);
                // The purchase is wrapped in a runnable so it can run either at once or after the
                // connection callback fires.
                ActionRunnable actionRunnable = new ActionRunnable(billingManager, 0, productDetail);
                // When instantAppsEnabled is set, the purchase runs straight away and no
                // connection is requested.
                if (billingManager.instantAppsEnabled) {
                    actionRunnable.run();
                    return;
                }
                // Connect to the billing service first, then run the purchase
                ConnectionTask purchaseCallback = new ConnectionTask(billingManager, actionRunnable, true);
                ((PlayBillingClient) billingManager.client).connect(purchaseCallback);
                return;
            case 1:
                ChangeNumberFragment changeNumberFragment = new ChangeNumberFragment();
                Bundle args = new Bundle();
                // The dialog reads the digit from its arguments under NUMBER_KEY.
                args.putString("NUMBER_KEY", this.number);
                changeNumberFragment.setArguments(args);
                Fragment fragment = (NumberGridFragment) this.owner;
                // The listener is tied to the view lifecycle, so results that arrive after the
                // grid view is destroyed are not delivered to it.
                fragment.requireActivity().getSupportFragmentManager().setFragmentResultListener("CHANGE_NUMBER_TAG", fragment.getViewLifecycleOwner(), new CallbackDispatcher(this, 6));
                FragmentActivity activity = fragment.getActivity();
                // isAtLeast(INITIALIZED) holds in every lifecycle state except DESTROYED, so this
                // only skips a destroyed activity.
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = PathBuilder.newTransaction(fragmentManager, fragmentManager);
                    // Show the dialog only if it is not already showing
                    if (activity.getSupportFragmentManager().findFragmentByTag("CHANGE_NUMBER_TAG") == null) {
                        // The transaction is added to the back stack, so pressing back closes the
                        // dialog.
                        transaction.setReorderingAllowed(true);
                        transaction.addToBackStack(null);
                        changeNumberFragment.show(transaction, "CHANGE_NUMBER_TAG");
                    }
                }
                return;
            default:
                GameBoardFragment gameBoardFragment = (GameBoardFragment) this.owner;
                ColorPickerBuilder builder = ColorPickerBuilder.with(gameBoardFragment.requireContext());
                builder.builder.setTitle(gameBoardFragment.getString(R.string.digit_color_picker_title) + " " + this.number);
                builder.sliderEnabled = true;
                int defaultColor = ContextCompat.getColor(gameBoardFragment.requireContext(), R.color.colorAccent);
                // A stored value of 0 means the digit has no colour yet, so the picker opens on
                // the accent colour; for example, a digit with no saved colour starts on
                // colorAccent.
                int color = gameBoardFragment.colors.getColor(this.number);
                if (color == 0) {
                    color = defaultColor;
                }
                // Only the first slot is set, which gives the picker the colour it starts on.
                builder.initialColors[0] = color;
                ColorWheelRenderer renderer = RendererFactory.create(WheelType.CIRCLE);
                builder.pickerView.setRenderer(renderer);
                builder.lightnessEnabled = true;
                // Alpha is off, so the picker offers hue and lightness only.
                builder.alphaEnabled = false;
                // The listener reads the chosen colour from the builder when OK is pressed and
                // hands it to the dispatcher with kind 8.
                ColorChooserListener listener = new ColorChooserListener(builder, new CallbackDispatcher(this, 8));
                builder.builder.setPositiveButton(R.string.color_picker_ok, listener);
                builder.build().show();
                return;
        }
    }
}
