/*
 * Binds the item_address_list_header layout, whose root is itself a TextView, so no child lookup
 * is needed. bind checks only that the view is non-null, then exposes that same TextView both
 * through getRoot and as titleTextView.
 */
package com.ixbevex.addresspicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.addresspicker.R;

public final class ItemAddressListHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView titleTextView;

    private ItemAddressListHeaderBinding(@NonNull TextView rootView,
                                         @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressListHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_address_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressListHeaderBinding bind(@NonNull View rootView) {
        // With no child ids to check, the only failures are a null argument, reported as
        // NullPointerException with the message rootView, and a wrong view type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // titleTextView and rootView are the same object, so text set on one shows on the other. A
        // root that is not a TextView throws ClassCastException here.
        TextView titleTextView = (TextView) rootView;

        return new ItemAddressListHeaderBinding((TextView) rootView, titleTextView);
    }
}
