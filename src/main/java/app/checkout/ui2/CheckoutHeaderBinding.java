/*
 * Binds a layout that places the shared card header above a content frame under a ConstraintLayout
 * root. inflate creates it, optionally adds it to a parent, and binds the inflated root. bind
 * checks the header root, delegates its children to CardHeaderBinding, then requires the content
 * frame.
 */
package app.checkout.ui2;

import app.attrs.CheckoutLayoutIds;
import app.attrs.CheckoutViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckoutHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CardHeaderBinding headerBinding;
    public final FrameLayout contentFrame;

    private CheckoutHeaderBinding(ConstraintLayout rootView, CardHeaderBinding headerBinding, FrameLayout contentFrame) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.contentFrame = contentFrame;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CheckoutHeaderBinding bind(View rootView) {
        int id;
        missingId:
        {
            // A missing header root is reported here. A header that is present but lacks its
            // close, back or title view throws from CardHeaderBinding.bind before contentFrame is
            // looked up.
            id = CheckoutViewIds.cardHeader;
            View cardHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (cardHeaderView == null) {
                break missingId;
            }

            CardHeaderBinding headerBinding = CardHeaderBinding.bind(cardHeaderView);
            id = CheckoutViewIds.contentFrame;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes last, after both parts are found.
            return new CheckoutHeaderBinding((ConstraintLayout) rootView, headerBinding, contentFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    public static CheckoutHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(CheckoutLayoutIds.checkoutHeaderLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
