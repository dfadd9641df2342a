/*
 * Gives typed access to an AvatarView and two TextViews, which inflate places directly inside the
 * caller's parent. The parent is then bound as the root. bind looks up the avatar, then the name,
 * then the title, and throws with the resource name of the first one that is missing.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.AvatarView;
import com.ixbevex.orders.R;

import java.util.Objects;

public final class ViewOrderCreatorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AvatarView orderCreatorAvatarView;

    @NonNull
    public final TextView orderCreatorName;

    @NonNull
    public final TextView orderCreatorTitle;

    private ViewOrderCreatorBinding(
        @NonNull View rootView,
        @NonNull AvatarView orderCreatorAvatarView,
        @NonNull TextView orderCreatorName,
        @NonNull TextView orderCreatorTitle) {
        this.rootView = rootView;
        this.orderCreatorAvatarView = orderCreatorAvatarView;
        this.orderCreatorName = orderCreatorName;
        this.orderCreatorTitle = orderCreatorTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderCreatorBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // Throws NullPointerException at once if parent is null, since the layout's views are
        // attached to parent and bound through it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_order_creator, parent);
        // The returned binding's getRoot is the parent itself, not a view inflated from the
        // layout.
        return bind(parent);
    }

    @NonNull
    public static ViewOrderCreatorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Example: if orderCreatorName is missing, the avatar is found, id then holds
            // R.id.orderCreatorName when the block is left, and the error names that ID.
            // orderCreatorTitle is never searched.
            id = R.id.orderCreatorAvatarView;
            AvatarView orderCreatorAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (orderCreatorAvatarView == null) {
                break missingId;
            }

            id = R.id.orderCreatorName;
            TextView orderCreatorName = ViewBindings.findChildViewById(rootView, id);
            if (orderCreatorName == null) {
                break missingId;
            }

            id = R.id.orderCreatorTitle;
            TextView orderCreatorTitle = ViewBindings.findChildViewById(rootView, id);
            if (orderCreatorTitle == null) {
                break missingId;
            }

            return new ViewOrderCreatorBinding(rootView, orderCreatorAvatarView, orderCreatorName,
                orderCreatorTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
