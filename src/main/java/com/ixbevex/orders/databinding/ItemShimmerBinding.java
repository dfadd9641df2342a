/*
 * Wraps an inflated item_shimmer layout, a CardView root holding five ShimmerView placeholders,
 * and gives typed access to each of them. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up every child by ID and creates the binding only when all five are
 * found, so each field is set once and is non-null.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ShimmerView;
import com.ixbevex.orders.R;

public final class ItemShimmerBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ShimmerView shimmerViewAvatar;

    @NonNull
    public final ShimmerView shimmerViewDriverName;

    @NonNull
    public final ShimmerView shimmerViewDriverVehicle;

    @NonNull
    public final ShimmerView shimmerViewOrderPrice;

    @NonNull
    public final ShimmerView shimmerViewPaymentMethod;

    private ItemShimmerBinding(
        @NonNull CardView rootView,
        @NonNull ShimmerView shimmerViewAvatar,
        @NonNull ShimmerView shimmerViewDriverName,
        @NonNull ShimmerView shimmerViewDriverVehicle,
        @NonNull ShimmerView shimmerViewOrderPrice,
        @NonNull ShimmerView shimmerViewPaymentMethod) {
        this.rootView = rootView;
        this.shimmerViewAvatar = shimmerViewAvatar;
        this.shimmerViewDriverName = shimmerViewDriverName;
        this.shimmerViewDriverVehicle = shimmerViewDriverVehicle;
        this.shimmerViewOrderPrice = shimmerViewOrderPrice;
        this.shimmerViewPaymentMethod = shimmerViewPaymentMethod;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShimmerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout parameters for the
        // root. Attaching is done by the addView call below. When attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShimmerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id holding the first
        // ID that was not found, and later lookups never run. Example: if shimmerViewDriverName is
        // absent, shimmerViewAvatar is found first, id becomes R.id.shimmerViewDriverName, the
        // break fires, and the error names that ID.
        missingId: {
            id = R.id.shimmerViewAvatar;
            ShimmerView shimmerViewAvatar = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewAvatar == null) {
                break missingId;
            }

            id = R.id.shimmerViewDriverName;
            ShimmerView shimmerViewDriverName = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewDriverName == null) {
                break missingId;
            }

            id = R.id.shimmerViewDriverVehicle;
            ShimmerView shimmerViewDriverVehicle = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewDriverVehicle == null) {
                break missingId;
            }

            id = R.id.shimmerViewOrderPrice;
            ShimmerView shimmerViewOrderPrice = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewOrderPrice == null) {
                break missingId;
            }

            id = R.id.shimmerViewPaymentMethod;
            ShimmerView shimmerViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewPaymentMethod == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CardView. Any other root throws
            // ClassCastException here, even though all five children were found.
            return new ItemShimmerBinding((CardView) rootView, shimmerViewAvatar,
                shimmerViewDriverName, shimmerViewDriverVehicle, shimmerViewOrderPrice,
                shimmerViewPaymentMethod);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package-qualified name so the message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
