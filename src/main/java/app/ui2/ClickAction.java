package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.lifecycle.Lifecycle;

import ads.listeners.CallbackDispatcher;
import app.billing.ActionRunnable;
import app.billing.BillingManager;
import app.io.ColorPickerClickListener;
import app.settings.ChangeNumberFragment;
import app.settings.GameBoardFragment;
import app.settings.NumberGridFragment;
import base.BaseFragment;
import binding.CheckedBindingAdapters;
import common.BillingConnection;
import common.ProductDetail;
import navigation.PathBuilder;
import tasks.PurchaseCallback;
import theme.ThemeUtils;

import java.util.HashMap;

/**
 * Click handler picked by kind: 0 buys the product whose id is in number, 1 opens the
 * change-number dialog, and any other kind opens a color picker for number.
 */
public final class ClickAction implements View.OnClickListener {
    public final BaseFragment owner;
    public final String number;
    public final int kind;

    public ClickAction(BaseFragment baseFragment, String str, int i) {
        this.kind = i;
        this.owner = baseFragment;
        this.number = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainFragment mainFragment = (MainFragment) this.owner;
                HashMap hashMap = mainFragment.priceMap;
                String str = this.number;
                // Every package id starts out mapped to null, so a click before its product detail
                // is stored is refused with a toast.
                if (!hashMap.containsKey(str) || mainFragment.priceMap.get(str) == null) {
                    Toast.makeText(mainFragment.l(), 2131821064, 1).show();
                    return;
                }
                BillingManager billingManager = mainFragment.billingClient;
                ProductDetail productDetail = (ProductDetail) mainFragment.priceMap.get(str);
                ActionRunnable actionRunnable = new ActionRunnable(billingManager, 0, productDetail);
                if (billingManager.instantAppsEnabled) {
                    actionRunnable.run();
                    return;
                }
                // Connect to the billing service first, then run the purchase
                PurchaseCallback purchaseCallback = new PurchaseCallback(billingManager, actionRunnable, true);
                ((BillingConnection) billingManager.client).f(purchaseCallback);
                return;
            case 1:
                ChangeNumberFragment changeNumberFragment = new ChangeNumberFragment();
                Bundle bundle = new Bundle();
                // The dialog reads the number back from its arguments under NUMBER_KEY.
                bundle.putString("NUMBER_KEY", this.number);
                changeNumberFragment.X(bundle);
                Fragment fragment = (NumberGridFragment) this.owner;
                // CHANGE_NUMBER_TAG is used both here and as the tag for the lookup and add below,
                // so all three must stay equal.
                fragment.R().t().W("CHANGE_NUMBER_TAG", fragment.t(), new CallbackDispatcher(this, 6));
                FragmentActivity activity = fragment.l();
                if (activity.r.c.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    FragmentManager fragmentManager = activity.t();
                    a_2 transaction = PathBuilder.c(fragmentManager, fragmentManager);
                    // Show the dialog only if it is not already showing
                    if (activity.t().B("CHANGE_NUMBER_TAG") == null) {
                        transaction.p = true;
                        transaction.c();
                        changeNumberFragment.v0 = false;
                        changeNumberFragment.w0 = true;
                        transaction.f(0, changeNumberFragment, "CHANGE_NUMBER_TAG", 1);
                        changeNumberFragment.u0 = false;
                        changeNumberFragment.q0 = transaction.e(false);
                    }
                }
                return;
            default:
                GameBoardFragment gameBoardFragment = (GameBoardFragment) this.owner;
                a1.a_2 builder = a1.a_2.b(gameBoardFragment.T());
                ((e.d_2) builder.a.p).d = gameBoardFragment.r(2131820633) + " " + this.number;
                builder.j = true;
                int defaultColor = CheckedBindingAdapters.D(gameBoardFragment.T(), 2131099709);
                int b = gameBoardFragment.colors.b(this.number);
                // A color of 0 counts as unset for this number and is replaced by the theme
                // default.
                if (b == 0) {
                    b = defaultColor;
                }
                // Slot 0 holds the color the picker opens with.
                builder.k[0] = b;
                androidx.fragment.app.h_2 renderer = ThemeUtils.B(Z0.b_2.CIRCLE);
                builder.c.setRenderer(renderer);
                builder.g = true;
                builder.h = false;
                // The confirm button hands the picked color back through CallbackDispatcher kind
                // 8.
                ColorPickerClickListener listener = new ColorPickerClickListener(builder, new CallbackDispatcher(this, 8));
                builder.a.l(2131820619, listener);
                builder.a().show();
                return;
        }
    }
}
