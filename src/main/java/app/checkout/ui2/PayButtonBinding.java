/*
 * Binds a pay button held inside a FrameLayout root, exposing that root as both rootView and
 * contentFrame.
 */
package app.checkout.ui2;

import app.attrs.CheckoutViewIds;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentero.mobile.connect.checkout.dialog.view.CheckoutButton;

public final class PayButtonBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout contentFrame;
    public final CheckoutButton payButton;

    private PayButtonBinding(FrameLayout rootView, FrameLayout contentFrame, CheckoutButton payButton) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.payButton = payButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike the other binds here, this one casts the root before any lookup, so a root of the
     * wrong class fails with ClassCastException even if the pay button exists. Only one view is
     * required, so no labeled block is needed: a null result throws directly, naming
     * CheckoutViewIds.payButton.
     */
    public static PayButtonBinding bind(View rootView) {
        int id;
        FrameLayout rootLayout = (FrameLayout) rootView;
        id = CheckoutViewIds.payButton;
        CheckoutButton payButton = (CheckoutButton) ViewBindings.findChildViewById(rootView, id);
        if (payButton != null) {
            return new PayButtonBinding(rootLayout, rootLayout, payButton);
        } else {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
