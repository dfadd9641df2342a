/*
 * Holds typed references to the views of the include_order_cost_info layout, so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree from that layout
 * and hands its root to bind. bind looks up each required child by ID and throws at the first one
 * that is absent; otherwise it passes every child to the private constructor. The resulting object
 * keeps the root and eleven child references in final fields, so it reflects one view tree for its
 * whole life and never searches it again.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ReceiptView;
import com.ixbevex.coreui.views.SplittedTextView;
import com.ixbevex.coreui.views.TabbyPaymentView;
import com.ixbevex.toyou.android.R;

public final class IncludeOrderCostInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view that was passed to bind, after bind casts it to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewIcon;

    @NonNull
    public final ConstraintLayout orderDetailsCardPaymentLayout;

    /**
     * ReceiptView and SplittedTextView are project view classes. bind assigns them straight from
     * the lookup, so the layout must use exactly these classes, or subclasses of them, under the
     * matching IDs.
     */
    @NonNull
    public final ReceiptView orderDetailsCostView;

    @NonNull
    public final SplittedTextView orderDetailsDistanceView;

    @NonNull
    public final ImageView orderDetailsPayment;

    @NonNull
    public final TabbyPaymentView orderDetailsTabbyPaymentView;

    @NonNull
    public final SplittedTextView orderDetailsTimeView;

    @NonNull
    public final LinearLayout paidWithContainer;

    @NonNull
    public final SplittedTextView paidWithToYou;

    @NonNull
    public final SplittedTextView paidWithTotal;

    @NonNull
    public final ConstraintLayout toYouCreditsContainer;

    /**
     * Private, so instances only come from bind, which has already rejected any null child before
     * this runs. Arguments are positional, and several share a type, so reordering same-typed
     * parameters would swap views without any compile error.
     */
    private IncludeOrderCostInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewIcon,
            @NonNull ConstraintLayout orderDetailsCardPaymentLayout,
            @NonNull ReceiptView orderDetailsCostView, @NonNull SplittedTextView orderDetailsDistanceView,
            @NonNull ImageView orderDetailsPayment, @NonNull TabbyPaymentView orderDetailsTabbyPaymentView,
            @NonNull SplittedTextView orderDetailsTimeView, @NonNull LinearLayout paidWithContainer,
            @NonNull SplittedTextView paidWithToYou, @NonNull SplittedTextView paidWithTotal,
            @NonNull ConstraintLayout toYouCreditsContainer) {
        this.rootView = rootView;
        this.imageViewIcon = imageViewIcon;
        this.orderDetailsCardPaymentLayout = orderDetailsCardPaymentLayout;
        this.orderDetailsCostView = orderDetailsCostView;
        this.orderDetailsDistanceView = orderDetailsDistanceView;
        this.orderDetailsPayment = orderDetailsPayment;
        this.orderDetailsTabbyPaymentView = orderDetailsTabbyPaymentView;
        this.orderDetailsTimeView = orderDetailsTimeView;
        this.paidWithContainer = paidWithContainer;
        this.paidWithToYou = paidWithToYou;
        this.paidWithTotal = paidWithTotal;
        this.toYouCreditsContainer = toYouCreditsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeOrderCostInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeOrderCostInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left false here and done by hand below, so root is always the layout's own
        // root and never the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.include_order_cost_info, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeOrderCostInfoBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after any break, it still holds the
        // resource ID of the lookup that failed and can be named in the exception.
        int id;
        // Every lookup below follows one pattern: store the ID, search for it, break out on null.
        // The first missing view decides the error. For example, if only paidWithContainer and
        // paidWithTotal are absent, id stays at R.id.paidWithContainer and that name is reported.
        missingId: {
        id = R.id.imageViewIcon;
        // findChildViewById returns its result typed to this variable, so a view of another class
        // under this ID fails with a ClassCastException here rather than producing null.
        ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
        if (imageViewIcon == null) {
            break missingId;
        }

        // The ID constants come from more than one R class. Each one must equal the ID used in the
        // inflated layout, or the lookup returns null and bind throws.
        id = com.ixbevex.android.apps.toyou.R.id.orderDetailsCardPaymentLayout;
        ConstraintLayout orderDetailsCardPaymentLayout = ViewBindings.findChildViewById(rootView, id);
        if (orderDetailsCardPaymentLayout == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.orderDetailsCostView;
        ReceiptView orderDetailsCostView = ViewBindings.findChildViewById(rootView, id);
        if (orderDetailsCostView == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.orderDetailsDistanceView;
        SplittedTextView orderDetailsDistanceView = ViewBindings.findChildViewById(rootView, id);
        if (orderDetailsDistanceView == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.orderDetailsPayment;
        ImageView orderDetailsPayment = ViewBindings.findChildViewById(rootView, id);
        if (orderDetailsPayment == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.orderDetailsTabbyPaymentView;
        TabbyPaymentView orderDetailsTabbyPaymentView = ViewBindings.findChildViewById(rootView, id);
        if (orderDetailsTabbyPaymentView == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.orderDetailsTimeView;
        SplittedTextView orderDetailsTimeView = ViewBindings.findChildViewById(rootView, id);
        if (orderDetailsTimeView == null) {
            break missingId;
        }

        id = R.id.paidWithContainer;
        LinearLayout paidWithContainer = ViewBindings.findChildViewById(rootView, id);
        if (paidWithContainer == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.paidWithToYou;
        SplittedTextView paidWithToYou = ViewBindings.findChildViewById(rootView, id);
        if (paidWithToYou == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.paidWithTotal;
        SplittedTextView paidWithTotal = ViewBindings.findChildViewById(rootView, id);
        if (paidWithTotal == null) {
            break missingId;
        }

        id = com.ixbevex.android.apps.toyou.R.id.toYouCreditsContainer;
        ConstraintLayout toYouCreditsContainer = ViewBindings.findChildViewById(rootView, id);
        if (toYouCreditsContainer == null) {
            break missingId;
        }

        // Reached only when all eleven lookups succeeded. The cast requires the bound root to be a
        // LinearLayout.
        return new IncludeOrderCostInfoBinding((LinearLayout) rootView, imageViewIcon,
                orderDetailsCardPaymentLayout, orderDetailsCostView, orderDetailsDistanceView,
                orderDetailsPayment, orderDetailsTabbyPaymentView, orderDetailsTimeView,
                paidWithContainer, paidWithToYou, paidWithTotal, toYouCreditsContainer);
        }
        // Turns the failing numeric ID into its full resource name so the message says which view
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Because this throws, a layout that does not match fails here at bind time instead of at
        // some later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
