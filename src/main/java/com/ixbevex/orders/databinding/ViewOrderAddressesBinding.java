/*
 * Gives typed access to two AvatarViews, two title TextViews and a constraint Barrier, which
 * inflate adds directly into a parent supplied by the caller. inflate attaches the layout's
 * content straight to that parent and then binds the parent itself. As a result, getRoot returns
 * the caller's container rather than a view created by this layout. bind resolves the five
 * children in a fixed order and throws, naming the first one it cannot find.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.AvatarView;
import com.ixbevex.orders.R;

import java.util.Objects;

public final class ViewOrderAddressesBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AvatarView orderDropOffAvatarView;

    @NonNull
    public final TextView orderDropOffTitle;

    @NonNull
    public final AvatarView orderPickUpAvatarView;

    @NonNull
    public final Barrier orderPickUpBarrier;

    @NonNull
    public final TextView orderPickUpTitle;

    private ViewOrderAddressesBinding(
        @NonNull View rootView,
        @NonNull AvatarView orderDropOffAvatarView,
        @NonNull TextView orderDropOffTitle,
        @NonNull AvatarView orderPickUpAvatarView,
        @NonNull Barrier orderPickUpBarrier,
        @NonNull TextView orderPickUpTitle) {
        this.rootView = rootView;
        this.orderDropOffAvatarView = orderDropOffAvatarView;
        this.orderDropOffTitle = orderDropOffTitle;
        this.orderPickUpAvatarView = orderPickUpAvatarView;
        this.orderPickUpBarrier = orderPickUpBarrier;
        this.orderPickUpTitle = orderPickUpTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderAddressesBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // parent is required because the inflated content is attached to it at once. A null parent
        // fails here with the message "parent" before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // This two-argument inflate attaches the new views to parent, so its return value is not
        // needed.
        inflater.inflate(R.layout.view_order_addresses, parent);
        // Because parent is bound rather than a separate root, the lookups search everything under
        // parent, including views it held before this call.
        return bind(parent);
    }

    @NonNull
    public static ViewOrderAddressesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.orderDropOffAvatarView;
            AvatarView orderDropOffAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (orderDropOffAvatarView == null) {
                break missingId;
            }

            id = R.id.orderDropOffTitle;
            TextView orderDropOffTitle = ViewBindings.findChildViewById(rootView, id);
            if (orderDropOffTitle == null) {
                break missingId;
            }

            id = R.id.orderPickUpAvatarView;
            AvatarView orderPickUpAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (orderPickUpAvatarView == null) {
                break missingId;
            }

            id = R.id.orderPickUpBarrier;
            Barrier orderPickUpBarrier = ViewBindings.findChildViewById(rootView, id);
            if (orderPickUpBarrier == null) {
                break missingId;
            }

            id = R.id.orderPickUpTitle;
            TextView orderPickUpTitle = ViewBindings.findChildViewById(rootView, id);
            if (orderPickUpTitle == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type is accepted as the root.
            return new ViewOrderAddressesBinding(rootView, orderDropOffAvatarView,
                orderDropOffTitle, orderPickUpAvatarView, orderPickUpBarrier, orderPickUpTitle);
        }
        // Reached only through a break. The message carries the resource name of the first missing
        // ID, in the order the IDs are tried: drop-off avatar, drop-off title, pick-up avatar,
        // barrier, pick-up title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
