/*
 * Gives typed access to an icon ImageView and a value TextView that inflate adds straight into the
 * caller's parent, which becomes the binding's root. bind requires both children and throws,
 * naming whichever is missing first, with the icon checked before the value.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.orders.R;

import java.util.Objects;

public final class ViewOrderEtaBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView orderEtaIcon;

    @NonNull
    public final TextView orderEtaValue;

    private ViewOrderEtaBinding(
        @NonNull View rootView,
        @NonNull ImageView orderEtaIcon,
        @NonNull TextView orderEtaValue) {
        this.rootView = rootView;
        this.orderEtaIcon = orderEtaIcon;
        this.orderEtaValue = orderEtaValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderEtaBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The inflated views are attached to parent. A second call on the same parent adds another
        // icon and value under the same IDs, and bind then resolves each ID to only one of the
        // duplicates.
        inflater.inflate(R.layout.view_order_eta, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewOrderEtaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.orderEtaIcon;
            ImageView orderEtaIcon = ViewBindings.findChildViewById(rootView, id);
            if (orderEtaIcon == null) {
                break missingId;
            }

            id = R.id.orderEtaValue;
            TextView orderEtaValue = ViewBindings.findChildViewById(rootView, id);
            if (orderEtaValue == null) {
                break missingId;
            }

            // Both lookups succeeded. rootView is stored as given, so when reached through inflate
            // it is the caller's parent.
            return new ViewOrderEtaBinding(rootView, orderEtaIcon, orderEtaValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
